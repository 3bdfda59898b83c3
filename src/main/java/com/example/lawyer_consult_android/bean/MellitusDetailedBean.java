/*
 * Holds the four text fields of one case source's details. add_time is a String, not a number, so
 * it can be shown as received but must be parsed before any date arithmetic.
 */
package com.example.lawyer_consult_android.bean;

/**
 * Details of one case source (app/Downloadpages/mellitus_Detailed).
 */
public class MellitusDetailedBean {

    private String add_time;
    private String cate_name;
    private String desc;
    private String province_city_name;

    public String getAdd_time() {
        return add_time;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getProvince_city_name() {
        return province_city_name;
    }
}
