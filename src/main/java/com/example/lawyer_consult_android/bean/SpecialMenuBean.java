package com.example.lawyer_consult_android.bean;

/**
 * One special service on the Specials tab; pro_type 1 is a service order, 2 a phone package.
 */
public class SpecialMenuBean {

    private String pro_desc;
    private long pro_id;
    private String pro_img;
    private String pro_name;
    private int pro_type;

    public String getPro_desc() {
        return pro_desc;
    }

    public long getPro_id() {
        return pro_id;
    }

    public String getPro_img() {
        return pro_img;
    }

    public String getPro_name() {
        return pro_name;
    }

    public int getPro_type() {
        return pro_type;
    }
}
