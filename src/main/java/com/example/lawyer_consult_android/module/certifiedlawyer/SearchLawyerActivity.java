/*
 * Search screen for lawyers. The user types a name and presses Enter, the activity stores the name
 * and page 1 in a shared query map, and it asks SearchLawyerPresenter to search; searchlawSuccess
 * then fills or extends the list. The map, pageNum and totalPage are shared by the key listener,
 * the pull-down refresh and the result callback. Each new search or refresh resets pageNum to 1
 * and totalPage to Integer.MAX_VALUE before the request. DefineLoadMoreView reports empty and
 * non-empty states back through DataEmptyListener, which swaps the list for the no-data layout.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.SearchLawyerBean;
import com.example.lawyer_consult_android.module.adapter.SearchLawyerAdapter;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.weiget.DataEmptyListener;
import com.example.lawyer_consult_android.weiget.DefineLoadMoreView;
import com.example.lawyer_consult_android.weiget.PullDownRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SearchLawyerActivity extends BaseActivity<SearchLawyerPresenter> implements SearchLawyerContract.IView, DataEmptyListener {
    @BindView(R.id.view_decor)
    View viewDecor;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.smrv_search_result)
    SwipeMenuRecyclerView smrvSearchResult;
    @BindView(R.id.refresh)
    PullDownRefreshLayout refresh;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_nodata_show)
    LinearLayout llNodataShow;
    /**
     * Query parameters reused across requests. Only the Enter key sets law_name, so a refresh
     * keeps the last searched name and resets only page.
     */
    private Map<String, Object> map = new HashMap<>();
    private SearchLawyerAdapter searchLawyerAdapter;
    /**
     * After a success, pageNum is the page that the next load would ask for. totalPage is taken
     * from the page info of the last response.
     */
    private int pageNum;
    private int totalPage;

    @Override
    protected SearchLawyerPresenter createPresenter() {
        return new SearchLawyerPresenter();
    }

    @Override
    protected void initConfig() {
        searchLawyerAdapter = new SearchLawyerAdapter();
    }


    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected View setViewDecor() {
        return viewDecor;
    }

    @SuppressLint("WrongConstant")
    private void initRecycler() {
        // The same footer view serves as both the list footer and the load-more indicator, and it
        // calls back this activity when the data becomes empty or non-empty.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(mContext);
        loadMoreView.setNoDataListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvSearchResult.addFooterView(loadMoreView);
        smrvSearchResult.setLoadMoreView(loadMoreView);
        smrvSearchResult.setLoadMoreListener(mLoadMoreListener);
        smrvSearchResult.setLayoutManager(layoutManager);
        smrvSearchResult.setAdapter(searchLawyerAdapter);
        // State before any search: loadMoreFinish(false, true) marks the list as not empty, with
        // more to load.
        smrvSearchResult.loadMoreFinish(false, true);
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            initDataByNet();

        }
    };

    @Override
    protected void initListener() {
        // Enter key starts a fresh search from the first page
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Filtering on ACTION_UP keeps one Enter press from running the search twice, once
                // on key down and once on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
                    // requireNonNull throws if no view has focus, so this relies on the search box
                    // holding focus while Enter is handled.
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String trim = etSearch.getText().toString();
                    if (TextUtils.isEmpty(trim)) {
                        trim = "";
                    }
                    pageNum = 1;
                    // The value is set high so that no page limit applies until searchlawSuccess
                    // reads the real total.
                    totalPage = Integer.MAX_VALUE;
                    map.put("law_name", trim);
                    map.put("page", pageNum);
                    mPresenter.searchlaw(map);
                }
                // Returning false lets the EditText still process the key event itself.
                return false;
            }
        });
        refresh.setRefreshListener(new PullDownRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                totalPage = Integer.MAX_VALUE;
                map.put("page", pageNum);
                mPresenter.searchlaw(map);
            }
        });
    }

    @Override
    public void showError(String url, String errorMsg) {
        // Stops the refresh spinner on failure too, so a pull-down refresh does not stay spinning,
        // before the base class shows the error.
        refresh.finishRefresh(true);
        super.showError(url, errorMsg);
    }

    @Override
    public void searchlawSuccess(SearchLawyerBean searchLawyerBean) {
        refresh.finishRefresh(true);
        // totalPage is read before the null check, so getPage() must be present even when data is
        // null.
        totalPage = searchLawyerBean.getPage().getTotalPages();
        // When data is null on page 1, the adapter is cleared. On later pages the loaded rows are
        // kept, and the footer only gets loadMoreFinish(true, false), meaning empty with nothing
        // more.
        if (searchLawyerBean.getData() == null) {
            if (pageNum == 1) {
                searchLawyerAdapter.setNewData(null);
            }
            smrvSearchResult.loadMoreFinish(true, false);
        } else {
            if (pageNum == 1) {
                searchLawyerAdapter.setNewData(searchLawyerBean.getData());
            } else {
                searchLawyerAdapter.addData(searchLawyerBean.getData());
            }
            // Example with totalPage 3: a success on page 1 moves pageNum to 2 and keeps load-more
            // on, while a success with pageNum 3 is the last page and turns load-more off. pageNum
            // advances only here.
            if (pageNum < totalPage) {
                pageNum++;
                smrvSearchResult.loadMoreFinish(false, true);
            } else {
                smrvSearchResult.loadMoreFinish(false, false);
            }
        }
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_search_lawyer;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // The soft keyboard is hidden only when the search box has focus, and then the screen
        // closes.
        if (etSearch.hasFocus()) {
            KeyboardUtils.hideKeyboard(this);
        }
        finish();
    }

    @Override
    public void showDataEmptyStyle() {
        // The load-more footer calls this method and showHaveDataStyle. Together they toggle the
        // list and the no-data layout so that exactly one of them is visible.
        smrvSearchResult.setVisibility(View.GONE);
        llNodataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHaveDataStyle() {
        smrvSearchResult.setVisibility(View.VISIBLE);
        llNodataShow.setVisibility(View.GONE);

    }
}
