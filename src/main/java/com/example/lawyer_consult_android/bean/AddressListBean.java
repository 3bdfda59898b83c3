package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * First level of the address picker (app/Downloadpages/adress_list): the provinces.
 */
public class AddressListBean {

    private List<AdressListBean> adress_list;

    public List<AdressListBean> getAdress_list() {
        return adress_list;
    }

    /**
     * One province; province_id is what the second level is asked for.
     */
    public static class AdressListBean {

        private String name;
        private long province_id;

        public String getName() {
            return name;
        }

        public long getProvince_id() {
            return province_id;
        }
    }
}
