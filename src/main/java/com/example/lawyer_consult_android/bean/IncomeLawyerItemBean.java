/*
 * Plain holder for one purse entry: a law_purse_id, an int purse_type, and money, purse_desc and
 * create_time kept as strings.
 */
package com.example.lawyer_consult_android.bean;

public class IncomeLawyerItemBean {

    private long law_purse_id;
    private int purse_type;
    /**
     * money stays a String, so any arithmetic or sorting needs parsing by the caller; compared as
     * text, "9.50" sorts after "10.00".
     */
    private String money;
    private String purse_desc;
    private String create_time;

    public long getLaw_purse_id() {
        return law_purse_id;
    }

    public void setLaw_purse_id(long law_purse_id) {
        this.law_purse_id = law_purse_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPurse_desc() {
        return purse_desc;
    }

    public void setPurse_desc(String purse_desc) {
        this.purse_desc = purse_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPurse_type() {
        return purse_type;
    }

    public void setPurse_type(int purse_type) {
        this.purse_type = purse_type;
    }
}
