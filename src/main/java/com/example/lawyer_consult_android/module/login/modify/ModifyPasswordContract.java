/*
 * Pairs the password screen's presenter, which takes ready-built form maps, with view callbacks
 * that report success without data.
 */
package com.example.lawyer_consult_android.module.login.modify;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;

import java.util.Map;

public interface ModifyPasswordContract {
    interface IView extends BaseView {
        void getQRCodeSuccess();

        void modifyPasswordSuccess();
    }

    interface IPresenter extends BasePresenter<IView> {
        void getQRCode(Map<String, Object> map);

        void modifyPassword(Map<String, Object> map);
    }
}
