/*
 * Pairs the presenter and view interfaces of the chat screen in a presenter/view split. The screen
 * calls IPresenter to send text or pictures, load records, pay, rate, complain or fetch phone
 * packages. Most of those requests report back through a matching IView callback that carries the
 * parsed bean or text.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ComLawyerBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ChatContract {
    /**
     * The type parameter ties this presenter to IView, so its results can only be delivered
     * through the callbacks declared below.
     */
    interface IPresenter extends BasePresenter<IView> {
        void sendMsg(Map<String, Object> map);

        void sendAPic(MultipartBody.Part part);

        void sendAHxMsg(String extension);

        /**
         * Unlike onlyGetTalkId, this variant also takes a parameter map along with the target.
         */
        void getTalkId(String target,Map<String, Object> params);

        /**
         * Its result comes back through onlyGetTalkIdSuccess.
         */
        void onlyGetTalkId(String target);

        /**
         * Has no matching view callback, so it changes only the presenter's own state.
         */
        void addOffsetIndex();

        void addNewChatInList(ChatRecords chatRecords);

        void initRecords(String target);

        void callAliPay(Map<String, Object> map);

        void callWxPay(Map<String, Object> map);

        void readTalkLog(Map<String, Object> map);

        void retingLawyer(Map<String, Object> map);

        void comLawyer(Map<String, Object> map);

        void getTelMenu(Map<String, Object> map);
    }

    /**
     * Declares only success callbacks, one per presenter request that reports a result.
     */
    interface IView extends BaseView {
        void sendMsgSuccess(String msgText);

        void sendAPicSuccess(String extension);

        void onlyGetTalkIdSuccess(String extension);

        /**
         * Carries no data, so the view has to redraw from records it can reach elsewhere.
         */
        void refreshChatRecords();

        void callWxPaySuccess(WxPayBean wxPayBean);

        void callAliPaySuccess(AliPayBean aliPayBean);

        void readTalkLogSuccess();

        void retingLawyerSuccess(RetingLawyerBean bean);

        void comLawyerSuccess(ComLawyerBean bean);

        void getTelMenuSuccess(PhonePackageBean bean);
    }
}
