/*
 * Turns any Throwable from a request into a BaseException with a string code and display text. The
 * code is chosen first by exception type. Socket, JSON and host failures get fixed codes, a
 * Retrofit HttpException gets its HTTP status, and a JsonException or ApiException keeps the code
 * it carries. Anything else becomes "70". The text is then taken from the exception itself for
 * JsonException and ApiException, and otherwise looked up by transformer from the chosen code.
 */
package com.example.lawyer_consult_android.http.exception;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.utils.NetWorkUtil;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 描述：异常工厂
 */
public class ExceptionFactory {

    //异常处理
    public static BaseException create(Throwable e) {
        BaseException baseException = new BaseException();

        if (e instanceof SocketException) {//连接异常
            baseException.setCode("10");
        } else if (e instanceof SocketTimeoutException) {//socket超时
            baseException.setCode("20");
        } else if (e instanceof ConnectException) {//连接超时
            baseException.setCode("30");
        } else if (e instanceof JsonSyntaxException) {//json解析异常
            baseException.setCode("50");
        } else if (e instanceof UnknownHostException) {//连接未知异常
            //判断是否有网络
            if (!NetWorkUtil.isNetworkAvailable(BaseApplication.getContext())) {
                // An unknown host is reported as "60" (no network) when the device is offline and
                // as "40" otherwise. This way the user sees a connectivity message instead of a
                // host error.
                baseException.setCode("60");
            } else {
                baseException.setCode("40");
            }
        } else if (e instanceof HttpException) {
            //其它异常
            HttpException httpException = (HttpException) e;
            // The HTTP status is stored as text; for example, a 404 response gives code "404",
            // which transformer maps to its interface error message.
            baseException.setCode(String.valueOf(((httpException).code())));
        } else if (e instanceof JsonException) {
            JsonException json = (JsonException) e;
            baseException.setCode(json.getCode());
            // A JsonException carrying the success code comes from a body that reported success
            // but could not be parsed into the target type. Its raw payload object is copied into
            // the result.
            if ((Http.successCode + "").equals(baseException.getCode())) {
                baseException.setObject(json.getObject());
            }
        } else if (e instanceof ApiException) {
            //服务器异常
            ApiException apiException = (ApiException) e;
            baseException.setCode(apiException.getCode());
        } else {
            baseException.setCode("70");
        }
        //判断异常类型
        if (e instanceof JsonException) {
            JsonException exception = (JsonException) e;
            baseException.setErrorText(exception.getMsg());
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            baseException.setErrorText(exception.getErrorText());
        } else {
            // Only the codes set above reach transformer. For example, "50" from a
            // JsonSyntaxException has no case there and falls through to the default server
            // message.
            baseException.setErrorText(transformer(baseException));
        }
        return baseException;
    }


    public static String transformer(BaseException baseException) {
        String text;
        switch (baseException.getCode()) {
            case "10":
                text = ResUtil.getStringRes(R.string.socket_exception);
                break;
            case "20":
                text = ResUtil.getStringRes(R.string.socket_time_out_exception);
                break;
            case "70"://未定义异常
                text = ResUtil.getStringRes(R.string.socket_time_out_exception);
                break;
            case "40"://未知主机
                text = ResUtil.getStringRes(R.string.unknown_host_exception);
                break;
            case "60"://未连接到任何网络
                text = ResUtil.getStringRes(R.string.net_work_exception);
                break;
            case "201"://操作失败
                text = "操作失败";
                break;
            case "404"://接口异常
                text = "接口信息错误";
                break;
            default:
                text = "服务器信息返回有误";
        }
        return text;
    }
}
