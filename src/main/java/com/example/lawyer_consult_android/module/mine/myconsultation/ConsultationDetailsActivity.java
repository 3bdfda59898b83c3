/*
 * Shows one consultation's detail screen, which takes one of two shapes depending on the server
 * reply. When the response carries a data object, the question is locked and a prompt offers to
 * unlock it by paying; otherwise the asker's header and a paged list of lawyer replies are shown.
 * Every load goes through initDataByNet to the presenter, whose callback picks the shape.
 * Pull-to-refresh, load-more, a finished payment and adopting a reply all re-enter that path.
 * Paying runs from the unlock dialog to a pay-type popup, then to the presenter for a WeChat or
 * Alipay order. The Alipay result comes back from a worker thread through aliHandler.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ConsultationDetailsBean;
import com.example.lawyer_consult_android.bean.MyConsultationsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.adapter.LawyerReplyAdapter;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.MyTextUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.example.weixinlib.WeixinUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：咨询详情 页面
 */
public class ConsultationDetailsActivity extends BaseActivity<MyConsultationsPresenter> implements MyConsultationsContract.IView,WeixinUtils.OnResultListener{

    /**
     * These view fields are filled by ButterKnife from the matching ids in the layout and are
     * usable only once binding has run.
     */
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    @BindView(R.id.civ_user_show)
    CircleImageView civUserShow;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_consultation_tag)
    TextView tvConsultationTag;
    @BindView(R.id.tv_cons_question)
    TextView tvConsQuestion;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.tv_locked)
    TextView tvLocked;
    @BindView(R.id.btn_unlock_now)
    Button btnUnlockNow;
    /**
     * Made visible together with the unlock prompt for a locked consultation;
     * getConsultationsInfoSuccess always shows either this or refresh, never both.
     */
    @BindView(R.id.ll_locked)
    LinearLayout llLocked;
    @BindView(R.id.smrv_reply)
    SwipeMenuRecyclerView smrvReply;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private LawyerReplyAdapter lawyerReplyAdapter;
    /**
     * Starts empty and is replaced by the SEEK_ID extra when an intent exists, which leaves it
     * null if that extra is absent. It is sent with every detail request and every adopt request.
     */
    private String seekId ="";//咨询id
    /**
     * Pay-type popup, built by showPayType on the first recharge tap and reused on later taps.
     */
    private PopupWindow popupWindow;
    /**
     * Unlock tips dialog, built once by showUnlockTips and reshown by onViewClicked.
     */
    private Dialog dialog;
    /**
     * Adopt confirmation dialog, rebuilt on every showIfAdapter call and dismissed by
     * useSeekSuccess or showError.
     */
    private Dialog dialog1;
    /**
     * Locked-state data from the last detail response, or null when the reply list is shown. The
     * pay button reads the order fields from it and only shows a toast while it is null.
     */
    private ConsultationDetailsBean.DataBean dataBean;
    /**
     * Page to request next, starting at 1 and reset to 1 by refresh and adopt.
     */
    private int pageNum;
    /**
     * Page count reported by the server. Integer.MAX_VALUE until a page arrives, so the first
     * pageNum < totalPage check in initRVInfo passes.
     */
    private int totalPage;
    /**
     * Created in initDataByCache with this activity as its result listener, so WeChat payment
     * outcomes arrive in onSuccess and onFailure.
     */
    private WeixinUtils weixinUtils;
    //加载更多列表
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Makes the same request as a refresh; initRVInfo has already advanced pageNum, so
            // this fetches the following page.
            initDataByNet();
        }
    };
    /**
     * True while the last request was a detail load and false after an adopt request. showError
     * reads it to decide whether to stop the refresh and load-more indicators.
     */
    private boolean isRefresh = true;
    /**
     * Built during construction on the main thread, so results posted from the Alipay worker
     * thread are handled on the UI thread, where views and toasts may be touched.
     */
    private Handler aliHandler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Code 0 is the only one callApiPaySuccess posts; its object is the map returned
                // by PayTask.payV2.
                case 0:
                    LogUtils.e("alipayResult",msg.obj);
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    aliPayResult(result);
                    return true;
                // Returning false leaves any other message to the handler's own handleMessage.
                default:
                    return false;
            }

        }
    });

    @Override
    protected MyConsultationsPresenter createPresenter() {
        return new MyConsultationsPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_consultation_details;
    }

    /**
     * Sets paging to page 1 with an unbounded page count and creates the adapter that
     * initRecyclerView later attaches.
     */
    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            seekId = intent.getStringExtra("SEEK_ID");
        }
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
        lawyerReplyAdapter = new LawyerReplyAdapter(this);
    }

    @Override
    protected void initView() {
        initTilte();
        refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    /**
     * Uses one DefineLoadMoreView as both footer and load-more indicator. It then calls
     * loadMoreFinish(false, true), meaning not empty and more to come, so reaching the end of the
     * list can trigger mLoadMoreListener.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvReply.addFooterView(defineLoadMoreView);
        smrvReply.setLoadMoreView(defineLoadMoreView);
        smrvReply.setLoadMoreListener(mLoadMoreListener);
        smrvReply.setLayoutManager(linearLayoutManager);
        smrvReply.setAdapter(lawyerReplyAdapter);
        smrvReply.loadMoreFinish(false, true);
    }

    private void initTilte() {
        title.setTvTitle("咨询详情");
        title.setBlueTheme(true);
    }

    @Override
    protected void initDataByCache() {
        weixinUtils = new WeixinUtils(mContext, this);
    }

    /**
     * Sets isRefresh again because every detail request passes through here, including load-more
     * and the reloads after paying or adopting.
     */
    @Override
    protected void initDataByNet() {
        isRefresh = true;
        Map<String, Object> paramas = new HashMap<>();
        paramas.put("seek_id", seekId);
        // pageNum is advanced only in initRVInfo after a page arrives, so load-more requests the
        // next page and a reload after paying requests the current one. Adopting resets to page 1.
        paramas.put("page", pageNum);
        mPresenter.getConsultationsInfo(paramas);
    }

    @Override
    protected void initListener() {

        // Resets paging before reloading, so initRVInfo replaces the adapter data rather than
        // appending to it.
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
               pageNum = 1;
               totalPage = Integer.MAX_VALUE;
               initDataByNet();
            }
        });
    }

    @Override
    public void getMyConsultationsSuccess(MyConsultationsBean beans) {

    }

    /**
     * Picks the screen shape from the response. A non-null data object shows the locked prompt and
     * hides the reply list. A null one shows the header from the user object and feeds the paged
     * replies to initRVInfo.
     */
    @Override
    public void getConsultationsInfoSuccess(ConsultationDetailsBean bean) {
        // Stored even when null, so the pay popup later sees that there is no order to pay.
        dataBean = bean.getData();
        if (dataBean != null) {
            llLocked.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            initInfo(dataBean);
        } else {
            llLocked.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            initHeaderInfo(bean.getUser());

            initRVInfo(bean);
        }
    }

    /**
     * Runs after a reply is adopted. It scrolls to the top, closes the confirm dialog, posts
     * EMessage(20) on the default EventBus for any subscribers, and reloads from page 1, which
     * also sets isRefresh back to true.
     */
    @Override
    public void useSeekSuccess() {
        scrollView.scrollTo(0,0);
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        ToastUtil.show("采纳成功");
        EventBus.getDefault().post(new EMessage(20));
        pageNum = 1;
        totalPage = Integer.MAX_VALUE;
        initDataByNet();
    }

    /**
     * Maps Alipay's resultStatus to a local code in two steps: 9000 becomes 0 and reloads, 4000
     * becomes 1, 6001 becomes 2 with no feedback, and 6002 becomes 3. Any other status, for
     * example 8000, keeps -100 and falls into the empty default branch.
     */
    public void aliPayResult(Map<String, String> result) {
        LogUtils.e("ALIRESULT", result.get("resultStatus"));

        int resultCode = -100;
        String resultStatus = result.get("resultStatus");
        switch (resultStatus) {
            case "9000":
                // 成功
                resultCode = 0;
                break;
            case "6002":
                // 网络连接出错
                resultCode = 3;
                break;
            case "6001":
                //用户点击取消
                resultCode = 2;
                break;
            case "4000":
                // 支付宝未安装
                resultCode = 1;
                break;

        }

        switch (resultCode) {
            case 0:
                // Payment went through. The reload lets the server's reply decide whether the
                // locked prompt is still shown.
                initDataByNet();
                break;
            case 1:
                // Status 4000 is treated as "not installed", but the installation check tells that
                // apart from other failures that report the same status.
                if (IsInstalledUtils.isAliPayInstalled(mContext)) {
                    ToastUtil.show("系统异常");
                } else {
                    ToastUtil.show("手机尚未安装支付宝");
                }
                break;
            case 2:
                break;
            case 3:
                ToastUtil.show("网络连接出错");
                break;
            default:

                break;
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true argument asks
     * the SDK to show its own loading indicator.
     */
    @Override
    public void callApiPaySuccess(AliPayBean bean) {
        final String orderInfo = bean.getOrderInfo();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConsultationDetailsActivity.this);
                LogUtils.e("payByAli", "orderInfo = " + orderInfo);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result goes to aliHandler instead of being handled here because this code
                // runs off the main thread.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                aliHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void callWxPaySuccess(WxPayBean bean) {
        // Hands the converted order to WeixinUtils; the outcome comes back later through onSuccess
        // or onFailure.
        weixinUtils.pay(bean.pareseBean());
    }

    @Override
    public void onSuccess(int tag, Object response) {
        // A WeChat payment finished; this reloads with the current pageNum.
        initDataByNet();
    }

    @Override
    public void onFailure(int errCode, String errorMsg) {
        // Shows the same failure toast whatever errCode is.
        ToastUtil.show("支付失败");

    }

    /**
     * Sends the adopt request for one reply, identified by its answer id, the consultation id and
     * its lawyer id. Clearing isRefresh first keeps a failure from touching the refresh and
     * load-more indicators. Success arrives in useSeekSuccess.
     */
    public void isAdapter(ConsultationDetailsBean.LawyerBean data) {
        isRefresh = false;
        Map<String, Object> params = new HashMap<>();
        params.put("answer_id", data.getAnswer_id());
        params.put("seek_id", seekId);
        params.put("law_id", data.getLaw_id());
        mPresenter.useSeek(params);
    }


    /**
     * Stops the pull-to-refresh as failed and re-arms load-more only when the failed request was a
     * detail load. The adopt dialog is dismissed in either case.
     */
    @Override
    public void showError(String code, String msg) {
        super.showError(code, msg);

        if (isRefresh) {
            refresh.finishRefresh(false);
            smrvReply.loadMoreFinish(false, true);
        }
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }

    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    /**
     * Fills the header from the locked data and builds the prompt text. The colored range starts
     * at index 2, just after the two-character prefix, and ends at 2 plus the digit count plus 1;
     * for a reply count of 12 that is 2 to 5.
     */
    @SuppressLint("SetTextI18n")
    private void initInfo(ConsultationDetailsBean.DataBean bean) {
        GlideUtils.setImageRes(mContext, bean.getUser_pic(), civUserShow, false);
        tvUserName.setText(bean.getUsername());
        tvTime.setText(MyDateUtil.stampToTime(bean.getUser_time()));
        tvConsultationTag.setText(bean.getCate_name());
        tvConsQuestion.setText(bean.getSeek_content());
        tvReplyCount.setText("律师回复(" + bean.getReply() + ")");
        String text = "已有" + bean.getReply() + "位优质律师愿意为您提供问题解决方案\n解锁与TA进一步私聊";
        // Turned into a string only to count its digits for the colored range.
        String replayCont = bean.getReply() + "";
        tvLocked.setText(MyTextUtils.setTextColor(2, 2 + replayCont.length() + 1, getResources().getColor(R.color.red_01), text));
    }

    /**
     * Ends the pull-to-refresh and records the page count, then replaces the adapter data on page
     * 1 or appends it on later pages. With totalPage 3, pages 1 and 2 move pageNum to 2 and then
     * 3. When page 3 arrives, 3 < 3 fails, so load-more is told there is nothing more and pageNum
     * stays 3.
     */
    private void initRVInfo(ConsultationDetailsBean bean) {
        refresh.finishRefresh(true);
        totalPage = bean.getPage().getTotalPages();
        // A null lawyer list is reported as empty with no more pages, and the items already in the
        // adapter stay as they are.
        if (bean.getLawyer() == null) {
            smrvReply.loadMoreFinish(true, false);
            return;
        }
        if (pageNum == 1) {
            lawyerReplyAdapter.setNewData(bean.getLawyer());
        } else {
            lawyerReplyAdapter.addData(bean.getLawyer());
        }

        if (pageNum < totalPage) {
            pageNum ++;
            smrvReply.loadMoreFinish(false, true);

        } else {
            smrvReply.loadMoreFinish(false, false);
        }

    }

    /**
     * Fills the same header fields as initInfo but reads them from the user object, taking the
     * date from create_time; the locked prompt is left unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void initHeaderInfo(ConsultationDetailsBean.UserBean bean) {

        GlideUtils.setImageRes(mContext, bean.getHead_pic(), civUserShow, false);
        tvUserName.setText(bean.getUsername());
        tvTime.setText(MyDateUtil.stampToTime(bean.getCreate_time()));
        tvConsQuestion.setText(bean.getSeek_content());
        tvConsultationTag.setText(bean.getCate_name());
        tvReplyCount.setText("律师回复(" + bean.getReply() + ")");
    }

    @OnClick(R.id.btn_unlock_now)
    public void onViewClicked() {
        if (dialog == null) {
            showUnlockTips();
        } else {
            dialog.show();
        }

    }

    /**
     * Its recharge button opens the pay-type popup and then closes this dialog. On first use
     * showPayType creates the popup; on later taps the screen is dimmed through
     * ScreenUtils.lightoff and the popup is shown at the bottom of the decor view.
     */
    private void showUnlockTips() {
        dialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_recharge_now, R.id.ll_diolog, new DialogUtils.InitInterface() {
            private TextView tvCancel;
            private TextView tvRecharge;


            @Override
            protected void initView(View view) {
                tvCancel = view.findViewById(R.id.tv_cancel);
                tvRecharge = view.findViewById(R.id.tv_recharge);

            }

            @Override
            public void initListener() {
                super.initListener();
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tvRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow == null) {
                            showPayType();
                        } else {
                            ScreenUtils.lightoff(ConsultationDetailsActivity.this);
                            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Builds a new confirm dialog for the given reply on each call, naming its lawyer. Confirming
     * calls isAdapter, and the dialog stays open until useSeekSuccess or showError dismisses it;
     * cancel only closes it.
     */
    public void showIfAdapter(ConsultationDetailsBean.LawyerBean item) {
        dialog1 = DialogUtils.createLoadingDialog(mContext,
                R.layout.dialog_adopt,
                R.id.ll_diolog,
                new DialogUtils.InitInterface() {
                    private TextView tvCancel;
                    private TextView tvDialogMsg;
                    private TextView tvSure;

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void initView(View view) {
                        tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
                        tvCancel = view.findViewById(R.id.tv_cancel);
                        tvSure = view.findViewById(R.id.tv_sure);

                        tvDialogMsg.setText("确定要采纳" + item.getLaw_name() + "的回复吗？");
                    }

                    @Override
                    public void initListener() {
                        super.initListener();
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAdapter(item);
                            }
                        });

                    }
                });

    }

    /**
     * Builds the pay-type popup. paySele holds the choice: 0 for WeChat, the default, and 1 for
     * Alipay. The two selection icons are swapped only when the choice actually changes.
     */
    public void showPayType() {
        popupWindow = new PopwinUtils(mContext, R.layout.popwin_pay_type).createPopwin(new PopwinUtils.InitPopwind() {
            private TextView tvCancel;
            private TextView tvMoney;
            private LinearLayout llWechatPay;
            private ImageView ivSel01;
            private LinearLayout llAliPay;
            private ImageView ivSel02;
            private Button btnPay;

            // Lives in the popup's initializer object, so the last choice is kept when the same
            // popup is shown again.
            private int paySele = 0;

            @SuppressLint("SetTextI18n")
            @Override
            protected void initView(View v) {
                tvCancel = v.findViewById(R.id.tv_cancel);
                tvMoney = v.findViewById(R.id.tv_money);
                llWechatPay = v.findViewById(R.id.ll_wechat_pay);
                ivSel01 = v.findViewById(R.id.iv_sel_01);
                llAliPay = v.findViewById(R.id.ll_ali_pay);
                ivSel02 = v.findViewById(R.id.iv_sel_02);
                btnPay = v.findViewById(R.id.btn_pay);
                // Fixed text that matches the seek_money sent with either payment.
                tvMoney.setText("20.00");

            }

            @Override
            public void initListener() {
                super.initListener();

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }
                });
                llWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (paySele != 0) {
                            paySele = 0;
                            ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                            ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
                        }

                    }
                });
                llAliPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (paySele != 1) {
                            paySele = 1;
                            ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                            ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
                        }

                    }
                });
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches send the same order fields from dataBean and differ only
                        // in the presenter call; without locked data they show a toast instead.
                        // The popup is closed either way.
                        switch (paySele) {
                            case 0:
                                if (dataBean != null) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("order_no", dataBean.getSeek_order_sn());
                                    params.put("body", dataBean.getBody());
                                    params.put("cate_id", dataBean.getCate_id());
                                    params.put("cate_name", dataBean.getCate_name());
                                    params.put("content", dataBean.getSeek_content());
                                    params.put("is_urgent", dataBean.getIs_urgent());
                                    params.put("ur_id", dataBean.getUrgent_id());
                                    params.put("ur_price", dataBean.getUr_price());
                                    // Cost fields go out as empty strings, and seek_money as the
                                    // fixed amount.
                                    params.put("cost_id", "");
                                    params.put("cost_name", "");
                                    params.put("cost_price", "");
                                    params.put("seek_money", "20.00");
                                    // The WeChat order comes back through callWxPaySuccess.
                                    mPresenter.callWxPay(params);
                                } else {
                                    ToastUtil.show("数据有误，请刷新页面");
                                }
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                break;
                            case 1:
                                if (dataBean != null) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("order_no", dataBean.getSeek_order_sn());
                                    params.put("body", dataBean.getBody());
                                    params.put("cate_id", dataBean.getCate_id());
                                    params.put("cate_name", dataBean.getCate_name());
                                    params.put("content", dataBean.getSeek_content());
                                    params.put("is_urgent", dataBean.getIs_urgent());
                                    params.put("ur_id", dataBean.getUrgent_id());
                                    params.put("ur_price", dataBean.getUr_price());
                                    params.put("cost_id", "");
                                    params.put("cost_name", "");
                                    params.put("cost_price", "");
                                    params.put("seek_money", "20.00");
                                    // The Alipay order string comes back through
                                    // callApiPaySuccess.
                                    mPresenter.callAliPay(params);
                                } else {
                                    ToastUtil.show("数据有误，请刷新页面");
                                }
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        });
    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
