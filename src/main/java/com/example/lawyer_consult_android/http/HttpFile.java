package com.example.lawyer_consult_android.http;

import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.http.Interceptor.HttpCacheInterceptor;
import com.example.lawyer_consult_android.http.Interceptor.LoggerInterceptor;
import com.example.lawyer_consult_android.http.Interceptor.RequestHeaderInterceptor;
import com.example.lawyer_consult_android.http.factory.GsonFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * http 网络请求类
 *
 */
public class HttpFile {
    /**
     * 网络请求的 Retrofit 对象
     */
    private Retrofit mRetrofit;
    public static int errorCode = 201;
    public static int successCode = 200;
    public static String sToken;

    /**
     * String 的 RequestBody 请求对象
     *
     * @param json String 数据
     * @return RequestBody 对象
     */
    public static RequestBody getRequeBody(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * File 的 RequestBody 请求对象
     *
     * @param file 单个 File 文件
     * @return RequestBody 对象
     */
    public static RequestBody getRequeBody(File file) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), file);
    }

    /**
     * Image 的 RequestBody 请求对象
     *
     * @param file 单张图片
     * @return RequestBody 对象
     */
    public static RequestBody parseImageRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * 文件的 RequestBody 请求对象封装
     *
     * @param file 单个文件
     * @return RequestBody 文件的请求对象
     */
    public static RequestBody getMutleBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * 文件的 RequestBody 请求对象封装
     *
     * @param file 单个文件
     * @return RequestBody 文件的请求对象
     */
    public static RequestBody getMutleImgBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
    }


    /**
     * @param json String 数据
     * @return RequestBody 对象
     */
    public static RequestBody getFormBody(String json) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), json);
    }

    /**
     * @param file File 数据
     * @return RequestBody 对象
     */
    public static RequestBody getFormUrlEncoded(File file) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
    }

    /**
     * 获取文件的 RequestBody 对应的文件 MultipartBody.Part
     *
     * @param formName 文件的属性
     * @param file     文件对象
     * @return 请求文件对应的文件
     */
    public static MultipartBody.Part getMultipartBodyPart(String formName, File file) {
        return MultipartBody.Part.createFormData(formName,
                file.getName(),
                getMutleBody(file));
    }

    public static RequestBody getFormText(File file) {
        return RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
    }

    public static HttpFile get() {
        return HttpHolder.sHttp;
    }

    /**
     * 创建 请求 API 的接口
     * 使用泛型方式
     *
     * @param cls API 请求接口
     * @param <T> 请求接口
     * @return 接口的实例对象
     */
    public <T> T createApi(Class<T> cls) {
        return mRetrofit.create(cls);
    }

    /**
     * HttpFile 类的单例
     */
    private static class HttpHolder {
        private static final HttpFile sHttp = new HttpFile();
    }

    /**
     * 创建 HttpFile 类的实例对象
     */
    private HttpFile() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 设置网络请求的缓存路径
        String cachePath = BaseApplication.getContext().getCacheDir().getAbsolutePath() + File.separator + "http_file_cache";
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // 设置网络请求的缓存（50MB）
        builder.cache(new Cache(cacheFile, 52428800L));
        // 设置网络拦截器 Network Interceptor
        builder.addNetworkInterceptor(new HttpCacheInterceptor());

        // 设置执行网络请求的操作 Application Interceptor


        // 初始化网络拦截器对象
        HttpLoggingInterceptor intercept = new HttpLoggingInterceptor(new LoggerInterceptor());
        // 设置拦截器的输出 Level
        // Level.NONE：网络请求 Log 关闭         Level.BASIC 请求网址和请求时间    Level.HEADERS：请求和响应头    Level.BODY：请求、响应头和体
        // 在输出日志信息时，需要设置拦截器的打印 Level
        intercept.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(intercept);

        //设置 请求的头部
        builder.addInterceptor(new RequestHeaderInterceptor());
        //设置 超时时间
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        //设置 请求失败重新连接
        builder.retryOnConnectionFailure(true);

        mRetrofit = new Retrofit.Builder()
                //设置 OkHttp 客户端
                .client(builder.build())
                //设置 自定义网络请求返回结果的对象工厂
                .addConverterFactory(GsonFactory.create())
                //设置 自定义网络请求适配工厂，RxJava 适配
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //设置 文件服务器路径
                .baseUrl("http://upload.example")
                .build();

    }
}
