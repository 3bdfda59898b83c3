/*
 * Wraps one page of special orders. Each row shows the product picture and name, a status and a
 * long to_order_time, and page gives only totalPages.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of special orders (app/prolist/specialList).
 */
public class SpecialOrdersBean {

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
     * One order; sp_status is 1 unpaid, 2 in progress, 3 done.
     */
    public static class DataBean {

        private String pro_img;
        private String pro_name;
        /**
         * sp_id is the row's only identifier. The list rows do not carry the order number or the
         * amount; those fields are in OrderDetailsBean.
         */
        private long sp_id;
        private int sp_status;
        private long to_order_time;

        public String getPro_img() {
            return pro_img;
        }

        public String getPro_name() {
            return pro_name;
        }

        public long getSp_id() {
            return sp_id;
        }

        public int getSp_status() {
            return sp_status;
        }

        public long getTo_order_time() {
            return to_order_time;
        }
    }
}
