/*
 * Wraps one page of the user's own questions. data holds the rows and page holds only totalPages,
 * so the caller keeps its own page counter. Each row carries the question text, its category name,
 * the asker's name and picture, a reply count, a long create_time and a status.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of my questions (app/seek/myseek).
 */
public class MyConsultationsBean {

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
     * One question; answer_num counts the replies, seek_status is 1 or 2 (2 is shown greyed).
     */
    public static class DataBean {

        private int answer_num;
        private String cate_name;
        private long create_time;
        private String head_pic;
        private String seek_content;
        /**
         * seek_id is the only identifier in a row; the other fields are display data.
         */
        private long seek_id;
        /**
         * Only 1 and 2 are described. The getter does not check the range, so any other value
         * reaches the caller unchanged.
         */
        private int seek_status;
        private String username;

        public int getAnswer_num() {
            return answer_num;
        }

        public String getCate_name() {
            return cate_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getSeek_content() {
            return seek_content;
        }

        public long getSeek_id() {
            return seek_id;
        }

        public int getSeek_status() {
            return seek_status;
        }

        public String getUsername() {
            return username;
        }
    }
}
