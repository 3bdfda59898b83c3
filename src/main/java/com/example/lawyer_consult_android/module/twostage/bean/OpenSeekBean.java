/*
 * Models one opened question as nested read-only holders. DataBean groups the asker and the
 * question (UserBean), the reply list (LawyerBean), a reply count (PageBean) and the opening
 * lawyer's flags (LawyerTypeBean). There are no setters, so every value comes from filling the
 * fields directly. Any part that was never filled is null, and primitive fields default to 0.
 */
package com.example.lawyer_consult_android.module.twostage.bean;

import java.util.List;

/**
 * One question opened by a lawyer (home/seek/openSeek): the question, the replies so far and
 * whether the lawyer may answer.
 */
public class OpenSeekBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty when there are no replies. Nothing ties its size to totalRecores,
         * which is a separate counter.
         */
        private List<LawyerBean> lawyer;
        private LawyerTypeBean lawyer_type;
        private PageBean page;
        private UserBean user;

        public List<LawyerBean> getLawyer() {
            return lawyer;
        }

        public LawyerTypeBean getLawyer_type() {
            return lawyer_type;
        }

        public PageBean getPage() {
            return page;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The opening lawyer's state: activated / member flags, 1 or 0.
         */
        public static class LawyerTypeBean {

            /**
             * Both flags are int rather than boolean, so test for 1 explicitly; an absent value
             * reads as 0.
             */
            private int lawyer_activation_android;
            private int lawyer_members_android;

            public int getLawyer_activation_android() {
                return lawyer_activation_android;
            }

            public int getLawyer_members_android() {
                return lawyer_members_android;
            }
        }

        /**
         * totalRecores (sic) is the number of replies.
         */
        public static class PageBean {

            /**
             * A missing count reads as 0, the same as a question with no replies.
             */
            private int totalRecores;

            public int getTotalRecores() {
                return totalRecores;
            }
        }

        /**
         * One reply.
         */
        public static class LawyerBean {

            private String content;
            /**
             * Times are kept as the strings received, with no parsing, so any formatting is the
             * caller's job.
             */
            private String create_time;
            private String head_pic;
            private String law_name;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getLaw_name() {
                return law_name;
            }
        }

        /**
         * The question and who asked it.
         */
        public static class UserBean {

            /**
             * Ids are long and stay 0 when unset, which cannot be told apart from an explicit 0.
             */
            private long cate_id;
            private String create_time;
            private String head_pic;
            private String im_username;
            /**
             * This is the question text itself. It may be null when unset, so guard it before
             * measuring or displaying it.
             */
            private String seek_content;
            private long seek_id;
            private int seek_status;
            private String talk_id;
            private long user_id;
            private String username;

            public long getCate_id() {
                return cate_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIm_username() {
                return im_username;
            }

            public String getSeek_content() {
                return seek_content;
            }

            public long getSeek_id() {
                return seek_id;
            }

            public int getSeek_status() {
                return seek_status;
            }

            public String getTalk_id() {
                return talk_id;
            }

            public long getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
