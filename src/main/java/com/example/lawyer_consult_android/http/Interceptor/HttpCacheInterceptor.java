/*
 * Makes OkHttp serve cached responses while the device is offline, and rewrites each response's
 * caching headers based on connectivity. When no network is found, the request is switched to
 * force-cache before it goes down the chain. Connectivity is checked again after the response
 * comes back. The response then gets either a zero max-age or an only-if-cached header.
 */
package com.example.lawyer_consult_android.http.Interceptor;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);

        Response responseLatest;
        if (NetWorkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            int maxAge = 0;
            // 有网络时 设置缓存超时时间0个小时
            responseLatest = response.newBuilder()
                    .header("Cache-Control", "public,max-age = " + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时，设置超时为4周
            int maxStale = 60 * 60 * 24 * 28;
            responseLatest = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale = " + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return responseLatest;
    }
}
