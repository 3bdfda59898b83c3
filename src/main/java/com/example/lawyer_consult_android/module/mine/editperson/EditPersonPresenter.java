/*
 * Turns each edit-profile request into a network call. The Observable goes through
 * HttpResultHandler.transformer(), then an HttpResultObserver that shows a loading dialog
 * subscribes to it. addSubscription registers the pair with RxPresenter. Only onNext is overridden
 * here, so a success forwards the unwrapped payload, or just a signal, to mView. Anything else is
 * left to HttpResultObserver's own handling. The avatar upload goes through PushFileApi, and the
 * other three requests use EditPersonApi.
 */
package com.example.lawyer_consult_android.module.mine.editperson;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.bean.UserInfoBean;
import com.example.lawyer_consult_android.http.PushFileApi;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class EditPersonPresenter extends RxPresenter<EditPersonContract.IView> implements EditPersonContract.IPresenter {

    @Override
    public void changeMineIcon(MultipartBody.Part headPart) {
        // The uploaded file's result goes to the view unchanged; this method does not itself call
        // editMine or change the profile.
        addSubscription(
                PushFileApi.mApi.pushAFile(headPart)
                        .compose(HttpResultHandler.<SingleFilePushBean>transformer()),
                new HttpResultObserver<SingleFilePushBean>(mView, mContext) {
                    @Override
                    public void onNext(SingleFilePushBean singleFilePushBean) {
                        mView.changeMineIconSuccess(singleFilePushBean);
                    }
                }.setShowDialog(true, "上传中..."));
    }

    @Override
    public void editMine(Map<String, Object> m, int type) {
        // This changes the caller's map and replaces any existing "type" entry; for example,
        // editMine(map, 2) sends map's fields plus type=2. An unmodifiable map makes put throw
        // before any request is made.
        m.put("type", type);
        addSubscription(
                EditPersonApi.mApi.editMine(m)
                        .compose(HttpResultHandler.<List<String>>transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
                    @Override
                    public void onNext(List<String> strings) {
                        // The returned string list is ignored; the view only learns that the save
                        // succeeded.
                        mView.editMineSuccess();
                    }
                }.setShowDialog(true, "正在保存..."));
    }

    @Override
    public void getUserData() {
        // The profile arrives already unwrapped by the transformer, so getUserDataSuccess receives
        // the bean itself.
        addSubscription(
                EditPersonApi.mApi.getUserData()
                        .compose(HttpResultHandler.<UserInfoBean>transformer()),
                new HttpResultObserver<UserInfoBean>(mView, mContext) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mView.getUserDataSuccess(userInfoBean);
                    }
                }.setShowDialog(true, "加载中..."));
    }

    @Override
    public void bindWechat(Map<String, Object> m) {
        // Unlike editMine, the map is sent unchanged, with no "type" key added.
        addSubscription(
                EditPersonApi.mApi.bindWxchat(m)
                        .compose(HttpResultHandler.<List<String>>transformer()),
                new HttpResultObserver<List<String>>(mView, mContext) {
                    @Override
                    public void onNext(List<String> strings) {
                        mView.bindWechatSuccess();
                    }
                }.setShowDialog(true, "正在绑定..."));
    }
}
