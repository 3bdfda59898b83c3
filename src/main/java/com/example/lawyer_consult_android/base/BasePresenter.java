/*
 * Presenter contract: the base screens call attachView during setup and detachView during
 * teardown.
 */
package com.example.lawyer_consult_android.base;

/**
 * 所有 Presenter 的基础接口
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
