/*
 * One page of the home-tab lawyer list: the lawyer cards plus a page object whose totalPages
 * limits paging. Each card holds display fields (name, firm, address, avatar, fields of law),
 * numeric status and experience values, and the ids that identify the lawyer and their chat.
 * Object fields stay null when their key is absent.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of the lawyer list on the home tab.
 */
public class HomeCertifiedLawyersBean {

    /**
     * Null when the reply has no data key.
     */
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

        /**
         * Reads 0 if the page object lacks this key.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * One lawyer card. work_time is the number of years in practice; law_status tells the badge.
     */
    public static class DataBean {

        private String address;
        private String company;
        /**
         * One display name per field of law; null if the key is absent.
         */
        private List<String> good_at_name;
        private String head_pic;
        /**
         * Chat account of the lawyer; together with talk_id it identifies the chat to open.
         */
        private String im_username;
        /**
         * Numeric id of the lawyer, kept as long.
         */
        private long law_id;
        private String law_name;
        /**
         * An int code; it reads 0 when missing.
         */
        private int law_status;
        private String talk_id;
        /**
         * A whole number of years, so 3 means three years in practice.
         */
        private int work_time;

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public List<String> getGood_at_name() {
            return good_at_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_username() {
            return im_username;
        }

        public long getLaw_id() {
            return law_id;
        }

        public String getLaw_name() {
            return law_name;
        }

        public int getLaw_status() {
            return law_status;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public int getWork_time() {
            return work_time;
        }
    }
}
