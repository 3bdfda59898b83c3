package com.example.lawyer_consult_android.bean;

/**
 * Lawyer activation package (app/Lawyerlisttwo/activation_package). price, original and tel_time
 * are shown as text; tel_menu_id is the package id sent back when paying.
 */
public class ActivationPackageBean {

    private String name;
    private String original;
    private String price;
    private long tel_menu_id;
    private String tel_time;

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

    public String getTel_time() {
        return tel_time;
    }
}
