/*
 * Pairs the edit-profile screen's requests with their success callbacks: changeMineIcon answers
 * through changeMineIconSuccess, editMine through editMineSuccess, getUserData through
 * getUserDataSuccess and bindWechat through bindWechatSuccess.
 */
package com.example.lawyer_consult_android.module.mine.editperson;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.bean.UserInfoBean;

import java.util.Map;

import okhttp3.MultipartBody;

public interface EditPersonContract {
    interface IView extends BaseView {
        void changeMineIconSuccess(SingleFilePushBean bean);

        void editMineSuccess();

        void bindWechatSuccess();

        void getUserDataSuccess(UserInfoBean bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void changeMineIcon(MultipartBody.Part headPart);

        /**
         * The presenter writes type into m under the key "type", so the caller's map must accept
         * put.
         */
        void editMine(Map<String, Object> m, int type);

        void getUserData();

        void bindWechat(Map<String, Object> m);
    }
}
