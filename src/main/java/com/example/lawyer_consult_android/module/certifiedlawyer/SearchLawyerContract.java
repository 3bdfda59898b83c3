/*
 * Pairs the search view callback with the presenter request: searchlaw takes the query map, and a
 * successful result comes back through searchlawSuccess.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.base.BaseView;
import com.example.lawyer_consult_android.bean.SearchLawyerBean;

import java.util.Map;

public interface SearchLawyerContract  {
    interface IView extends BaseView {
        void searchlawSuccess(SearchLawyerBean searchLawyerBean);
    }
    interface IPresenter extends BasePresenter<IView> {
        void searchlaw(Map<String, Object> map);
    }
}
