/*
 * Retrofit converter that checks the server's status envelope first and only then parses the body
 * into the requested type. The body is read once into a string and decoded as a HttpResultStatus.
 * Any code other than Http.successCode is thrown as a JsonException carrying the server's code and
 * message. Otherwise the same string is replayed through the type adapter.
 */
package com.example.lawyer_consult_android.http.factory;

import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.exception.JsonException;
import com.example.lawyer_consult_android.http.response.HttpResultStatus;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {

    // A response body can be consumed only once, so it is buffered here and reused for both the
    // status check and the typed parse.
    String string = value.string();
    HttpResultStatus httpResultStatus = gson.fromJson(string, HttpResultStatus.class);
    try {
      if (Http.successCode!= httpResultStatus.getCode()) {
        value.close();
        throw new JsonException(httpResultStatus.getCode() + "", httpResultStatus.getMsg());
      }
    } catch (NullPointerException e) {
        value.close();
      LogUtils.e("GsonResponseBodyConverter", "java.lang.NullPointerException: Attempt to invoke virtual method 'int com.example.lawyer_consult_android.http.response.HttpResultStatus.getCode()' on a null object reference");
      // A null status, for example from an empty body (which Gson parses as null), ends up here
      // and is reported as code "405".
      throw new JsonException("405", "未知异常");
    }

    MediaType contentType = value.contentType();
    Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
    InputStream inputStream = new ByteArrayInputStream(string.getBytes());
    Reader reader = new InputStreamReader(inputStream, charset);
    JsonReader jsonReader = gson.newJsonReader(reader);

    try {
      T result = adapter.read(jsonReader);
      // Content left over after the first JSON value is rejected instead of being silently
      // ignored.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } catch (JsonSyntaxException e) {
      // The status code already equals the success code at this point, so ExceptionFactory keeps
      // the attached object on the resulting error.
      throw new JsonException(httpResultStatus.getCode() + "", httpResultStatus.getMsg(), httpResultStatus.getObject());
    } finally {
      value.close();
    }
  }
}
