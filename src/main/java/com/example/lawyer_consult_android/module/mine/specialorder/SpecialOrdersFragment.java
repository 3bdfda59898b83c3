/*
 * Shows a paged list of special orders for the order type given to newInstance, and lets the user
 * cancel or pay for an order, or phone support. initConfig puts the type into a shared request map
 * as sp_status. initDataByNet adds the current page and asks the presenter for the list, and
 * getOrderListSuccess replaces or appends the adapter rows and advances pageNum until totalPage is
 * reached. Pull-to-refresh, a payment success and a type-2 EventBus message each reset paging to
 * page 1 before reloading. Payment starts in a popup that fetches order details. payByWx and
 * payByAli turn those details into payment parameters, and the Alipay result comes back through
 * mHandler.
 */
package com.example.lawyer_consult_android.module.mine.specialorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.bean.KefuBean;
import com.example.lawyer_consult_android.bean.OrderDetailsBean;
import com.example.lawyer_consult_android.bean.SpecialOrdersBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.adapter.KefuAdapter03;
import com.example.lawyer_consult_android.module.adapter.SpecialOrdersAdapter;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;
import com.example.weixinlib.WeixinUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the MVP view for SpecialOrdersPresenter, as its own EasyPermissions callback for the
 * dial permission, as the empty-state listener for the load-more footer, and as the WeChat payment
 * result listener.
 */
public class SpecialOrdersFragment extends BaseFragment<SpecialOrdersPresenter> implements SpecialOrdersContract.IView, EasyPermissions.PermissionCallbacks, DataEmptyListener, WeixinUtils.OnResultListener {

