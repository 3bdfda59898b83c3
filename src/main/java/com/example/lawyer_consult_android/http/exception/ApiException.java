/*
 * Server-side error with a code and text, which ExceptionFactory copies unchanged.
 */
package com.example.lawyer_consult_android.http.exception;

/**
 * 描述：异常网络请求
 */
public class ApiException extends BaseException {

    public ApiException(String code, String errorText) {
        super(code, errorText);
    }
}
