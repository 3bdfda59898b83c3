package com.example.lawyer_consult_android.bean;

/**
 * One field of law a lawyer can be good at (app/consult/consultindex).
 */
public class GoodAtAreaBean {

    private long cate_id;
    private String cate_name;

    public long getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }
}
