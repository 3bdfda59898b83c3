/*
 * Declares the two Retrofit form posts for notices. One returns a page of messages, and the other
 * marks one message read and returns it.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import com.example.lawyer_consult_android.bean.BellMsgBean;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BellApi {
    /**
     * Built once as a static interface field, and all callers share it.
     */
    BellApi mApi = Http.get().createApi(BellApi.class);

    /**
     * Called with a page form field.
     */
    @FormUrlEncoded
    @POST("/index.php/app/personal/sysmsg")
    Observable<HttpResult<BellMsgListBean>> getBellMsgs(@FieldMap Map<String, Object> map);

    /**
     * Called with a sys_id form field (see BellActivity.read).
     */
    @FormUrlEncoded
    @POST("/index.php/app/personal/msgread")
    Observable<HttpResult<BellMsgBean>> msgread(@FieldMap Map<String, Object> map);
}
