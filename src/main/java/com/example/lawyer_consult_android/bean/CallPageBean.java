/*
 * Plain holder for a tel_time number and two mobile number strings, user_mobile and lawyer_mobile,
 * with no validation in the setters.
 */
package com.example.lawyer_consult_android.bean;

public class CallPageBean {

    /**
     * tel_time is an int that stays 0 until set; nothing in this class fixes its unit.
     */
    private int tel_time;
    private String user_mobile;
    private String lawyer_mobile;

    public int getTel_time() {
        return tel_time;
    }

    public void setTel_time(int tel_time) {
        this.tel_time = tel_time;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getLawyer_mobile() {
        return lawyer_mobile;
    }

    public void setLawyer_mobile(String lawyer_mobile) {
        this.lawyer_mobile = lawyer_mobile;
    }
}
