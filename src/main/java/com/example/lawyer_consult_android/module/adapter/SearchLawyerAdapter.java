/*
 * Binds lawyer search results with the same avatar, badge, firm, practice line and expertise tags
 * as the firm list, plus a communicate button. The button sends the lawyer id and session token
 * with OkHttp and parses the reply with Gson into Jumpstatus2Bean. On a success code it either
 * posts EMessage(400) on EventBus or opens ChatActivity, then finishes the hosting Activity;
 * failures show a toast. Tapping the row root opens LawyerDetailsActivity instead. mContext is
 * cast to Activity, so the list must live under an Activity context.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.bean.Jumpstatus2Bean;
import com.example.lawyer_consult_android.bean.SearchLawyerBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.certifiedlawyer.LawyerDetailsActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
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
 *  查询律师
 */
public class SearchLawyerAdapter extends BaseQuickAdapter<SearchLawyerBean.DataBean, BaseViewHolder> {
    public SearchLawyerAdapter() {
        super(R.layout.item_home_lawyer);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchLawyerBean.DataBean item) {
        CircleImageView civLawyerShow = (CircleImageView) helper.getView(R.id.civ_lawyer_show);
        GlideUtils.setImageRes(mContext, item.getHead_pic(), civLawyerShow, true);


        ImageView iv_lawyer_type = (ImageView) helper.getView(R.id.iv_lawyer_type);
        // Same badge rule as the firm list: 1 is gold, 2 is recommend, and anything else is
        // cleared so recycled rows lose the old badge.
        if(item.getLaw_status()==1){
            iv_lawyer_type.setImageResource(R.mipmap.ic_lawer_gold);

        }else if(item.getLaw_status()==2){
            iv_lawyer_type.setImageResource(R.mipmap.ic_lawer_recommend);

        }else{
            iv_lawyer_type.setImageDrawable(null);
        }


        helper.setText(R.id.tv_lawyer_name, item.getLaw_name());
        helper.setText(R.id.tv_lawyer_office, item.getCompany());
        helper.setText(R.id.tv_lawyer_more, item.getAddress() + " 执业" + item.getWork_time() + "年");

        List<String> good_at_name = item.getGood_at_name();
        // The branches cover every size: 1, 2, 3 or more, and 0, which hides all tag views. Four
        // tags show the first three.
        if (good_at_name.size() == 1) {
            helper.setText(R.id.tv_lawyer_sign_01, item.getGood_at_name().get(0) + "");

            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, false);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);

        } else if (good_at_name.size() == 2) {
            helper.setText(R.id.tv_lawyer_sign_01, item.getGood_at_name().get(0) + "");
            helper.setText(R.id.tv_lawyer_sign_02, item.getGood_at_name().get(1) + "");

            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, true);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);
        } else if (good_at_name.size() >= 3) {
            helper.setText(R.id.tv_lawyer_sign_01, item.getGood_at_name().get(0) + "");
            helper.setText(R.id.tv_lawyer_sign_02, item.getGood_at_name().get(1) + "");
            helper.setText(R.id.tv_lawyer_sign_03, item.getGood_at_name().get(2) + "");

            helper.setVisible(R.id.tv_lawyer_sign_01, true);
            helper.setVisible(R.id.tv_lawyer_sign_02, true);
            helper.setVisible(R.id.tv_lawyer_sign_03, true);
        } else if (good_at_name.size() == 0) {
            helper.setVisible(R.id.tv_lawyer_sign_01, false);
            helper.setVisible(R.id.tv_lawyer_sign_02, false);
            helper.setVisible(R.id.tv_lawyer_sign_03, false);
        }


        /****  沟通 ****/
        helper.getView(R.id.btn_communicate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new client is built on each tap, with a 5 second connect timeout and 10 second
                // read and write timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();
                FormBody body = new FormBody.Builder()
                        .add("lawyer_id", item.getLaw_id() + "")
                        .build();

                // A POST that carries Http.sToken as the token header and the lawyer id as its
                // only form field.
                Request request = new Request.Builder()
                        .addHeader("token", Http.sToken)
                        .post(body)
                        .url("https://lawyer-consult.example/index.php/app/lawyerlist/jumpstatus")
                        .build();
                Call call = client.newCall(request);
                // enqueue returns at once; both callbacks run later on OkHttp's background thread,
                // not on the UI thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // The toast shows the IOException's own message, for example after the 5
                        // second connect limit runs out.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The body stream is consumed here, once, and the resulting string is
                        // handed to Gson.
                        String s = response.body().string();
                        Gson gson = new Gson();
                        final Jumpstatus2Bean jumpstatus2Bean = gson.fromJson(s, Jumpstatus2Bean.class);
                        LogUtils.e("Jumpstatus2", jumpstatus2Bean.toString());

                        // Only Http.successCode counts as success. Jump "1" posts EMessage(400) to
                        // EventBus subscribers, and jump "2" opens ChatActivity with the IM
                        // username, name, picture and talk id. Any success, including another jump
                        // value, finishes the hosting Activity.
                        if (jumpstatus2Bean.getCode() == Http.successCode) {
                            if (jumpstatus2Bean.getData().getJump().equals("1")) {
                                EventBus.getDefault().post(new EMessage(400));

                            } else if (jumpstatus2Bean.getData().getJump().equals("2")) {
                                mContext.startActivity(new Intent(mContext, ChatActivity.class)
                                        .putExtra("LAW_IM_USERNAME", item.getIm_username())
                                        .putExtra("LAWYER_NAME", item.getLaw_name())
                                        .putExtra("LAWYER_PIC", item.getHead_pic())
                                        .putExtra("TALK_ID", item.getTalk_id()));
                            }
                            ((Activity) mContext).finish();

                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The text comes from the response's msg field; runOnUiThread
                                    // moves the toast from the callback thread onto the UI thread.
                                    ToastUtil.show(jumpstatus2Bean.getMsg());
                                }
                            });
                        }
                    }
                });
            }
        });

        /****  律师详情 ****/
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the chat Intent, this one passes talk_id as a String and sends no
                // picture.
                mContext.startActivity(new Intent(mContext, LawyerDetailsActivity.class)
                        .putExtra("LAW_ID", item.getLaw_id())
                        .putExtra("LAWYER_NAME", item.getLaw_name())
                        .putExtra("TALK_ID", item.getTalk_id() + "")
                );
            }
        });

    }

}
