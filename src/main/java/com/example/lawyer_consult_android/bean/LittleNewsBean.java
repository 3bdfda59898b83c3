/*
 * Holds a roll_id with a username and pay_money, and renders the two strings as one piece of text.
 */
package com.example.lawyer_consult_android.bean;

public class LittleNewsBean {
    private long roll_id;
    private String username;
    private String pay_money;

    public long getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(long roll_id) {
        this.roll_id = roll_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * Joins username and pay_money with no separator: "ab" and "20" give "ab20", and any null
     * field appears as "null".
     */
    @Override
    public String toString() {
        return "" + username + pay_money;
    }
}
