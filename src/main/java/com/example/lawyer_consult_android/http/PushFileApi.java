/*
 * Retrofit interface for multipart file uploads, bound to the HttpFile client. Each method returns
 * an RxJava Observable wrapping an HttpResult.
 */
package com.example.lawyer_consult_android.http;

import com.example.lawyer_consult_android.bean.PushFilesBean;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PushFileApi {

    /**
     * Interface fields are implicitly static final, so this proxy is built once, on interface
     * initialization, from HttpFile's Retrofit.
     */
    PushFileApi mApi = HttpFile.get().createApi(PushFileApi.class);

    //多个文件上传
    @Multipart
    @POST("/index.php/mange/File/app_uploadfiles")
    Observable<HttpResult<PushFilesBean>> pushFiles(
            @Part List<MultipartBody.Part> files);

    //单个文件上传
    @Multipart
    @POST("/index.php/mange/File/app_upload_big_file")
    Observable<HttpResult<SingleFilePushBean>> pushAFile(
            @Part MultipartBody.Part file);

}
