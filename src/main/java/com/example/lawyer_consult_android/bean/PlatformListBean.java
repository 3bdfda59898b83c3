/*
 * Holds a list of notices with no paging counters. Each notice gives a question's text and its
 * long seek_id, and the list is null if it is never set.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Platform consultation notices.
 */
public class PlatformListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice about a question.
     */
    public static class DataBean {

        private String seek_content;
        private long seek_id;

        public String getSeek_content() {
            return seek_content;
        }

        public long getSeek_id() {
            return seek_id;
        }
    }
}
