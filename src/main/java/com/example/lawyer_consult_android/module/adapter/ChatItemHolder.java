/*
 * Groups the ViewHolder classes for chat rows as classes nested in an interface, which makes each
 * one implicitly public and static. ChatItemAdapter can therefore create them without an outer
 * instance. Each constructor looks up its row's child views by id once, and the adapter then reads
 * the package-private fields directly on every bind. The lookups assume the inflated layout holds
 * these ids with matching view types.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public interface ChatItemHolder {
    /**
     * 接收消息（文本）
     */
    class RecTxtHodler extends RecyclerView.ViewHolder{
        /**
         * Sender-1 "txt" rows. The adapter sets the time, the myHeadPic avatar and the text,
         * resetting the text view's layout params on each bind.
         */
        TextView tvReceiverTime,tvReceiverTxt;
        CircleImageView civReceiverIcon;
        public RecTxtHodler(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the view at this id has another type. A
            // missing id gives null, which only fails when the adapter binds.
            tvReceiverTime = (TextView) itemView.findViewById(R.id.tv_receiver_time);
            civReceiverIcon = (CircleImageView) itemView.findViewById(R.id.civ_receiver_icon);
            tvReceiverTxt = (TextView) itemView.findViewById(R.id.tv_receiver_txt);


        }
    }

    /**
     * 发送消息（文本）
     */
    class SenTxtHodler extends RecyclerView.ViewHolder{
        /**
         * Sender-2 "txt" rows, bound with the lawyerPic avatar.
         */
        TextView tvSendTime,tvSendTxt;
        CircleImageView civSendIcon;
        public SenTxtHodler(@NonNull View itemView) {
            super(itemView);
             tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
             civSendIcon = (CircleImageView) itemView.findViewById(R.id.civ_send_icon);
             tvSendTxt = (TextView) itemView.findViewById(R.id.tv_send_txt);
        }
    }
    /**
     * 发送文件
     */
    class SenFileHolder extends RecyclerView.ViewHolder{
        /**
         * The adapter fills the time, avatar, file name and formatted size. tvStatus is looked up
         * here but not set by the adapter.
         */
        TextView tvSendTime,tvFileName,tvFileSize,tvStatus;
        CircleImageView civSendIcon;
        ConstraintLayout clFile;
        public SenFileHolder(@NonNull View itemView) {
            super(itemView);
            tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            civSendIcon = (CircleImageView) itemView.findViewById(R.id.civ_send_icon);
            // clFile is the whole file card and the tap target that hands the record to the
            // AskPermission callback.
            clFile = (ConstraintLayout) itemView.findViewById(R.id.cl_file);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvFileSize = (TextView) itemView.findViewById(R.id.tv_file_size);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * 发送咨询费
     */
    class SenZxfHolder extends RecyclerView.ViewHolder{
        /**
         * Sender-2 fee rows. tvMoney receives the amount with 元 appended.
         */
        TextView tvSendTime,tvMoney,tvMoneyType,tvPayWay;
        CircleImageView civSendIcon;
        RelativeLayout rlRedUp;
        LinearLayout llWhiteDown;
        ImageView ivLogo;
        public SenZxfHolder(@NonNull View itemView) {
            super(itemView);
            tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            civSendIcon = (CircleImageView) itemView.findViewById(R.id.civ_send_icon);
            // rlRedUp is the tap target whose click passes the amount to
            // ChatActivity.shopPayTypes.
            rlRedUp = (RelativeLayout) itemView.findViewById(R.id.rl_red_up);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvMoneyType = (TextView) itemView.findViewById(R.id.tv_money_type);
            llWhiteDown = (LinearLayout) itemView.findViewById(R.id.ll_white_down);
            tvPayWay = (TextView) itemView.findViewById(R.id.tv_pay_way);
        }
    }
    /**
     * 发送图片(自己)
     */
    class SenPicHolder extends RecyclerView.ViewHolder{
        /**
         * Sender-2 picture rows. ivPic is resized to a fixed thumbnail and opens the full-screen
         * viewer when tapped.
         */
        TextView tvSendTime;
        CircleImageView civSendIcon;
        ImageView ivPic;
        public SenPicHolder(@NonNull View itemView) {
            super(itemView);
            tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            civSendIcon = (CircleImageView) itemView.findViewById(R.id.civ_send_icon);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
    /**
     * 发送图片(对方)
     */
    class RecPicHolder extends RecyclerView.ViewHolder{
        /**
         * Sender-1 picture rows, filled from a local file path.
         */
        TextView tvRecTime;
        CircleImageView civRecIcon;
        ImageView ivPic;
        public RecPicHolder(@NonNull View itemView) {
            super(itemView);
            // No casts are needed here because findViewById is generic and infers the view type
            // from the field.
            tvRecTime = itemView.findViewById(R.id.tv_rec_time);
            civRecIcon = itemView.findViewById(R.id.civ_rec_icon);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
    /**
     * 接收咨询费
     */
    class RecZxfHolder extends RecyclerView.ViewHolder{

        /**
         * The adapter sets tvPayWay and hides ivPayStatus only when BaseApplication.loginStatus is
         * 2.
         */
        TextView tvReceiverTime,tvMoney,tvMoneyType,tvPayWay;
        CircleImageView civReceiverIcon;
        ImageView ivLogo,ivPayStatus;
        public RecZxfHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiverTime = (TextView) itemView.findViewById(R.id.tv_receiver_time);
            civReceiverIcon = (CircleImageView) itemView.findViewById(R.id.civ_receiver_icon);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvMoneyType = (TextView) itemView.findViewById(R.id.tv_money_type);
            tvPayWay = (TextView) itemView.findViewById(R.id.tv_pay_way);
            ivPayStatus = (ImageView) itemView.findViewById(R.id.iv_pay_status);
        }
    }

    /**
     * 接收通话
     */
    class RecAskPhoneHolder extends RecyclerView.ViewHolder{
        /**
         * Built for code 109. The adapter binds only the time, the avatar and a fixed label in
         * tvMoney.
         */
        TextView tvReceiverTime,tvMoney,tvMoneyType,tvPayWay;
        CircleImageView civReceiverIcon;
        ImageView ivLogo;
        public RecAskPhoneHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiverTime = (TextView) itemView.findViewById(R.id.tv_receiver_time);
            civReceiverIcon = (CircleImageView) itemView.findViewById(R.id.civ_receiver_icon);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvMoneyType = (TextView) itemView.findViewById(R.id.tv_money_type);
            tvPayWay = (TextView) itemView.findViewById(R.id.tv_pay_way);
        }
    }

    /**
     * 发送通话
     */
    class SenAskPhoneHolder extends RecyclerView.ViewHolder{
        /**
         * Built for code 209. The adapter binds the time, avatar and a fixed label, and makes the
         * whole row tappable.
         */
        TextView tvSendTime,tvMoney,tvMoneyType,tvPayWay;
        CircleImageView civSendIcon;
        RelativeLayout rlRedUp;
        LinearLayout llWhiteDown;
        ImageView ivLogo;
        public SenAskPhoneHolder(@NonNull View itemView) {
            super(itemView);
            tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            civSendIcon = (CircleImageView) itemView.findViewById(R.id.civ_send_icon);
            rlRedUp = (RelativeLayout) itemView.findViewById(R.id.rl_red_up);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvMoneyType = (TextView) itemView.findViewById(R.id.tv_money_type);
            llWhiteDown = (LinearLayout) itemView.findViewById(R.id.ll_white_down);
            tvPayWay = (TextView) itemView.findViewById(R.id.tv_pay_way);
        }
    }

    /**
     * 其它消息（对方）
     */
    class RecOtherHolder extends RecyclerView.ViewHolder{
        /**
         * Unlike the other holders, these fields are private, so code outside ChatItemHolder, such
         * as ChatItemAdapter, cannot read them.
         */
        private TextView tvReceiverTime,tvReceiverTxt;
        private CircleImageView civReceiverIcon;
        public RecOtherHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiverTime = (TextView) itemView.findViewById(R.id.tv_receiver_time);
            civReceiverIcon = (CircleImageView) itemView.findViewById(R.id.civ_receiver_icon);
            tvReceiverTxt = (TextView) itemView.findViewById(R.id.tv_receiver_txt);
        }
    }
}
