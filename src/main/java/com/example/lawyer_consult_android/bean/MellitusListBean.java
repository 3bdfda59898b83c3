/*
 * Holds one list row with the same four text fields as MellitusDetailedBean plus a long id, which
 * is the only field that tells one row from another.
 */
package com.example.lawyer_consult_android.bean;

/**
 * One case source in the list (app/Downloadpages/mellitus_list).
 */
public class MellitusListBean {

    private String add_time;
    private String cate_name;
    private String desc;
    private long id;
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

    public long getId() {
        return id;
    }

    public String getProvince_city_name() {
        return province_city_name;
    }
}
