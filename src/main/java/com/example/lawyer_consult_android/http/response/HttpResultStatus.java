/*
 * Holds only code, msg and object from a response; it has no setters.
 */
package com.example.lawyer_consult_android.http.response;

/**
 * 只解析返回结果的状态部分
 */
public class HttpResultStatus {
    private int code;
    private String msg;
    private Object object;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }
}
