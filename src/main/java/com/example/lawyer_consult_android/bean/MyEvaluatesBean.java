/*
 * Wraps one page of the reviews the user wrote. Each row names the lawyer reviewed (law_name,
 * law_pic) along with the text, the grade and a long create_time, while page gives only
 * totalPages.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of the reviews I gave (app/personal/myreting).
 */
public class MyEvaluatesBean {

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
        private String law_name;
        private String law_pic;
        private String re_content;
        /**
         * This uses the same 1/2/3 scale as LawyerCommentsBean. Nothing here checks the value, so
         * an unknown grade comes through as is.
         */
        private int reting_type;

        public long getCreate_time() {
            return create_time;
        }

        public String getLaw_name() {
            return law_name;
        }

        public String getLaw_pic() {
            return law_pic;
        }

        public String getRe_content() {
            return re_content;
        }

        public int getReting_type() {
            return reting_type;
        }
    }
}
