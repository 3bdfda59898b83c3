/*
 * Turns a stream of HttpResult envelopes into a stream of their data, mapping a non-success code
 * to an ApiException, and moves the work onto RxJava's io scheduler with results on the Android
 * main thread.
 */
package com.example.lawyer_consult_android.http.response;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 取出返回结果中的 data，并切换线程：请求在 io 线程，结果回到主线程。成功而没有 data 时只完成，不报错
 */
public class HttpResultHandler {

    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {
        // Example: a success code with a list emits that list once; a success code with null data
        // only completes, so onNext never runs; code 500 becomes ApiException("500", msg).
        return upstream -> upstream
                .flatMap(result -> result.getCode() == Http.successCode
                        ? (result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData()))
                        : Observable.<T>error(new ApiException(result.getCode() + "", result.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
