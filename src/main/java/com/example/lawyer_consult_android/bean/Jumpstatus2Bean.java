package com.example.lawyer_consult_android.bean;

/**
 * Whole reply of app/lawyerlist/jumpstatus, read without the usual envelope handling.
 */
public class Jumpstatus2Bean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * jump is "1" (ask a question first) or "2" (open the chat).
     */
    public static class DataBean {

        private String jump;

        public String getJump() {
            return jump;
        }
    }
}
