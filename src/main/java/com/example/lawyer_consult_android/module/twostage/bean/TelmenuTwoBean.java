/*
 * Holds a phone-consultation package: lawyer and order identifiers plus a list of menu entries,
 * each with a price, name and duration. The outer fields and the nested TelMenuBean are plain
 * get/set pairs with no checks. PhonePackage02Contract passes an instance of this class to its
 * view once the package is loaded.
 */
package com.example.lawyer_consult_android.module.twostage.bean;

import java.util.List;

public class TelmenuTwoBean {

    /**
     * law_id is a long, while talk_id and tel_id are Strings, so the two kinds of id are compared
     * differently: numerically for one, by text equality for the others.
     */
    private long law_id;
    private String talk_id;
    private String law_name;
    private String user_mobile;
    private String order_status;
    private String tel_id;
    /**
     * Null until setTel_menu is called; readers iterating it must handle null as well as an empty
     * list.
     */
    private List<TelMenuBean> tel_menu;

    public void setLaw_id(long law_id) {
        this.law_id = law_id;
    }
    public long getLaw_id() {
        return law_id;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public void setLaw_name(String law_name) {
        this.law_name = law_name;
    }
    public String getLaw_name() {
        return law_name;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
    public String getUser_mobile() {
        return user_mobile;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
    public String getOrder_status() {
        return order_status;
    }

    public String getTel_id() {
        return tel_id;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setTel_menu(List<TelMenuBean> tel_menu) {
        this.tel_menu = tel_menu;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TelMenuBean> getTel_menu() {
        return tel_menu;
    }

    /**
     * Static nested, so entries can be built without an outer TelmenuTwoBean instance.
     */
    public static class TelMenuBean {

        private long tel_menu_id;
        private String price;
        private String name;
        /**
         * Duration as an int, with no unit or range enforced here. The price stays a String.
         */
        private int tel_time;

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
