package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * What the question form offers (app/seek/seekwrite): categories, preset amounts and the urgent
 * add-on.
 */
public class HomeConsultationBean {

    private List<CateBean> cate;
    private List<CostBean> cost;
    private List<UrgentBean> urgent;

    public List<CateBean> getCate() {
        return cate;
    }

    public List<CostBean> getCost() {
        return cost;
    }

    public List<UrgentBean> getUrgent() {
        return urgent;
    }

    public static class CateBean {

        private long cate_id;
        private String cate_name;

        public long getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }

    /**
     * One preset amount; price is the amount as text.
     */
    public static class CostBean {

        private long cost_id;
        private String cost_name;
        private String price;

        public long getCost_id() {
            return cost_id;
        }

        public String getCost_name() {
            return cost_name;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * The urgent add-on and its price as text.
     */
    public static class UrgentBean {

        private int ur_id;
        private String ur_price;

        public int getUr_id() {
            return ur_id;
        }

        public String getUr_price() {
            return ur_price;
        }
    }
}
