/*
 * Holds the question details reply. It carries up to four parts: the locked question data, the
 * list of lawyer replies, paging counters and the question as the user sees it. Object fields stay
 * null when their key is absent, so callers must check them before use. Numeric fields in the
 * nested types read 0 when missing, and ids and time stamps use long.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Details of one of my questions with one page of lawyer replies (app/seek/seekInfo). data is
 * present while the question is locked (its fields are what the unlock payment sends); otherwise
 * user holds the question.
 */
public class ConsultationDetailsBean {

    /**
     * Null whenever the reply carries no data object.
     */
    private DataBean data;
    /**
     * The lawyer replies on this page; null if the key is absent.
     */
    private List<LawyerBean> lawyer;
    private PageBean page;
    private UserBean user;

    public DataBean getData() {
        return data;
    }

    public List<LawyerBean> getLawyer() {
        return lawyer;
    }

    public PageBean getPage() {
        return page;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Paging counters.
     */
    public static class PageBean {

        /**
         * Reads 0 if the page object lacks this key.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * The locked question and what paying for it needs. user_time is a time stamp.
     */
    public static class DataBean {

        /**
         * An integer code carried along with the question; it reads 0 if absent.
         */
        private int body;
        private long cate_id;
        private String cate_name;
        /**
         * Kept as an int flag alongside urgent_id and ur_price, which describe the urgent add-on.
         */
        private int is_urgent;
        /**
         * Number of replies, kept as an int.
         */
        private int reply;
        private String seek_content;
        /**
         * Order number of the question, kept as text.
         */
        private String seek_order_sn;
        /**
         * Price as text, not a number, so it is shown without parsing.
         */
        private String ur_price;
        private int urgent_id;
        private String user_pic;
        /**
         * A time stamp kept as long.
         */
        private long user_time;
        private String username;

        public int getBody() {
            return body;
        }

        public long getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public int getReply() {
            return reply;
        }

        public String getSeek_content() {
            return seek_content;
        }

        public String getSeek_order_sn() {
            return seek_order_sn;
        }

        public String getUr_price() {
            return ur_price;
        }

        public int getUrgent_id() {
            return urgent_id;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public long getUser_time() {
            return user_time;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * One lawyer reply; is_take is 2 once adopted, 1 before.
     */
    public static class LawyerBean {

        /**
         * Identifies this reply; law_id identifies the lawyer who wrote it.
         */
        private long answer_id;
        private String content;
        private int is_take;
        private long law_id;
        private String law_name;
        private String law_pic;
        /**
         * A time stamp kept as long.
         */
        private long law_time;

        public long getAnswer_id() {
            return answer_id;
        }

        public String getContent() {
            return content;
        }

        public int getIs_take() {
            return is_take;
        }

        public long getLaw_id() {
            return law_id;
        }

        public String getLaw_name() {
            return law_name;
        }

        public String getLaw_pic() {
            return law_pic;
        }

        public long getLaw_time() {
            return law_time;
        }
    }

    /**
     * The question as asked; create_time is a time stamp.
     */
    public static class UserBean {

        private String cate_name;
        /**
         * A time stamp kept as long.
         */
        private long create_time;
        private String head_pic;
        /**
         * Number of replies, kept as an int.
         */
        private int reply;
        private String seek_content;
        private String username;

        public String getCate_name() {
            return cate_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getReply() {
            return reply;
        }

        public String getSeek_content() {
            return seek_content;
        }

        public String getUsername() {
            return username;
        }
    }
}
