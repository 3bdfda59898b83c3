package com.example.lawyer_consult_android.http.Interceptor;

import com.example.lawyer_consult_android.http.Http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上登录 token 请求头
 */
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reads the static Http.sToken on every request, so a token set or cleared after the
        // client is built applies to the next call.
        Request.Builder builder = chain.request().newBuilder();
        if (Http.sToken != null) {
            // header() replaces any existing "token" header rather than adding a second one; with
            // no token the request goes on unchanged.
            builder.header("token", Http.sToken);
        }
        return chain.proceed(builder.build());
    }
}
