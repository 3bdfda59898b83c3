/*
 * Fills the home screen's certified-lawyer rows and handles the two actions each row offers.
 * convert draws the avatar, the status badge, the office, the location with years of practice, and
 * up to three specialty tags. Tapping the row opens LawyerDetailsActivity. Tapping the communicate
 * button posts the lawyer id to the jumpstatus endpoint with OkHttp, then either posts an EventBus
 * message or opens ChatActivity, depending on the returned jump value. Both actions first send a
 * user whose BaseApplication.loginStatus is 0 to LoginActivity instead.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.HomeCertifiedLawyersBean;
import com.example.lawyer_consult_android.bean.Jumpstatus2Bean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证律师列表
 */
public class LawyerListAdapter extends BaseQuickAdapter<HomeCertifiedLawyersBean.DataBean, BaseViewHolder> {

    /**
     * Kept so the network callback can post error toasts back through runOnUiThread.
     */
    private HomeActivity homeActivity;

    public LawyerListAdapter(HomeActivity homeActivity) {
        super(R.layout.item_home_lawyer);
        this.homeActivity = homeActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCertifiedLawyersBean.DataBean item) {
        CircleImageView ivLawyerIcon = helper.getView(R.id.civ_lawyer_show);
        GlideUtils.setImageRes(mContext, item.getHead_pic(), ivLawyerIcon, true);

        ImageView ivLawyerType_01 = helper.getView(R.id.iv_lawyer_type);
        // law_status 1 shows the gold badge and 2 the recommend badge. Any other value clears the
        // image, so a recycled row does not keep the badge of the lawyer it showed before.
        if (item.getLaw_status() == 1) {
            ivLawyerType_01.setImageResource(R.mipmap.ic_lawer_gold);
        } else if (item.getLaw_status() == 2) {
            ivLawyerType_01.setImageResource(R.drawable.ic_lawer_recommend);
        } else {
            ivLawyerType_01.setImageDrawable(null);
        }

        helper.setText(R.id.tv_lawyer_name, item.getLaw_name());
        helper.setText(R.id.tv_lawyer_office, item.getCompany());
        // Example: address "Shanghai" and work_time 8 give "Shanghai 执业8年", read as practising for
        // 8 years.
        helper.setText(R.id.tv_lawyer_more, item.getAddress() + " 执业" + item.getWork_time() + "年");

        // Shows one tag per specialty, up to three, and hides the rest. Five specialties show the
        // first three; two show tags 01 and 02 and hide 03; none hides all three.
        List<String> good_at_names = item.getGood_at_name();
        if (good_at_names.size() == 1) {
            helper.setText(R.id.tv_lawyer_sign_01, "" + item.getGood_at_name().get(0));
            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, false);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);
        } else if (good_at_names.size() == 2) {
            helper.setText(R.id.tv_lawyer_sign_01, "" + item.getGood_at_name().get(0));
            helper.setText(R.id.tv_lawyer_sign_02, "" + item.getGood_at_name().get(1));
            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, true);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);
        } else if (good_at_names.size() >= 3) {
            helper.setText(R.id.tv_lawyer_sign_01, "" + item.getGood_at_name().get(0));
            helper.setText(R.id.tv_lawyer_sign_02, "" + item.getGood_at_name().get(1));
            helper.setText(R.id.tv_lawyer_sign_03, "" + item.getGood_at_name().get(2));
            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, true);
            helper.setVisible(R.id.tv_lawyer_sign_03, true);
        } else if (good_at_names.size() == 0) {
            helper.setVisible(R.id.tv_lawyer_sign_01, false);
            helper.setVisible(R.id.tv_lawyer_sign_02, false);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);
        }

        helper.getView(R.id.btn_communicate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When loginStatus is 0 no request is sent; every other value is treated as logged
                // in.
                if (BaseApplication.loginStatus == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // A client is built on each tap, with a 5 s connect timeout and 10 s read and
                    // write timeouts.
                    OkHttpClient okClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)//连接超时
                            .readTimeout(10, TimeUnit.SECONDS)//读取超时
                            .writeTimeout(10, TimeUnit.SECONDS)//写入超时
                            .build();
                    FormBody formBody = new FormBody.Builder()
                            .add("lawyer_id", "" + item.getLaw_id())
                            .build();

                    // The session token from Http.sToken goes in the token header, and the lawyer
                    // id goes in the form field lawyer_id.
                    Request request = new Request.Builder()
                            .addHeader("token", Http.sToken)
                            .post(formBody)
                            .url("http://lawyer-service.example/index.php/app/lawyerlist/jumpstatus")
                            .build();
                    Call call = okClient.newCall(request);
                    // enqueue runs the request off the main thread and calls back on an OkHttp
                    // worker thread, which is why the error branch below switches to the UI
                    // thread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // A response body can be read only once; here it is parsed straight
                            // into Jumpstatus2Bean.
                            final Jumpstatus2Bean jumpstatus2Bean = new Gson().fromJson(response.body().string(), Jumpstatus2Bean.class);
                            LogUtils.e("Jumpstatus2", jumpstatus2Bean.toString());
                            // data.jump is checked only when the code equals Http.successCode; any
                            // other code shows the server's msg.
                            if (jumpstatus2Bean.getCode() == Http.successCode) {
                                // jump "1" posts EMessage(400) on the default EventBus for
                                // whichever subscriber handles that code. jump "2" opens
                                // ChatActivity with the lawyer's IM username, name, picture and
                                // talk id. Any other value does nothing.
                                if (jumpstatus2Bean.getData().getJump().equals("1")) {
                                    EventBus.getDefault().post(new EMessage(400));
                                } else if (jumpstatus2Bean.getData().getJump().equals("2")) {
                                    mContext.startActivity(new Intent(mContext, ChatActivity.class)
                                            .putExtra("LAW_IM_USERNAME", item.getIm_username())
                                            .putExtra("LAWYER_NAME", item.getLaw_name())
                                            .putExtra("LAWYER_PIC", item.getHead_pic())
                                            .putExtra("TALK_ID", item.getTalk_id()));
                                }

                            } else {
                                // homeActivity provides runOnUiThread, so this toast is shown from
                                // the main thread.
                                homeActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(jumpstatus2Bean.getMsg());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

        // Set on every bind, so a recycled row opens the lawyer it now shows. The LAW_ID,
        // LAWYER_NAME, LAWYER_PIC and TALK_ID keys must match what LawyerDetailsActivity reads.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.loginStatus == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LawyerDetailsActivity.class)
                            .putExtra("LAW_ID", item.getLaw_id())
                            .putExtra("LAWYER_NAME", item.getLaw_name())
                            .putExtra("LAWYER_PIC", item.getHead_pic())
                            .putExtra("TALK_ID", item.getTalk_id()));
                }
            }
        });
    }

}
