package com.example.lawyer_consult_android.base;

/**
 * 所有 View 层的基础接口
 */
public interface BaseView {
    /**
     * 展示请求错误
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void showError(String code, String msg);
}
