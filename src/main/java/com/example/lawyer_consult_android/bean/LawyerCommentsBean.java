/*
 * Wraps one page of reviews. data holds the rows and page holds only totalPages, with no current
 * page, so the caller must track which page it asked for. There are no setters and no
 * initialisers, so an unset list is null and an unset count is 0.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of a lawyer's reviews (app/lawyerlist/seeReting).
 */
public class LawyerCommentsBean {

    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Paging counters.
     */
    public static class PageBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * One review; reting_type is 1 good, 2 medium, 3 bad.
     */
    public static class DataBean {

        private long create_time;
        private String re_content;
        /**
         * The getter returns the grade unchecked, so a value outside 1, 2 and 3 reaches the caller
         * as is.
         */
        private int reting_type;
        private String user_pic;
        private String username;

        public long getCreate_time() {
            return create_time;
        }

        public String getRe_content() {
            return re_content;
        }

        public int getReting_type() {
            return reting_type;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUsername() {
            return username;
        }
    }
}
