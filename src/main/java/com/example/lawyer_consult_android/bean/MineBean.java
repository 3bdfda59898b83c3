/*
 * Holds the header's picture, name and id. is_lawyer is a String here, not an int as in LoginBean,
 * so compare it as text, for example "0".equals(getIs_lawyer()).
 */
package com.example.lawyer_consult_android.bean;

/**
 * The Mine tab header (app/personal/index). is_lawyer is "0" until certified.
 */
public class MineBean {

    private String head_pic;
    private String is_lawyer;
    private long user_id;
    private String username;

    public String getHead_pic() {
        return head_pic;
    }

    public String getIs_lawyer() {
        return is_lawyer;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }
}
