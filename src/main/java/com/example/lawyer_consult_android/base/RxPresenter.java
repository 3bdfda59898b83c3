/*
 * Keeps the attached view and a Context derived from it. It collects each request subscription in
 * one CompositeDisposable, so detachView can cancel all of them at once.
 */
package com.example.lawyer_consult_android.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter 基类：持有 View 与其 Context，管理网络请求的订阅
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    protected Context mContext;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
        // View 为 Fragment 时取其宿主 Activity
        if (view instanceof Fragment) {
            // Takes the fragment's host activity, which is null if the fragment is not attached at
            // that moment. A view that is neither a Fragment nor a Context leaves mContext
            // unchanged.
            mContext = ((Fragment) view).getActivity();
        } else if (view instanceof Context) {
            mContext = (Context) view;
        }
    }

    @Override
    public void detachView() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // addSubscription still works after a later attachView.
        mDisposable.clear();
    }

    protected <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        // subscribeWith returns the observer itself, which is the Disposable that gets tracked.
        mDisposable.add(observable.subscribeWith(observer));
    }
}