    @BindView(R.id.smrv_fragment)
    SwipeMenuRecyclerView smrvFragment;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Order status filter read from the arguments in onCreate. It stays 0 when no arguments were
     * set.
     */
    private int orderType;
    /**
     * Request parameters shared by every list call. sp_status is set once in initConfig, and page
     * is overwritten before each request.
     */
    private Map<String, Object> map = new HashMap<>();
    private SpecialOrdersAdapter specialOrdersAdapter;
    /**
     * Next page to request. It starts at 1 and only getOrderListSuccess advances it, after a page
     * arrives and more pages remain.
     */
    private int pageNum;
    /**
     * Replaced by the server's total page count on every list response. The reset paths set it to
     * Integer.MAX_VALUE.
     */
    private int totalPage;
    private PopupWindow popupWindow;
    private DefineLoadMoreView defineLoadMoreView;
    /**
     * Cancel-confirmation dialog. It is built once and shown again on later calls, and it is
     * dismissed on cancel success and on any error.
     */
    private Dialog dialog;
    private PopupWindow pwKefu;
    // 当前待取消的订单 id，供复用的确认对话框读取
    private long cancelSpId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // what 0 carries the Alipay result map from callAliPay. what 1 is not handled and
            // falls through to return false.
            switch (msg.what) {
                case 0:
                    LogUtils.e("alipayResult", msg.obj);
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // code stays -1 for any status not listed below, and then no branch of the
                    // next switch runs.
                    int code = -1;

                    switch (map.get("resultStatus")) {
                        case "9000":
                            code = 0;
                            break;
                        case "4000":
                            code = 1;
                            break;
                        case "6001":
                            code = 2;
                            break;
                        case "6002":
                            code = 3;
                            break;
                    }
                    // Only code 0 reloads the list from page 1. Codes 1 and 2 do nothing, and code
                    // 3 shows a network-error toast. For example, resultStatus 6002 maps to code 3
                    // and shows the toast.
                    switch (code) {
                        case 0:

                            pageNum = 1;
                            totalPage = Integer.MAX_VALUE;

                            initDataByNet();
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            ToastUtil.show("网络连接出错");
                            break;
                    }

                    return true;
                case 1:
                    break;
            }
            return false;
        }
    });

    /**
     * Passes the type through the arguments Bundle, so it survives fragment re-creation. onCreate
     * reads it back under the same ORDER_TYPE key.
     */
    public static SpecialOrdersFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("ORDER_TYPE", orderType);
        SpecialOrdersFragment fragment = new SpecialOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            orderType = getArguments().getInt("ORDER_TYPE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smrv;
    }

    @Override
    protected SpecialOrdersPresenter createPresenter() {
        return new SpecialOrdersPresenter();
    }

    @Override
    protected void initConfig() {

        // Registers with EventBus so getEventBus receives messages. This is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        specialOrdersAdapter = new SpecialOrdersAdapter(this);

        pageNum = 1;
        totalPage = Integer.MAX_VALUE;

        // Set once. No later step changes sp_status, so every page request filters by the same
        // type.
        map.put("sp_status", orderType);
    }

    @Override
    protected void initView() {

        refresh.setRefreshEnabled(true);

        initRecyclerView();
    }

    /**
     * The footer is added only on the first call, guarded by isFirst, so a repeated call does not
     * add it twice. The load-more view, listener, layout and adapter are set on every call.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {

        if (defineLoadMoreView == null) {
            defineLoadMoreView = new DefineLoadMoreView(mContext);
            defineLoadMoreView.setNoDataListener(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Both VERTICAL constants equal 1, so this yields a vertical list. The WrongConstant
        // suppression on the method covers the use of the other class's constant.
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        if (isFirst) {
            isFirst = false;
            smrvFragment.addFooterView(defineLoadMoreView);
        }
        smrvFragment.setLoadMoreView(defineLoadMoreView);
        smrvFragment.setLoadMoreListener(mLoadMoreListener);

        smrvFragment.setLayoutManager(layoutManager);
        smrvFragment.setAdapter(specialOrdersAdapter);
        // Marks the list as not empty with more to load, so scrolling to the end fires
        // mLoadMoreListener.
        smrvFragment.loadMoreFinish(false, true);
    }

    /**
     * Requests pageNum, which getOrderListSuccess has already moved one past the last page it
     * loaded.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();
        }
    };

    /**
     * Guards the one-time footer addition in initRecyclerView.
     */
    private boolean isFirst = true;

    @Override
    protected void initDataByCache() {
        weixinUtils = new WeixinUtils(mContext, this);
    }

    @Override
    public void payByAli(OrderDetailsBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_money", bean.getData().getPay_money());
        params.put("good_name", bean.getData().getPro_name());
        params.put("good_id", bean.getData().getPro_id());
        params.put("order_no", bean.getData().getSp_order_sn());
        params.put("body", "2");
        params.put("cate_id", bean.getData().getCate_id());
        params.put("cate_name", bean.getData().getCate_name());
        params.put("client_id", bean.getData().getClient_id());
        params.put("client_name", bean.getData().getClient_name());
        params.put("content", bean.getData().getSp_content());
        mPresenter.payByAli(params);
    }

    @Override
    public void getKefuSuccess(KefuBean bean) {
        showKefu(bean);
    }

    @Override
    public void payByWxSuccess(WxPayBean bean) {
        weixinUtils.pay(bean.pareseBean());
    }

    @Override
    public void payByWx(OrderDetailsBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_money", bean.getData().getPay_money());
        params.put("good_name", bean.getData().getPro_name());
        params.put("good_id", bean.getData().getPro_id());
        params.put("order_no", bean.getData().getSp_order_sn());
        params.put("body", "2");
        params.put("cate_id", bean.getData().getCate_id());
        params.put("cate_name", bean.getData().getCate_name());
        params.put("client_id", bean.getData().getClient_id());
        params.put("client_name", bean.getData().getClient_name());
        params.put("content", bean.getData().getSp_content());
        mPresenter.payByWx(params);
    }

    @Override
    protected void initDataByNet() {
        map.put("page", pageNum);
        mPresenter.getOrderList(map, false);
    }

    @Override
    protected void initListener() {

        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {

                pageNum = 1;
                totalPage = Integer.MAX_VALUE;

                initDataByNet();
            }
        });
    }

    /**
     * Resets to page 1 like the other reload paths, but sends the request with true instead of
     * going through initDataByNet. It runs after a cancel succeeds and on a type-2 event.
     */
    public void refreshData() {
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;

        map.put("page", pageNum);
        mPresenter.getOrderList(map, true);
    }

    @Subscribe
    public void getEventBus(EMessage message) {
        // Any EMessage whose type is not 2 is ignored.
        if (message.getType() == 2) {
            refreshData();
        }
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    public void getOrderListSuccess(SpecialOrdersBean result) {

        refresh.finishRefresh(true);
        totalPage = result.getPage().getTotalPages();

        // With no data the list is marked empty with no more pages. Page 1 clears the earlier rows;
        // on later pages the adapter keeps them.
        if (result.getData() == null) {
            if (pageNum == 1) {
                specialOrdersAdapter.setNewData(null);
            }
            smrvFragment.loadMoreFinish(true, false);
            return;
        }

        if (pageNum == 1) {
            specialOrdersAdapter.setNewData(result.getData());
        } else {
            specialOrdersAdapter.addData(result.getData());
        }

        if (pageNum < totalPage) {
            specialOrdersAdapter.notifyDataSetChanged();
            pageNum++;
            smrvFragment.loadMoreFinish(false, true);
        } else {
            smrvFragment.loadMoreFinish(false, false);
        }
    }

    @Override
    public void callAliPay(final String orderInfo) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                LogUtils.e("payByAli", "orderInfo = " + orderInfo);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void cancelOrderSuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        refreshData();
    }

    /**
     * Builds a new payment popup for item on each call, replacing popupWindow. paySele starts at
     * 0, the WeChat row, and the two rows switch it between 0 and 1.
     */
    public void showPayType(final SpecialOrdersBean.DataBean item) {
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type).createPopwin(new PopwinUtils.InitPopwind() {
            private TextView tvCancel;
            private TextView tvMoney;

            private LinearLayout llWechatPay;
            private ImageView ivSel01;

            private LinearLayout llAliPay;
            private ImageView ivSel02;

            private Button btnPay;

            private int paySele = 0;

            @SuppressLint("SetTextI18n")
            @Override
            protected void initView(View view) {
                tvCancel = view.findViewById(R.id.tv_cancel);
                tvMoney = view.findViewById(R.id.tv_money);
                llWechatPay = view.findViewById(R.id.ll_wechat_pay);
                ivSel01 = view.findViewById(R.id.iv_sel_01);
                llAliPay = view.findViewById(R.id.ll_ali_pay);
                ivSel02 = view.findViewById(R.id.iv_sel_02);
                btnPay = view.findViewById(R.id.btn_pay);

                tvMoney.setText("20.00");
            }

            @Override
            public void initListener() {
                super.initListener();

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                llWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swaps the check icons only when the selection actually changes.
                        if (paySele != 0) {
                            paySele = 0;
                            ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                            ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
                        }
                    }
                });

                llAliPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (paySele != 1) {
                            paySele = 1;
                            ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                            ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                        }
                    }
                });

                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for the item's order details, passing 1 when the WeChat row is
                        // selected and 2 for the Alipay row. Then it closes the popup.
                        switch (paySele) {
                            case 0:
                                Map<String, Object> params = new HashMap<>();
                                params.put("sp_id", item.getSp_id());
                                mPresenter.getOrderDetails(params, 1);
                                break;
                            case 1:
                                Map<String, Object> params2 = new HashMap<>();
                                params2.put("sp_id", item.getSp_id());
                                mPresenter.getOrderDetails(params2, 2);
                                break;
                        }

                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showError(String errorMsg, String msg) {

        refresh.finishRefresh(true);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (msg.equals("暂无数据")) {
            smrvFragment.loadMoreFinish(true, false);
        } else {
            super.showError(errorMsg, msg);
        }
    }

    /**
     * Stores sp_id in cancelSpId before anything else, because the dialog is created once and its
     * confirm listener reads the field at click time. That lets later calls with other ids reuse
     * the same dialog. On the first call only createLoadingDialog runs here.
     */
    public void showDialogSureCancel(final long sp_id) {
        cancelSpId = sp_id;
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_adopt, R.id.ll_diolog, new DialogUtils.InitInterface() {
                private TextView tvDialogMsg;
                private TextView tvCancel;
                private TextView tvSure;

                @Override
                protected void initView(View view) {
                    tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
                    tvCancel = view.findViewById(R.id.tv_cancel);
                    tvSure = view.findViewById(R.id.tv_sure);

                    tvDialogMsg.setText("确认取消订单？");
                }

                @Override
                public void initListener() {
                    super.initListener();

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A fresh local map keeps the shared list request map unchanged. The
                            // dialog stays open until cancelOrderSuccess or showError dismisses
                            // it.
                            Map<String, Object> map = new HashMap<>();
                            map.put("sp_id", cancelSpId);
                            mPresenter.cancelOrder(map);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 动态权限
     */
    private String[] callPermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };
    /**
     * Request code that onPermissionsGranted matches to open the dialer once the user grants the
     * permission.
     */
    private final int CALL_PHONE = 1003;
    /**
     * Number to dial. callKefu sets it before the permission check, so both the immediate path and
     * the granted callback use it.
     */
    private String kefuTel = "";

    /**
     * When CALL_PHONE is already granted, it opens the dialer at tel:kefuTel. Otherwise it
     * requests the permission, and the dialer opens from onPermissionsGranted.
     */
    private void getCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mContext, callPermissions)) {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + kefuTel);
            intent.setData(data);
            mContext.startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the platform result to EasyPermissions, which calls back onPermissionsGranted
        // or onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case CALL_PHONE:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + kefuTel);
                intent.setData(data);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, for any request code, only shows a toast.
        ToastUtil.show("请同意相关权限，否则功能无法使用");
    }

    /**
     * 显示客服列表
     */
    public void showKefu() {
        // The first call asks the presenter for the support list, which arrives through
        // getKefuSuccess and builds pwKefu. Later calls reuse that popup.
        if (pwKefu == null) {
            mPresenter.getKefu();
        } else {
            // Dims the activity before showing the popup at the bottom. requireNonNull throws if
            // the fragment is no longer attached.
            ScreenUtils.lightoff(Objects.requireNonNull(getActivity()));
            pwKefu.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds pwKefu once from bean. The list adapter receives this fragment together with the
     * data.
     */
    private void showKefu(final KefuBean bean) {
        pwKefu = new PopwinUtils(mContext, R.layout.popwin_kefu).createPopwin(new PopwinUtils.InitPopwind() {
            private TextView tvCancel;
            private RecyclerView rvKefu;

            @Override
            protected void initView(View view) {
                tvCancel = view.findViewById(R.id.tv_cancel);
                rvKefu = view.findViewById(R.id.rv_kefu);

                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
                rvKefu.setLayoutManager(layoutManager);
                rvKefu.setAdapter(new KefuAdapter03(bean, SpecialOrdersFragment.this));
            }

            @Override
            public void initListener() {
                super.initListener();
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pwKefu != null && pwKefu.isShowing()) {
                            pwKefu.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Closes the support popup first, then dials kefu_tel, asking for the call permission if
     * needed.
     */
    public void callKefu(String kefu_tel) {
        this.kefuTel = kefu_tel;
        if (pwKefu != null && pwKefu.isShowing()) {
            pwKefu.dismiss();
        }
        getCallPhonePermission();
    }

    @Override
    public void showDataEmptyStyle() {
        llNodataShow.setVisibility(View.VISIBLE);
        tvNodata.setText("暂无订单");
        ivNodata.setImageResource(R.mipmap.pic_emptypage_nonearticle);

        smrvFragment.setVisibility(View.GONE);
    }

    @Override
    public void showHaveDataStyle() {
        llNodataShow.setVisibility(View.GONE);
        smrvFragment.setVisibility(View.VISIBLE);
    }

    // 微信支付
    private WeixinUtils weixinUtils;

    // 支付回调
    @Override
    public void onSuccess(int type, Object result) {
        // Any successful payment result, whatever its type, reloads the list from page 1 through
        // initDataByNet.
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;

        initDataByNet();
    }

    @Override
    public void onFailure(int type, String errMsg) {
        ToastUtil.show("支付失败");
    }
}
