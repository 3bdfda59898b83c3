/*
 * Holds a tel_id, order_status, user_mobile, talk_id and law_name, all as strings, plus a list of
 * TelMenuBean entries. Each entry has a name, a price string, an int tel_time and a long
 * tel_menu_id. The getter and setter pass the list reference through unchanged, so edits to the
 * returned list show up in the bean.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * 电话套餐列表
 */
public class PhonePackageBean {

    private String tel_id;
    /**
     * order_status is a String, not an int, so comparisons against it need equals rather than ==.
     */
    private String order_status;
    private String user_mobile;
    private String talk_id;
    private String law_name;
    /**
     * Null until setTel_menu is called; callers should check before iterating.
     */
    private List<TelMenuBean> tel_menu;

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public String getLaw_name() {
        return law_name;
    }

    public void setLaw_name(String law_name) {
        this.law_name = law_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getTel_id() {
        return tel_id;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public List<TelMenuBean> getTel_menu() {
        return tel_menu;
    }

    public void setTel_menu(List<TelMenuBean> tel_menu) {
        this.tel_menu = tel_menu;
    }

    /**
     * Each entry keeps price as text beside an int tel_time, and the two are not linked, so
     * changing one leaves the other as it was.
     */
    public static class TelMenuBean {

        private String name;
        private String price;
        private int tel_time;
        private long tel_menu_id;

        public long getTel_menu_id() {
            return tel_menu_id;
        }

        public void setTel_menu_id(long tel_menu_id) {
            this.tel_menu_id = tel_menu_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTel_time() {
            return tel_time;
        }

        public void setTel_time(int tel_time) {
            this.tel_time = tel_time;
        }
    }
}
