package com.example.lawyer_consult_android.bean;

/**
 * The account as edited on the personal info screen (app/personal/userData). bind_wx is 1 while
 * no WeChat account is bound, 2 once one is.
 */
public class UserInfoBean {

    private String address;
    private int bind_wx;
    private String email;
    private String head_pic;
    private String mobile;
    private String username;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBind_wx() {
        return bind_wx;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
