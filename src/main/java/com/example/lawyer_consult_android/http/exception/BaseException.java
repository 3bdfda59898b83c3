/*
 * Unchecked exception that carries a String error code, its text and an optional payload object.
 * The two-argument constructor also passes the text as the exception message. The no-argument form
 * leaves all three fields null until the setters run.
 */
package com.example.lawyer_consult_android.http.exception;

/**
 * 描述：异常基类，带错误码与错误信息
 */
public class BaseException extends RuntimeException {
    private String code;
    private String errorText;
    private Object object;

    /**
     * Leaves code, errorText and getMessage() null.
     */
    public BaseException() {
    }

    public BaseException(String code, String errorText) {
        super(errorText);
        this.code = code;
        this.errorText = errorText;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
