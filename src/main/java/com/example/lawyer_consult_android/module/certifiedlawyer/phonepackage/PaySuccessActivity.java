/*
 * Fetches call details for the id passed in the TEL_ID extra; on a tap it asks the server to
 * connect the call, then opens CallingActivity. initDataByNet loads the details once under a
 * loading dialog, and callPageSuccess stores them and clears the retry state. A tap with no
 * details enables retrying: showError reschedules callPage through mHandler 400 ms later on one
 * specific failure message, and gives up with a toast once count reaches 3. With details loaded,
 * toCall is sent, and toCallSuccess stores the returned number in BaseApplication before switching
 * screens.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.CallPageBean;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;

import java.util.HashMap;
import java.util.Map;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessConstract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private String tel_id; // 拨打电话接口所需的id
    private CallPageBean callPageBean; //调取拨打电话的接口成功后返回的对象
    /**
     * Number of retries mHandler has made since the last success or give-up; showError compares it
     * against 3.
     */
    private int count = 0;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_pay_success_02;
    }


    @Override
    protected boolean isStatusFontWhite() {
        return false;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected void initConfig() {
        tel_id = getIntent().getStringExtra("TEL_ID");
    }

    @Override
    protected PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    // 重新请求后台
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 0 is the only one posted, from showError; each delivery is one retry and
            // raises count.
            if (message.what == 0) {
                needRepeatAskNet = true;
                mPresenter.callPage(tel_id);
                count++;
                return true;
            }
            return false;
        }
    });
    /**
     * Set only by a tap with no details or by a retry, so a failure of the first automatic load
     * goes straight to the base error display.
     */
    private boolean needRepeatAskNet = false; // 是否进行重复的请求

    @Override
    public void showError(String errorCode, String errorMsg) {
        if (errorMsg.equals("服务器信息返回有误")) {
            // Trace after a tap: the request at count 0 fails and schedules a retry, retries run
            // at count 1, 2 and 3, and the failure seen at count 3 stops, giving four requests in
            // all.
            if (count >= 3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.show("律师正忙，请您耐心等候");
                needRepeatAskNet = false;
                count = 0;
                // Drops any retry still queued so none fires after giving up.
                mHandler.removeCallbacksAndMessages(null);
                return;
            }
            if (needRepeatAskNet) {
                mHandler.sendEmptyMessageDelayed(0, 400);
                return;
            }
        }
        super.showError(errorCode, errorMsg);
    }

    @Override
    protected void initDataByNet() {
        needRepeatAskNet = false;
        if (dialog == null) {
            dialog = createLoadingDialog(mContext);
        }
        mPresenter.callPage(tel_id);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void toCallSuccess(String phone) {
        BaseApplication.callingPhone = phone;
        startNewActivity(CallingActivity.class);
        finish();
    }

    @Override
    public void callPageSuccess(CallPageBean bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        count = 0;
        needRepeatAskNet = false;
        // Once stored, the next tap skips loading and sends toCall instead.
        callPageBean = bean;
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() { // 调取拨打电话的接口
        if (callPageBean == null) {
            needRepeatAskNet = true;
            if (dialog == null) {
                dialog = createLoadingDialog(mContext);
            }
            mPresenter.callPage(tel_id);
            return;
        }
        // Cleared so that a failure of toCall goes to the base error display instead of scheduling
        // a callPage retry.
        needRepeatAskNet = false;
        Map<String, Object> args = new HashMap<>();
        args.put("user_mobile", callPageBean.getUser_mobile());
        args.put("lawyer_mobile", callPageBean.getLawyer_mobile());
        args.put("tel_time", callPageBean.getTel_time());
        mPresenter.toCall(args);
    }

    private Dialog dialog;

    /**
     * Shows the dialog before returning, so callers receive it already visible. Only the inner
     * dialog_loading_view layout becomes the content, sized to fill; the window spans the screen
     * width and is centered.
     */
    @SuppressLint("InflateParams")
    private Dialog createLoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = view.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText("请稍候...");
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        loadingDialog.show();
        return loadingDialog;

    }
}
