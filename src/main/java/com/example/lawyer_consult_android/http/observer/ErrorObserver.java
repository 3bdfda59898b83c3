/*
 * Base RxJava observer that turns any stream error into a message for the user. The Throwable is
 * mapped through ExceptionFactory, logged with its code and text, and passed to the view's
 * showError. Subclasses still supply onNext and onComplete.
 */
package com.example.lawyer_consult_android.http.observer;

import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.http.exception.BaseException;
import com.example.lawyer_consult_android.http.exception.ExceptionFactory;
import com.example.lawyer_consult_android.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class ErrorObserver<T> extends DisposableObserver<T> {
    private BaseView mView;

    public ErrorObserver(BaseView mView) {
        this.mView = mView;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // 处理异常并展示
        BaseException baseException = ExceptionFactory.create(e);
        if (null != baseException) {
            LogUtils.e("Retrofit", "http error ==> code:" + baseException.getCode() + ",msg:" + baseException.getErrorText());
            mView.showError(baseException.getCode(), baseException.getErrorText());
        }
    }
}
