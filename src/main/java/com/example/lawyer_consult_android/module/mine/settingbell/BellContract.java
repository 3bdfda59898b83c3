/*
 * Pairs two request calls with their view callbacks by name. getBellMsgs goes with
 * getBellMsgsSuccess and a page of messages, and msgRead goes with msgReadSuccess and the single
 * message.
 */
package com.example.lawyer_consult_android.module.mine.settingbell;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.BellMsgBean;
import com.example.lawyer_consult_android.bean.BellMsgListBean;

import java.util.Map;

public interface BellContract {
    interface IView extends BaseView {
        void getBellMsgsSuccess(BellMsgListBean bellMsgListBean);
        /**
         * Receives the message bean used to open the detail screen.
         */
        void msgReadSuccess(BellMsgBean bellMsgBean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getBellMsgs(Map<String, Object> map);
        void msgRead(Map<String,Object> map);
    }
}
