/*
 * Pairs the presenter and view interfaces for the profile screen, where each request method on
 * IPresenter has a matching success callback on IView that receives the parsed bean. getKefu and
 * getKefu02 both deliver a KefuBean but report to separate callbacks, so the view can respond to
 * each differently.
 */
package com.example.lawyer_consult_android.module.mine;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.BellMsgListBean;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.MineBean;

import java.util.Map;

public interface MineContract {

    interface IPresenter extends BasePresenter<IView>{
        void getMineData();
        void getKefu();
        void getKefu02();
        void getBellMsgs(Map<String,Object> params);
    }
    interface IView extends BaseView{
        void getUserDataSuccess(MineBean bean);
        void getKefuSuccess(KefuBean kefuBean);
        void getKefu02Success(KefuBean kefuBean);
        void getBellMsgsSuccess(BellMsgListBean bellMsgListBean);
    }
}
