package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Announcements for lawyers (app/personals/sysMsglawyer).
 */
public class SysMsgLawyerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One announcement; is_read is 2 once read, and is set to 2 locally when it is opened.
     */
    public static class DataBean {

        private long create_time;
        private int is_read;
        private long sys_id;
        private String title;

        public long getCreate_time() {
            return create_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public long getSys_id() {
            return sys_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
