/*
 * Splits a lawyer profile reply into three parts that are read side by side: cate_name, a flat
 * list of field-of-law names; data, the lawyer's own details; and user_reting, a single review
 * rather than a list. Each part is a separate object, so any of them can be null on its own when
 * it is not set. The getters return them without checks.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * A lawyer's profile (app/lawyerlist/lawinfo): the lawyer, their fields of law and the latest
 * review.
 */
public class LawyerInfoBean {

    private List<String> cate_name;
    private DataBean data;
    private UserRetingBean user_reting;

    public List<String> getCate_name() {
        return cate_name;
    }

    public DataBean getData() {
        return data;
    }

    public UserRetingBean getUser_reting() {
        return user_reting;
    }

    /**
     * work_time is the number of years in practice.
     */
    public static class DataBean {

        private String address;
        private String company;
        private String head_pic;
        private String im_username;
        private String law_name;
        /**
         * law_status is an int whose values this class does not define, and the getter passes it
         * on unchanged.
         */
        private int law_status;
        private String mobile;
        private String personal_desc;
        /**
         * Because it is a count of years, work_time is an int, while the review's create_time
         * below is a long.
         */
        private int work_time;

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_username() {
            return im_username;
        }

        public String getLaw_name() {
            return law_name;
        }

        public int getLaw_status() {
            return law_status;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPersonal_desc() {
            return personal_desc;
        }

        public int getWork_time() {
            return work_time;
        }
    }

    /**
     * The latest review; create_time is a time stamp.
     */
    public static class UserRetingBean {

        /**
         * As a long it holds the stamp as received; the class does not fix its unit.
         */
        private long create_time;
        private String re_content;
        private String user_pic;
        private String username;

        public long getCreate_time() {
            return create_time;
        }

        public String getRe_content() {
            return re_content;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUsername() {
            return username;
        }
    }
}
