/*
 * Wraps one page of call records. Each row names a lawyer by id, name and picture, with a talk_id,
 * a bind flag and a time, and page gives both nowPage and totalPages.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of call records.
 */
public class TelListBean {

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

        private int nowPage;
        private int totalPages;

        public int getNowPage() {
            return nowPage;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    public static class DataBean {

        private String head_pic;
        /**
         * is_bind is an int flag whose values this class does not define.
         */
        private int is_bind;
        private String law_name;
        private long lawyer_id;
        private String talk_id;
        /**
         * to_order_time is a String here, not a long as in SpecialOrdersBean, so it must be parsed
         * before it can be compared as a number.
         */
        private String to_order_time;

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public String getLaw_name() {
            return law_name;
        }

        public long getLawyer_id() {
            return lawyer_id;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public String getTo_order_time() {
            return to_order_time;
        }
    }
}
