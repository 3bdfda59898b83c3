/*
 * Presenter for a paged case-source list filtered by case type and city, with two drop-down
 * pickers for those filters. initRv wires the RecyclerView and pull-to-refresh, then starts a
 * chain of four requests in which each one starts only from the previous one's onNext. The chain
 * fetches level-1 types, the first type's children, the provinces, then the first province's
 * cities. It sets default caseTypeId and cityId, builds both popups and loads page 1. Picker
 * callbacks either fill a popup's second level or change a filter and trigger a refresh. page,
 * caseTypeId and cityId are shared by every list request.
 */
package com.example.lawyer_consult_android.module.three.casesource.presenter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.lawyer_consult_android.base.RxPresenter;
import com.example.lawyer_consult_android.bean.AddressListBean;
import com.example.lawyer_consult_android.bean.AddressListChildBean;
import com.example.lawyer_consult_android.bean.MellitusListBean;
import com.example.lawyer_consult_android.bean.SeekWriteChildBean;
import com.example.lawyer_consult_android.bean.SeekWriteListBean;
import com.example.lawyer_consult_android.http.observer.HttpResultObserver;
import com.example.lawyer_consult_android.http.response.HttpResultHandler;
import com.example.lawyer_consult_android.module.three.ThreeApi;
import com.example.lawyer_consult_android.module.three.adapter.CaseSourceAdapter;
import com.example.lawyer_consult_android.module.three.casesource.contract.CaseSourceFragmentContract;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.popup.SelectAddressPopupWindow;
import com.example.lawyer_consult_android.weiget.popup.SelectCaseSourcePopupWindow;

import java.util.List;

public class CaseSourceFragmentPresenter extends RxPresenter<CaseSourceFragmentContract.IView> implements CaseSourceFragmentContract.IPresenter, SelectCaseSourcePopupWindow.OnSeekListClick, SelectAddressPopupWindow.OnSeekListClick {


    private CaseSourceAdapter mCaseSourceAdapter;
    private SelectCaseSourcePopupWindow mSelectCaseSourcePopupWindow;
    private SelectAddressPopupWindow mSelectAddressPopupWindow;

    /**
     * Both filter ids stay 0 until the startup chain or a picker callback sets them.
     */
    private long caseTypeId = 0;
    private long cityId = 0;
    /**
     * Next page to request: 1 means the list will be replaced, and higher values append.
     */
    private int page = 1;


    @Override
    public void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(manager);
        mView.getRv().setAdapter(mCaseSourceAdapter = new CaseSourceAdapter());

