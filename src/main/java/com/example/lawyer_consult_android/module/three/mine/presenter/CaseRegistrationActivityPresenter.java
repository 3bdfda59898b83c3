/*
 * Drives a case-registration screen in which the user picks a case type and a city from two-level
 * drop-down pickers and then submits free text with both chosen ids. Each picker is built lazily
 * on first open: the top-level list is fetched, then the children of its first entry, and only
 * then is the popup created and shown. The presenter registers itself as both popups' click
 * listener. Level-1 clicks load more child lists into the popup, and level-2 clicks record the
 * chosen id and update the view's label. submit refuses to post until both ids have been set.
 */
package com.example.lawyer_consult_android.module.three.mine.presenter;

import android.app.Activity;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AddressListBean;
import com.example.lawyer_consult_android.bean.AddressListChildBean;
import com.example.lawyer_consult_android.bean.DetailsBean;
import com.example.lawyer_consult_android.bean.SeekWriteChildBean;
import com.example.lawyer_consult_android.bean.SeekWriteListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.mine.activity.ProtocolActivity;
import com.example.lawyer_consult_android.module.three.mine.contract.CaseRegistrationActivityContract;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.popup.SelectAddressPopupWindow;
import com.example.lawyer_consult_android.weiget.popup.SelectCaseSourcePopupWindow;

import java.util.List;

public class CaseRegistrationActivityPresenter extends RxPresenter<CaseRegistrationActivityContract.IView> implements CaseRegistrationActivityContract.IPresenter, SelectCaseSourcePopupWindow.OnSeekListClick, SelectAddressPopupWindow.OnSeekListClick {
    /**
     * Each popup is null until its second load step succeeds, and is reused for every later open,
     * so its lists are fetched only once.
     */
    private SelectCaseSourcePopupWindow caseTypePopupWindow;
    private SelectAddressPopupWindow addressPopupWindow;
    /**
     * -1 means nothing chosen yet. typeId and cityId are only set by clickCaseLevel02 and
     * clickCityLevel02, and submit checks both against -1.
     */
    private long typeId = -1;
    private long cityId = -1;

    @Override
    public void showCaseTypePopwin() {
        // If the popup already exists it is simply shown under the view's anchor; otherwise the
        // two-step load runs and shows the popup when it finishes.
        if (caseTypePopupWindow != null) {
            caseTypePopupWindow.showAsDropDown(mView.getTypePopwinTop());
        } else {
            initCaseType01();
        }
    }

    @Override
    public void showSelectCityPopwin() {
        if (addressPopupWindow != null) {
            addressPopupWindow.showAsDropDown(mView.getCityPopwinTop());
        } else {
            initCitySelect01();
        }
    }

