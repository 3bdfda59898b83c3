/*
 * Holds one page of conversation entries with its paging counters. All classes are read-only
 * holders with getters and no setters, so fields that are never filled stay null or 0.
 */
package com.example.lawyer_consult_android.module.twostage.bean;

import java.util.List;

/**
 * One page of the lawyer's conversations (home/im/msgList).
 */
public class MsgListBean {

    private List<DataBean> data;
    /**
     * May be null if never populated, since nothing here sets it, so check it before reading
     * getNowPage or getTotalPages.
     */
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

    /**
     * One client talking to the lawyer.
     */
    public static class DataBean {

        private String head_pic;
        private String im_username;
        /**
         * talk_id is text even though user_id beside it is numeric, so compare it as a string.
         */
        private String talk_id;
        private long user_id;
        private String username;

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_username() {
            return im_username;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
