/*
 * Plain holder for one seek entry: its seek_id and seek_order_sn, seek_content, a user_time long,
 * username and user_pic, a category (cate_id, cate_name), order_money, the urgency fields
 * (is_urgent, urgent_id, ur_price) and two ints named reply and body. Each private field has a
 * getter and setter with no checks, so unset fields stay 0 or null.
 */
package com.example.lawyer_consult_android.bean;

public class NonBean {
    private long seek_id;
    private String seek_order_sn;
    private String seek_content;
    /**
     * user_time is a long defaulting to 0 until set, unlike the string create_time used in other
     * beans.
     */
    private long user_time;
    private String username;
    private String user_pic;

    private long cate_id;
    private String cate_name;
    /**
     * order_money and ur_price are strings, so they must be parsed before any sum; joining them
     * with Java's + gives "5" + "2" = "52", not 7.
     */
    private String order_money;
    /**
     * is_urgent is an int, not a boolean, and is stored independently of urgent_id and ur_price,
     * so setting one neither clears nor fills the others.
     */
    private int is_urgent;
    private long urgent_id;
    private String ur_price;
    private int reply;
    private int body;

    public long getSeek_id() {
        return seek_id;
    }

    public void setSeek_id(long seek_id) {
        this.seek_id = seek_id;
    }

    public String getSeek_order_sn() {
        return seek_order_sn;
    }

    public void setSeek_order_sn(String seek_order_sn) {
        this.seek_order_sn = seek_order_sn;
    }

    public String getSeek_content() {
        return seek_content;
    }

    public void setSeek_content(String seek_content) {
        this.seek_content = seek_content;
    }

    public long getUser_time() {
        return user_time;
    }

    public void setUser_time(long user_time) {
        this.user_time = user_time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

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

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(int is_urgent) {
        this.is_urgent = is_urgent;
    }

    public long getUrgent_id() {
        return urgent_id;
    }

    public void setUrgent_id(long urgent_id) {
        this.urgent_id = urgent_id;
    }

    public String getUr_price() {
        return ur_price;
    }

    public void setUr_price(String ur_price) {
        this.ur_price = ur_price;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
