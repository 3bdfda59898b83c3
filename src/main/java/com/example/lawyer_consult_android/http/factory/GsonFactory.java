/*
 * Plugs into Retrofit as a converter factory that only handles response bodies, handing each one
 * to GsonResponseBodyConverter together with a type adapter for the declared result type.
 */
package com.example.lawyer_consult_android.http.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义 Gson 转换工厂：返回结果交给 GsonResponseBodyConverter 先校验状态码
 */
public class GsonFactory extends Converter.Factory {
    /**
     * One Gson instance is shared by every converter this factory creates.
     */
    private final Gson gson = new Gson();

    public static GsonFactory create() {
        return new GsonFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Called per service method; for the calls in ModifyPasswordApi the type is
        // HttpResult<List<String>>, so the adapter parses the whole {code, msg, data} envelope.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

}