    /**
     * First step of the city picker: fetches the top-level address list and stops with a toast if
     * it is empty, because the next step needs its first entry.
     */
    private void initCitySelect01() {
        addSubscription(ThreeApi.mApi.getAddressList().compose(HttpResultHandler.transformer()), new HttpResultObserver<AddressListBean>(mView, mContext) {
            @Override
            public void onNext(AddressListBean addressListBean) {
                if (addressListBean.getAdress_list().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                initCitySelect02(addressListBean);
            }
        });
    }

    /**
     * Second step: fetches the children of the first top-level entry so the popup opens with that
     * entry's second level already filled.
     */
    private void initCitySelect02(AddressListBean addressListBean) {
        addSubscription(ThreeApi.mApi.getAddressListChild(addressListBean.getAdress_list().get(0).getProvince_id()).compose(HttpResultHandler.transformer()), new HttpResultObserver<AddressListChildBean>(mView, mContext) {


            @Override
            public void onNext(AddressListChildBean addressListChildBean) {
                if (addressListChildBean.getAdress_list_child().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                // A second tap before the first load finished starts a second chain. This check
                // makes the later one return, so only one popup is created and listened to.
                if (addressPopupWindow != null) {
                    return;
                }
                addressPopupWindow = new SelectAddressPopupWindow(((Activity) mContext), addressListBean.getAdress_list());
                addressPopupWindow.setOnSeekListClick(CaseRegistrationActivityPresenter.this);
                // Preloads the second level under the first province id; the children of other
                // entries are fetched later by clickCityLevel01.
                addressPopupWindow.addLevel02List(addressListBean.getAdress_list().get(0).getProvince_id(), addressListChildBean.getAdress_list_child());
                addressPopupWindow.showAsDropDown(mView.getCityPopwinTop());
            }
        });
    }

    /**
     * Same two-step pattern as the city picker, using the case category list and the children of
     * its first cate_id.
     */
    private void initCaseType01() {
        addSubscription(ThreeApi.mApi.getSeekWriteList().compose(HttpResultHandler.transformer()), new HttpResultObserver<SeekWriteListBean>(mView, mContext) {
            @Override
            public void onNext(SeekWriteListBean seekWriteListBean) {
                if (seekWriteListBean.getCate().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                initCaseType02(seekWriteListBean);
            }
        });
    }

    private void initCaseType02(SeekWriteListBean seekWriteListBean) {
        addSubscription(ThreeApi.mApi.getSeekWriteChild(seekWriteListBean.getCate().get(0).getCate_id()).compose(HttpResultHandler.transformer()), new HttpResultObserver<SeekWriteChildBean>(mView, mContext) {
            @Override
            public void onNext(SeekWriteChildBean seekWriteChildBean) {
                if (seekWriteChildBean.getCate().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                if (caseTypePopupWindow != null) {
                    return;
                }
                caseTypePopupWindow = new SelectCaseSourcePopupWindow(((Activity) mContext), seekWriteListBean.getCate());
                caseTypePopupWindow.setOnSeekListClick(CaseRegistrationActivityPresenter.this);
                caseTypePopupWindow.addLevel02List(seekWriteListBean.getCate().get(0).getCate_id(), seekWriteChildBean.getCate());
                caseTypePopupWindow.showAsDropDown(mView.getTypePopwinTop());
            }
        });
    }

    /**
     * Requires a case type first, then a city. For example, with a type picked but cityId still
     * -1, only the city toast is shown and nothing is posted.
     */
    @Override
    public void submit(String siteText) {
        if (-1 == typeId) {
            ToastUtil.show("请先选择案件类型");
            return;
        }

        if (-1 == cityId) {
            ToastUtil.show("请先选择城市");
            return;
        }

        // On success the hosting activity is closed, so mContext must be an Activity here.
        addSubscription(ThreeApi.mApi.mellitusPostSite(siteText, cityId, typeId).compose(HttpResultHandler.transformer()), new HttpResultObserver<List<String>>(mView, mContext) {
            @Override
            public void onNext(List<String> strings) {
                ToastUtil.show("提交成功");
                ((Activity) mContext).finish();
            }
        }.setShowDialog(true, "正在提交..."));
    }

    @Override
    public void getScoringDetail() {
        // Fetches detail content and opens ProtocolActivity with it, passing the fixed value 5.
        addSubscription(ThreeApi.mApi.getScoringDetail().compose(HttpResultHandler.transformer()), new HttpResultObserver<DetailsBean>(mView, mContext) {
            @Override
            public void onNext(DetailsBean detailsBean) {
                ProtocolActivity.open(mContext, 5, detailsBean.getContent());
            }
        }.setShowDialog(true, ""));
    }

    @Override
    public void clickCaseLevel01(long parentId) {
        // Called by the case popup when a top-level entry is clicked. It loads that entry's
        // children and hands them to the existing popup under parentId, and an empty result only
        // shows a toast.
        addSubscription(ThreeApi.mApi.getSeekWriteChild(parentId).compose(HttpResultHandler.transformer()), new HttpResultObserver<SeekWriteChildBean>(mView, mContext) {
            @Override
            public void onNext(SeekWriteChildBean seekWriteChildBean) {
                if (seekWriteChildBean.getCate().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                caseTypePopupWindow.addLevel02List(parentId, seekWriteChildBean.getCate());
            }
        });
    }

    @Override
    public void clickCaseLevel02(long type_id, String cateName) {
        // Stores the leaf id that submit will send and shows the chosen name in the view.
        this.typeId = type_id;
        mView.setCaseTypeText(cateName);
    }

    @Override
    public void clickCityLevel01(long parentId) {
        // City counterpart of clickCaseLevel01: loads the clicked province's children into the
        // existing address popup.
        addSubscription(ThreeApi.mApi.getAddressListChild(parentId).compose(HttpResultHandler.transformer()), new HttpResultObserver<AddressListChildBean>(mView, mContext) {

            @Override
            public void onNext(AddressListChildBean addressListChildBean) {
                if (addressListChildBean.getAdress_list_child().size() == 0) {
                    ToastUtil.show("数据缺失");
                    return;
                }
                addressPopupWindow.addLevel02List(parentId, addressListChildBean.getAdress_list_child());
            }
        });
    }

    @Override
    public void clickCityLevel02(long cateId, String cityName) {
        // The chosen leaf id becomes cityId for submit.
        cityId = cateId;
        mView.setCityText(cityName);
    }
}
