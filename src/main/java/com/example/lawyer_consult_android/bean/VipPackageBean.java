/*
 * Holds one package: its name, price and original (both strings), the number of months it lasts,
 * and the long tel_menu_id that identifies it. Both price strings need parsing before any
 * arithmetic.
 */
package com.example.lawyer_consult_android.bean;

/**
 * One VIP package (app/Lawyerlisttwo/vip_package); tel_time is its length in months.
 */
public class VipPackageBean {

    private String name;
    private String original;
    private String price;
    private long tel_menu_id;
    private int tel_time;

    public String getName() {
        return name;
    }

    public String getOriginal() {
        return original;
    }

    public String getPrice() {
        return price;
    }

    public long getTel_menu_id() {
        return tel_menu_id;
    }

    public int getTel_time() {
        return tel_time;
    }
}
