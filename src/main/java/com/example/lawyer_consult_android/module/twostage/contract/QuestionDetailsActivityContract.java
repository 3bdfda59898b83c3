/*
 * Loads a question's details for a given seek and user id. The presenter fills the view's list and
 * refresh control and reports the lawyer count and asking user.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface QuestionDetailsActivityContract {
    interface IView extends BaseView{
        void initDataSuccess(int lawyerCount, OpenSeekBean.DataBean.UserBean seekUser);

        RecyclerView getRv();

        SmartRefreshLayout getRefresh();
    }
    interface IPresenter extends BasePresenter<IView>{
        /**
         * Both ids are longs, matching the long seek_id and user_id in the beans.
         */
        void initLayout(long seekId, long userId);
    }
}