        // Load-more reuses the current page and filters; page was already advanced after the last
        // non-empty result.
        mView.getRefresh().setOnLoadMoreListener(refreshLayout -> initData());
        mView.getRefresh().setOnRefreshListener(refreshLayout -> {
            page = 1;
            // The adapter is cleared and page reset before fetching, so the page-1 branch of
            // initData replaces the list instead of appending.
            mCaseSourceAdapter.setNewData(null);
            // If either popup is missing, the startup chain never finished, so refresh reruns it
            // to get default filters before listing.
            if (mSelectCaseSourcePopupWindow == null || mSelectAddressPopupWindow == null) {
                initData01();
            } else {
                initData();
            }
        });
        initData01();
    }

    /**
     * First step of the startup chain. An empty level-1 type list stops the chain with a toast and
     * ends the refresh spinner, so no popups are built.
     */
    private void initData01() {
        addSubscription(ThreeApi.mApi.getSeekWriteList().compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SeekWriteListBean>(mView, mContext) {
                    @Override
                    public void onNext(SeekWriteListBean bean) {
                        if (bean.getCate().size() == 0) {
                            ToastUtil.show("数据缺失");
                            mView.getRefresh().finishRefresh();
                        } else {
                            initData02(bean);
                        }
                    }
                });
    }

    private void initData02(SeekWriteListBean bean01) {
        // Only the first level-1 type is expanded; its id is also passed to addLevel02List later,
        // so that popup opens with that branch filled.
        addSubscription(ThreeApi.mApi.getSeekWriteChild(bean01.getCate().get(0).getCate_id()).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SeekWriteChildBean>(mView, mContext) {
                    @Override
                    public void onNext(SeekWriteChildBean bean02) {
                        if (bean02.getCate().size() == 0) {
                            ToastUtil.show("数据缺失");
                            mView.getRefresh().finishRefresh();
                        } else {
                            // The first child of the first type becomes the default case-type
                            // filter.
                            caseTypeId = bean02.getCate().get(0).getCate_level_id();
                            initData03(bean01, bean02);
                        }
                    }
                });
    }

    private void initData03(SeekWriteListBean bean01, SeekWriteChildBean bean02) {
        addSubscription(ThreeApi.mApi.getAddressList().compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AddressListBean>(mView, mContext) {
                    @Override
                    public void onNext(AddressListBean bean03) {
                        if (bean03.getAdress_list().size() == 0) {
                            ToastUtil.show("数据缺失");
                            mView.getRefresh().finishRefresh();
                        } else {
                            initData04(bean01, bean02, bean03);
                        }
                    }
                });
    }

    private void initData04(SeekWriteListBean bean01, SeekWriteChildBean bean02, AddressListBean bean03) {
        // Mirrors the type steps: the first province is expanded, and its first city supplies the
        // default cityId.
        addSubscription(ThreeApi.mApi.getAddressListChild(bean03.getAdress_list().get(0).getProvince_id()).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AddressListChildBean>(mView, mContext) {
                    @Override
                    public void onNext(AddressListChildBean bean04) {
                        if (bean04.getAdress_list_child().size() == 0) {
                            ToastUtil.show("数据缺失");
                            mView.getRefresh().finishRefresh();
                        } else {
                            cityId = bean04.getAdress_list_child().get(0).getCity_id();
                            initDataAll(bean01, bean02, bean03, bean04);
                        }
                    }
                });
    }

    private void initDataAll(SeekWriteListBean bean01, SeekWriteChildBean bean02, AddressListBean bean03, AddressListChildBean bean04) {
        // The cast requires mContext to be an Activity, or a ClassCastException is thrown. Both
        // popups exist only from here on, and this is what the refresh listener's null check
        // tests.
        mSelectCaseSourcePopupWindow = new SelectCaseSourcePopupWindow((Activity) mContext, bean01.getCate());
        mSelectCaseSourcePopupWindow.setOnSeekListClick(this);
        mSelectCaseSourcePopupWindow.addLevel02List(bean01.getCate().get(0).getCate_id(), bean02.getCate());
        // The labels show the same first entries whose ids became the default filters, so the text
        // matches the query.
        mView.setCaseTypeText(bean02.getCate().get(0).getCate_lavel_name());

        mSelectAddressPopupWindow = new SelectAddressPopupWindow((Activity) mContext, bean03.getAdress_list());
        mSelectAddressPopupWindow.setOnSeekListClick(this);
        mSelectAddressPopupWindow.addLevel02List(bean03.getAdress_list().get(0).getProvince_id(), bean04.getAdress_list_child());
        mView.setCityText(bean04.getAdress_list_child().get(0).getChid_name());

        initData();
    }

    private void initData() {
        // Requests 20 items for the current page, city and case type.
        addSubscription(ThreeApi.mApi.getMellitusList(20, page, cityId, caseTypeId).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<List<MellitusListBean>>(mView, mContext) {
                    @Override
                    public void onNext(List<MellitusListBean> obj) {
                        // Both the refresh and the load-more indicators are stopped, since this
                        // observer serves both gestures.
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();

                        // On page 1 the result replaces the list, and load-more is enabled only if
                        // something came back. For example, 20 items give page 2 with load-more
                        // on, while 0 items leave page at 1 with load-more off.
                        if (page == 1) {
                            mCaseSourceAdapter.setNewData(obj);
                            mView.getRefresh().setEnableLoadMore(obj.size() != 0);
                            if (obj.size() != 0) {
                                page++;
                            }
                        } else {
                            // On later pages an empty result disables load-more and leaves page
                            // unchanged. Otherwise the items are appended and page advances, so 20
                            // items on page 2 lead to a request for page 3 next time.
                            if (obj.size() == 0) {
                                mView.getRefresh().setEnableLoadMore(false);
                            } else {
                                page++;
                                mCaseSourceAdapter.addData(obj);
                                mView.getRefresh().setEnableLoadMore(true);
                            }
                        }

                    }
                });
    }


    @Override
    public void showCaseTypePopwin() {
        // Before the startup chain completes the popup is null and the tap does nothing.
        if (mSelectCaseSourcePopupWindow != null) {
            mSelectCaseSourcePopupWindow.showAsDropDown(mView.getPWTopView());
        }
    }

    @Override
    public void showSelectAddressPopwin() {
        if (mSelectAddressPopupWindow != null) {
            mSelectAddressPopupWindow.showAsDropDown(mView.getPWTopView());
        }
    }

    /**
     * Called by the type popup when a level-1 entry is picked; its children are fetched and added
     * under seek_id. An empty child list only shows a toast.
     */
    @Override
    public void clickCaseLevel01(long seek_id) {
        addSubscription(ThreeApi.mApi.getSeekWriteChild(seek_id).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<SeekWriteChildBean>(mView, mContext) {
                    @Override
                    public void onNext(SeekWriteChildBean obj) {
                        if (obj.getCate().size() == 0) {
                            ToastUtil.show("数据缺失");
                        } else {
                            mSelectCaseSourcePopupWindow.addLevel02List(seek_id, obj.getCate());
                        }
                    }
                });
    }

    @Override
    public void clickCaseLevel02(long cate_id, String str) {
        // The id is assigned before autoRefresh, so the reload run by the refresh listener, which
        // resets page to 1, queries with the new type.
        caseTypeId = cate_id;
        mView.getRefresh().autoRefresh();
        mView.setCaseTypeText(str);
    }

    @Override
    public void clickCityLevel01(long city_id) {
        addSubscription(ThreeApi.mApi.getAddressListChild(city_id).compose(HttpResultHandler.transformer()),
                new HttpResultObserver<AddressListChildBean>(mView, mContext) {
                    @Override
                    public void onNext(AddressListChildBean obj) {
                        if (obj.getAdress_list_child().size() == 0) {
                            ToastUtil.show("数据缺失");
                        } else {
                            mSelectAddressPopupWindow.addLevel02List(city_id, obj.getAdress_list_child());
                        }
                    }
                });
    }

    @Override
    public void clickCityLevel02(long city_id, String str) {
        // As with the case type, cityId is set before autoRefresh so the reload filters by the
        // newly picked city.
        cityId = city_id;
        mView.getRefresh().autoRefresh();
        mView.setCityText(str);
    }
}
