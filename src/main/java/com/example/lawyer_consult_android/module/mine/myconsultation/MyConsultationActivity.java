/*
 * Shows a paged list of consultations. A pull-down or a type-20 event-bus message reloads it from
 * page 1, and reaching the list's load-more footer appends the next page. Every path goes through
 * initDataByNet, which sends the current page number to MyConsultationsPresenter. The result comes
 * back in getMyConsultationsSuccess, which replaces or appends rows and moves pageNum forward. All
 * three paths share pageNum and totalPage, so each reload resets them to 1 and Integer.MAX_VALUE
 * before fetching.
 */
package com.example.lawyer_consult_android.module.mine.myconsultation;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ConsultationDetailsBean;
import com.example.lawyer_consult_android.bean.MyConsultationsBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.module.adapter.MyConsultationsAdapter;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyConsultationActivity extends BaseActivity<MyConsultationsPresenter> implements MyConsultationsContract.IView {
    private MyConsultationsAdapter myConsultationsAdapter;
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.smrv_consultation)
    SwipeMenuRecyclerView smrvConsultation;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    /**
     * The page to request next: it starts at 1 and moves forward only after a page arrives and
     * more pages remain.
     */
    private int pageNum;
    /**
     * The page count reported by the last response; it is Integer.MAX_VALUE before any response,
     * so the first comparison never stops paging.
     */
    private int totalPage;
    /**
     * One map is reused for every request and only its page key is rewritten, so any other entry
     * put in it would be sent with every page.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * The list fires this when the load-more footer is reached; it fetches pageNum, which already
     * points at the next page.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            MyConsultationActivity.this.initDataByNet();
        }
    };

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_my_consultation;
    }

    @Override
    protected MyConsultationsPresenter createPresenter() {
        return new MyConsultationsPresenter();
    }

    @Override
    protected void initConfig() {
        // Registered here and unregistered in onDestroy; events arrive in onEventBus on the main
        // thread.
        EventBus.getDefault().register(this);
        this.myConsultationsAdapter = new MyConsultationsAdapter();
        this.pageNum = 1;
        this.totalPage = Integer.MAX_VALUE;
    }

    @Override
    protected void initView() {
        initTitle();
        this.refresh.setRefreshEnabled(true);
        initRecyclerView();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The check makes unregister run only when a registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Message type 20 reloads the list from the first page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EMessage message) {
        if (message.getType() == 20) {
            this.pageNum = 1;
            this.totalPage = Integer.MAX_VALUE;
            initDataByNet();
        }
    }

    @SuppressLint({"WrongConstant"})
    private void initRecyclerView() {
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this.mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        // 1 is LinearLayoutManager.VERTICAL; passing the raw int is why the WrongConstant lint
        // warning is suppressed.
        layoutManager.setOrientation(1);
        // The same footer view is both added to the list and set as its load-more view, so the
        // library updates it through loadMoreFinish.
        this.smrvConsultation.addFooterView(loadMoreView);
        this.smrvConsultation.setLoadMoreView(loadMoreView);
        this.smrvConsultation.setLoadMoreListener(this.mLoadMoreListener);
        this.smrvConsultation.setLayoutManager(layoutManager);
        this.smrvConsultation.setAdapter(this.myConsultationsAdapter);
        // The arguments are data-empty false and has-more true, which puts the footer in its
        // ready-to-load state before any data arrives.
        this.smrvConsultation.loadMoreFinish(false, true);
    }

    private void initTitle() {
        this.title.setTvTitle("我的咨询");
        this.title.setBlueTheme(true);
    }

    @Override
    protected void initDataByNet() {
        // The boxed page number overwrites the previous value on each call.
        this.map.put("page", Integer.valueOf(this.pageNum));
        ((MyConsultationsPresenter) this.mPresenter).getMyConsultations(this.map);
    }

    @Override
    protected void initDataByCache() {
    }

    @Override
    protected void initListener() {
        this.refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting totalPage as well lets paging restart even after the last page was
                // reached.
                MyConsultationActivity.this.pageNum = 1;
                MyConsultationActivity.this.totalPage = Integer.MAX_VALUE;
                MyConsultationActivity.this.initDataByNet();
            }
        });
    }

    @Override
    public void showError(String code, String msg) {
        // A failed page ends the pull-down and the load-more footer too, so either can be retried.
        this.refresh.finishRefresh(true);
        this.smrvConsultation.loadMoreFinish(false, true);
        super.showError(code, msg);
    }

    @Override
    public void getMyConsultationsSuccess(MyConsultationsBean myConsultationsBean) {
        this.refresh.finishRefresh(true);
        // totalPage is taken before the null check, so it is updated even when the page holds no
        // rows.
        this.totalPage = myConsultationsBean.getPage().getTotalPages();
        if (myConsultationsBean.getData() == null) {
            // With no data, the list shows the empty state and nothing more loads. pageNum stays
            // put. On page 1 the earlier rows are cleared; on later pages the adapter keeps them.
            if (this.pageNum == 1) {
                this.myConsultationsAdapter.setNewData(null);
            }
            this.smrvConsultation.loadMoreFinish(true, false);
            return;
        }
        if (this.pageNum == 1) {
            this.myConsultationsAdapter.setNewData(myConsultationsBean.getData());
        } else {
            this.myConsultationsAdapter.addData(myConsultationsBean.getData());
        }
        // With three pages: page 1 arrives and pageNum becomes 2, and page 2 makes it 3. Page 3
        // fails 3 < 3, so the footer gets has-more false and pageNum stays at 3.
        if (this.pageNum < this.totalPage) {
            this.pageNum++;
            this.smrvConsultation.loadMoreFinish(false, true);
        } else {
            this.smrvConsultation.loadMoreFinish(false, false);
        }
    }

    /**
     * This activity asks the presenter only for the list, so the other contract callbacks are left
     * empty.
     */
    @Override
    public void getConsultationsInfoSuccess(ConsultationDetailsBean stringHttpResult) {
    }

    @Override
    public void useSeekSuccess() {
    }

    @Override
    public void callApiPaySuccess(AliPayBean aliPayBeanHttpResult) {
    }

    @Override
    public void callWxPaySuccess(WxPayBean wxPayBeanHttpResult) {
    }
}
