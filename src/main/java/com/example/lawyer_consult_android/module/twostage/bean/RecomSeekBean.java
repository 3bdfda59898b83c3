/*
 * Carries one seek record as thirteen mutable fields, with a plain getter and setter for each and
 * nothing else. No constructor is declared, so instances start with zeros in the numeric fields
 * and nulls in the String fields. Values are filled in afterwards through the setters. The field
 * set matches HerConsultationBean and RecomSeekRecommendBean exactly, but being separate classes
 * they cannot be assigned to one another.
 */
package com.example.lawyer_consult_android.module.twostage.bean;

public class RecomSeekBean {

    private long cate_id;
    private String cate_name;
    private long user_id;
    private long seek_id;
    private String seek_content;
    /**
     * Stored as text like ur_price; any arithmetic on it needs a parse step by the caller, with
     * null handled.
     */
    private String seek_money;
    private int seek_type;
    /**
     * Kept as a raw String; ordering records by it compares text, not time.
     */
    private String create_time;
    private String username;
    private String head_pic;
    /**
     * Plain int with no range check, so values other than those the caller expects pass through
     * untouched.
     */
    private int is_urgent;
    private String ur_price;
    private int lawyer_count;

    public long getCate_id() {
        return cate_id;
    }

    public void setCate_id(long cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getSeek_id() {
        return seek_id;
    }

    public void setSeek_id(long seek_id) {
        this.seek_id = seek_id;
    }

    public String getSeek_content() {
        return seek_content;
    }

    public void setSeek_content(String seek_content) {
        this.seek_content = seek_content;
    }

    public String getSeek_money() {
        return seek_money;
    }

    public void setSeek_money(String seek_money) {
        this.seek_money = seek_money;
    }

    public int getSeek_type() {
        return seek_type;
    }

    public void setSeek_type(int seek_type) {
        this.seek_type = seek_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(int is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getUr_price() {
        return ur_price;
    }

    public void setUr_price(String ur_price) {
        this.ur_price = ur_price;
    }

    public int getLawyer_count() {
        return lawyer_count;
    }

    public void setLawyer_count(int lawyer_count) {
        this.lawyer_count = lawyer_count;
    }
}
