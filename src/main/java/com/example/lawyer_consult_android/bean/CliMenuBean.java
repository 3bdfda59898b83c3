/*
 * Order form data nested under data. It holds two choice lists, clients and categories, each entry
 * an id with a display name. It also holds two integer values, body and pay_money.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Order form of a special service: the clients and categories to pick from, the pay body and the
 * amount.
 */
public class CliMenuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as an int, as is pay_money; a key missing from the reply reads as 0.
         */
        private int body;
        private List<ClientBean> client;
        private List<ConsultBean> consult;
        private int pay_money;

        public int getBody() {
            return body;
        }

        public List<ClientBean> getClient() {
            return client;
        }

        public List<ConsultBean> getConsult() {
            return consult;
        }

        public int getPay_money() {
            return pay_money;
        }

        /**
         * One choice of "委托方".
         */
        public static class ClientBean {

            /**
             * The id that belongs to the client_name shown for this choice.
             */
            private long client_id;
            private String client_name;

            public long getClient_id() {
                return client_id;
            }

            public String getClient_name() {
                return client_name;
            }
        }

        /**
         * One category.
         */
        public static class ConsultBean {

            /**
             * The id that belongs to the cate_name shown for this category.
             */
            private long cate_id;
            private String cate_name;

            public long getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }
        }
    }
}
