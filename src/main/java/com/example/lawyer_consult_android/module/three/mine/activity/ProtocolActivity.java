/*
 * Shows a rich-text agreement or notice in a WebView, under a title chosen by a numeric type;
 * open() passes both values in the intent. initConfig reads the extras, initView sets the title
 * from the type, and initDataByNet loads the text.
 */
package com.example.lawyer_consult_android.module.three.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseStaticActivity;
import com.example.lawyer_consult_android.utils.WvUtils;
import com.example.lawyer_consult_android.weiget.PublicTitle;

/**
 * @describe 协议详情
 */
public final class ProtocolActivity extends BaseStaticActivity {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.wv_details)
    WebView wvDetails;

    /**
     * These defaults match the fallback used when the intent carries no type.
     */
    private int type = 1;
    private String richTxt = "";

    public static void open(Context context, int type, String richTxt) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rich_text", richTxt);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.three_activity_protocol;
    }

    @Override
    protected void initConfig() {
        super.initConfig();

        //type（钱包说明：1；购买协议：2;律师须知：3；云律师VIP购买协议：4；其他：登记规则)
        type = getIntent().getIntExtra("type", 1);
        // A missing extra yields null here, replacing the empty default.
        richTxt = getIntent().getStringExtra("rich_text");
    }

    @Override
    protected void initView() {
        // For example, type 3 shows "律师须知", while 0, 5 or any other unlisted value falls through
        // to "登记规则".
        title.setTvTitle(1 == type ? "钱包说明" :
                type == 2 ? "购买协议" :
                        type == 3 ? "律师须知" :
                                type == 4 ? "云律师VIP购买协议" : "登记规则");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByNet() {
        WvUtils.loadData(wvDetails, richTxt);
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }
}
