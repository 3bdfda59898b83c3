/*
 * Holds a single special order under data: the product and its category, each by id and name; the
 * client by id and name; the content text; the order number; the status; and a long to_order_time.
 */
package com.example.lawyer_consult_android.bean;

/**
 * One special order (app/prolist/specialListinfo).
 */
public class OrderDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * sp_status is 1 unpaid, 2 in progress, 3 done; pay_money is the amount as text.
     */
    public static class DataBean {

        private long cate_id;
        private String cate_name;
        private long client_id;
        private String client_name;
        /**
         * pay_money is text, so arithmetic needs parsing first (for example "99.00" to a number);
         * for display it can be used as is.
         */
        private String pay_money;
        private long pro_id;
        private String pro_name;
        private String sp_content;
        /**
         * sp_order_sn is a String, while the other ids in this class are longs.
         */
        private String sp_order_sn;
        private int sp_status;
        private long to_order_time;

        public long getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public long getClient_id() {
            return client_id;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public long getPro_id() {
            return pro_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getSp_content() {
            return sp_content;
        }

        public String getSp_order_sn() {
            return sp_order_sn;
        }

        public int getSp_status() {
            return sp_status;
        }

        public long getTo_order_time() {
            return to_order_time;
        }
    }
}
