/*
 * Unchecked error that holds a String code, a message and an optional payload. The message is also
 * passed to super, so getMessage() and getMsg() return the same text.
 */
package com.example.lawyer_consult_android.http.exception;

/**
 * 描述：返回码不是成功码，或返回数据与类型不符
 */
public class JsonException extends RuntimeException {
    private String code;
    private String msg;
    private Object object;

    public JsonException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public JsonException(String code, String msg, Object object) {
        // Reuses the two-argument constructor so that code and msg are set one way, then attaches
        // the payload.
        this(code, msg);
        this.object = object;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }
}
