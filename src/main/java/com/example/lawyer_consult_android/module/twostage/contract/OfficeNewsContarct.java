/*
 * Couples a news view with its presenter. The view also implements DataEmptyListener, so it can be
 * told when there are no records. Loading finishes through initNewsRecordsFinish, and refreshList
 * leads to refreshNewsList.
 */
package com.example.lawyer_consult_android.module.twostage.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.litepal.OfficeLawyerNews;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;

import java.util.List;

public interface OfficeNewsContarct {
    interface IView extends BaseView, DataEmptyListener {
        void initNewsRecordsFinish();

        void refreshNewsList() ;
    }
    interface IPresenter extends BasePresenter<IView>{
        /**
         *   初始化消息
         */
        void initNewsRecords();

        /**
         * 获取消息历史记录
         */
        List<OfficeLawyerNews> getNewsRecordsFromData();

        /**
         * 刷新
         */
        void refreshList();
    }

}
