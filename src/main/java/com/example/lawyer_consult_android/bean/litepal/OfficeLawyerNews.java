/*
 * Keeps one message-list row per pair of accounts as a LitePal row. The row holds the other
 * party's lawyer id, name, picture and talk_id, a preview of the newest message with its long
 * c_time, and two read fields. Nothing in this class enforces one row per pair; that depends on
 * how callers query and save.
 */
package com.example.lawyer_consult_android.bean.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 消息列表的一行（LitePal 表 OfficeLawyerNews）：本机账号与一个对方的最新消息和未读数
 */
public class OfficeLawyerNews extends LitePalSupport {

    // 本机账号的环信 id
    private String im_username;
    // 对方的环信 id
    private String law_im_username;
    private long lawyer_id;
    private String law_name;
    private String head_pic;
    private String talk_id;
    // 最新一条消息的预览
    private String new_msg;
    /**
     * c_time belongs to the newest message, so sorting rows by it in descending order puts the
     * latest conversation first.
     */
    private long c_time;
    // 1 有未读，2 已读
    private int is_read;
    // 未读条数
    private int not_read;

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getLaw_im_username() {
        return law_im_username;
    }

    public void setLaw_im_username(String law_im_username) {
        this.law_im_username = law_im_username;
    }

    public long getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(long lawyer_id) {
        this.lawyer_id = lawyer_id;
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

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public String getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    public long getC_time() {
        return c_time;
    }

    public void setC_time(long c_time) {
        this.c_time = c_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getNot_read() {
        return not_read;
    }

    /**
     * is_read and not_read are set separately, so clearing unread messages needs both calls, for
     * example setIs_read(2) and setNot_read(0). LitePal skips a field set to its Java default 0 in
     * an update unless setToDefault names that field.
     */
    public void setNot_read(int not_read) {
        this.not_read = not_read;
    }

    @Override
    public String toString() {
        // Joins all ten fields into one line, and null strings print as "null", so the result
        // suits logs rather than display.
        return "OfficeLawyerNews{" +
                "im_username=" + im_username + ", " +
                "law_im_username=" + law_im_username + ", " +
                "lawyer_id=" + lawyer_id + ", " +
                "law_name=" + law_name + ", " +
                "head_pic=" + head_pic + ", " +
                "talk_id=" + talk_id + ", " +
                "new_msg=" + new_msg + ", " +
                "c_time=" + c_time + ", " +
                "is_read=" + is_read + ", " +
                "not_read=" + not_read + "}";
    }
}
