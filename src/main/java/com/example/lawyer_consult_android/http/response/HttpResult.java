/*
 * Holds the response envelope; it has no setters, so its fields are filled only by reflective
 * parsing.
 */
package com.example.lawyer_consult_android.http.response;

/**
 * 服务器返回的统一数据结构 {code, msg, data}
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
