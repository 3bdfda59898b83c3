/*
 * Holds one page of results: a PageBean with paging counters and a List of DataBean rows. Each
 * DataBean carries a talk_id, lawyer details (lawyer_id, law_name, head_pic, uuid, im_username), a
 * c_time long, the new_msg text and two ints, not_read and app_read. The getters hand out the
 * stored references directly, so a caller that edits the returned list or PageBean changes this
 * bean too.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

public class LawyerNewsBean {

    private PageBean page;
    /**
     * Stays null until setData runs, so iterate it only after a null check; setData stores the
     * given list itself, not a copy.
     */
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The four paging ints are independent. Nothing here derives one from another, so setting
     * totalRows or listRows leaves totalPages and nowPage as they were.
     */
    public static class PageBean {

        private int totalPages;
        private int totalRows;
        private int nowPage;
        private int listRows;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public int getNowPage() {
            return nowPage;
        }

        public void setNowPage(int nowPage) {
            this.nowPage = nowPage;
        }

        public int getListRows() {
            return listRows;
        }

        public void setListRows(int listRows) {
            this.listRows = listRows;
        }
    }

    /**
     * One row of the page; talk_id is a String while lawyer_id and c_time are longs.
     */
    public static class DataBean {

        private String talk_id;
        private long lawyer_id;
        private long c_time;
        private String law_name;
        private String head_pic;
        private String uuid;
        private String im_username;
        private String new_msg;
        private int not_read;

        public String getNew_msg() {
            return new_msg;
        }

        public void setNew_msg(String new_msg) {
            this.new_msg = new_msg;
        }

        /**
         * Although declared between methods, app_read is an ordinary instance field like the rest
         * and defaults to 0.
         */
        private int app_read;

        public int getApp_read() {
            return app_read;
        }

        public void setApp_read(int app_read) {
            this.app_read = app_read;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public void setTalk_id(String talk_id) {
            this.talk_id = talk_id;
        }

        public long getLawyer_id() {
            return lawyer_id;
        }

        public void setLawyer_id(long lawyer_id) {
            this.lawyer_id = lawyer_id;
        }

        public long getC_time() {
            return c_time;
        }

        public void setC_time(long c_time) {
            this.c_time = c_time;
        }

        public String getLaw_name() {
            return law_name;
        }

        public void setLaw_name(String law_name) {
            this.law_name = law_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getIm_username() {
            return im_username;
        }

        public void setIm_username(String im_username) {
            this.im_username = im_username;
        }

        public int getNot_read() {
            return not_read;
        }

        public void setNot_read(int not_read) {
            this.not_read = not_read;
        }
    }
}
