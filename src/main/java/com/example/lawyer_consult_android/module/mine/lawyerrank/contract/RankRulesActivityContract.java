/*
 * Pairs a view that exposes a rich-text web view with a presenter whose getRules fetches the
 * ranking rules for that view to show.
 */
package com.example.lawyer_consult_android.module.mine.lawyerrank.contract;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.weiget.RichTextWebView;

public interface RankRulesActivityContract {
    interface IView extends BaseView{
        RichTextWebView getWv();
    }
    interface IPresenter extends BasePresenter<IView>{
        void getRules();
    }
}
