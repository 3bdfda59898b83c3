package com.example.lawyer_consult_android.bean;

/**
 * Platform consultation notices.
 */
public class PlatformListBean {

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
