/*
 * Holds the lawyer to be rated (picture, name, lawyer_id) and, beside it, the order number, order
 * type and talk_id as strings. The lawyer part is a separate object and can be null on its own.
 */
package com.example.lawyer_consult_android.bean;

/**
 * What rating a lawyer needs (app/im/retingLawyer): the lawyer and the order it refers to.
 */
public class RetingLawyerBean {

    private LawyerBean lawyer;
    private String new_order_type;
    private String order_no;
    private String talk_id;

    public LawyerBean getLawyer() {
        return lawyer;
    }

    public String getNew_order_type() {
        return new_order_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public static class LawyerBean {

        private String head_pic;
        private String law_name;
        private long lawyer_id;

        public String getHead_pic() {
            return head_pic;
        }

        public String getLaw_name() {
            return law_name;
        }

        public long getLawyer_id() {
            return lawyer_id;
        }
    }
}
