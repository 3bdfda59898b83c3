package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Second level of the address picker (app/Downloadpages/adress_list_child): the cities of one
 * province.
 */
public class AddressListChildBean {

    private List<AdressListChildBean> adress_list_child;

    public List<AdressListChildBean> getAdress_list_child() {
        return adress_list_child;
    }

    /**
     * One city; chid_name (sic) is the name handed on when it is picked.
     */
    public static class AdressListChildBean {

        private String chid_name;
        private long city_id;
        private String name;

        public String getChid_name() {
            return chid_name;
        }

        public long getCity_id() {
            return city_id;
        }

        public String getName() {
            return name;
        }
    }
}
