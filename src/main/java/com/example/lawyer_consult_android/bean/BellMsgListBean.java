/*
 * One page of notifications: the items plus a page object whose totalPages limits paging.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of notifications (app/personal/sysmsg).
 */
public class BellMsgListBean {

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
     * One notification; create_time is a time stamp.
     */
    public static class DataBean {

        private long create_time;
        /**
         * Identifies the notification; the title is what gets shown.
         */
        private long sys_id;
        private String title;

        public long getCreate_time() {
            return create_time;
        }

        public long getSys_id() {
            return sys_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
