/*
 * Renders a chat conversation from a list of ChatRecords, choosing a row layout for each record
 * from its sender type and content type. getItemViewType encodes each record as a number,
 * onCreateViewHolder maps that number to a layout and a ChatItemHolder class, and onBindViewHolder
 * recognises the holder by its class and fills in the time, avatar and content. Sender-1 rows show
 * myHeadPic and sender-2 rows show lawyerPic. Taps are passed outward: fee rows go to the
 * ChatActivity, file rows to the AskPermission callback, phone rows to EventBus, and picture rows
 * open a full-screen PhotoView dialog.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.event.GotoPhonePackageEvent;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.ChatActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.MyDateUtil;
import com.example.lawyer_consult_android.utils.MyTextUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatItemAdapter extends RecyclerView.Adapter {
    private List<ChatRecords> data;
    /**
     * Taken from the first parent seen in onCreateViewHolder. Binding and the picture dialogs use
     * it, so they depend on a holder having been created first, which RecyclerView does before any
     * bind.
     */
    private Context mContent;
    private ChatActivity chatActivity;
    /**
     * Starts as "" so it is never null when Hawk has no "headImg" entry.
     */
    private String myHeadPic = "";
    private String lawyerPic;
    private String usefulName;
    private long cTimeFirst;
    /**
     * Assigned inside each picture dialog's initView callback, then read straight after
     * createLoadingDialog to attach the dismiss listener. Each dialog overwrites the previous one.
     */
    private PhotoView photoView;
    private AskPermission permission;

    /**
     * Callback the host supplies through setPermission. File rows pass it the tapped record, and
     * if it is unset those taps do nothing.
     */
    public interface AskPermission {
        void getWritePermission(ChatRecords chatRecords);
    }

    /**
     * The list is held by reference, so the adapter always reads the caller's current list and
     * relies on the caller's notify calls after changes. A null lawyerPic and an empty or null
     * usefulName are both normalised to "".
     */
    public ChatItemAdapter(List<ChatRecords> data, long cTimeFirstI, String lawyerPic, String usefulName, ChatActivity chatActivity) {
        this.data = data;
        this.chatActivity = chatActivity;
        this.lawyerPic = lawyerPic == null ? "" : lawyerPic;
        this.cTimeFirst = cTimeFirstI;
        // The stored value is cast to String, so the "headImg" entry must have been saved as a
        // String.
        if (Hawk.get("headImg") != null) {
            this.myHeadPic = (String) Hawk.get("headImg");
        }
        this.usefulName = TextUtils.isEmpty(usefulName) ? "" : usefulName;
    }

    public void setPermission(AskPermission permission){
        this.permission = permission;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContent == null) {
            mContent = viewGroup.getContext();
        }
        // view type = sender type * 100 + content type
        switch (i) {
            // 101, 102 and 104 inflate item_receiver_* layouts. 103, a sender-1 file, gets the
            // plain item_send_other row, which onBindViewHolder leaves unbound.
            case 101:
                return initUserTxt(viewGroup);
            case 102:
                return initUserPic(viewGroup);
            case 103:
                return initOtherTest(viewGroup);
            case 104:
                return initUserZxf(viewGroup);

            // Sender-2 codes 201 to 204 use the item_send_* layouts with the matching Sen*
            // holders.
            case 201:
                return initLawyerTxt(viewGroup);
            case 202:
                return initLawyerPic(viewGroup);
            case 203:
                return initLawyerFile(viewGroup);
            case 204:
                return initLawyerZxf(viewGroup);

            // 109 is paired with RecAskPhoneHolder and 209 with SenAskPhoneHolder, following the
            // same receiver/send split as the other codes.
            case 109:
                return initLawyerAskPhone(viewGroup);


            case 209:
                return initUserAskPhone(viewGroup);

            // Any other code falls back to the plain row. For example, 105 comes from a sender-1
            // "emoji" record, and 100 comes from a content type the switch does not know.
            default:
                return initOtherTest(viewGroup);
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final ChatRecords chatRecord = data.get(position);
        // Each branch shows the same formatted timestamp from c_time.
        String time = MyDateUtil.stampToTime(chatRecord.getC_time());

        // Holders are told apart by class. The anonymous plain holder from initOtherTest matches
        // no branch, so its row keeps only its layout's static content.
        if (viewHolder instanceof ChatItemHolder.RecTxtHodler) {
            ChatItemHolder.RecTxtHodler recTxtHodler = (ChatItemHolder.RecTxtHodler) viewHolder;
            recTxtHodler.tvReceiverTime.setText(time);
            GlideUtils.setImageRes(mContent, myHeadPic + "", recTxtHodler.civReceiverIcon, true);
            // The bubble is reset to wrap its text on every bind, so a recycled view keeps no size
            // from an earlier row.
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recTxtHodler.tvReceiverTxt.setLayoutParams(para);
            recTxtHodler.tvReceiverTxt.setText(chatRecord.getContent());
        } else if (viewHolder instanceof ChatItemHolder.SenTxtHodler) {
            ChatItemHolder.SenTxtHodler senTxtHodler = (ChatItemHolder.SenTxtHodler) viewHolder;
            senTxtHodler.tvSendTime.setText(time);
            GlideUtils.setImageRes(mContent, lawyerPic + "", senTxtHodler.civSendIcon, true);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            senTxtHodler.tvSendTxt.setLayoutParams(para);
            senTxtHodler.tvSendTxt.setText(chatRecord.getContent());
        } else if (viewHolder instanceof ChatItemHolder.SenZxfHolder) {
            ChatItemHolder.SenZxfHolder senZxfHolder = (ChatItemHolder.SenZxfHolder) viewHolder;
            senZxfHolder.tvSendTime.setText(time);
            GlideUtils.setImageRes(mContent, lawyerPic, senZxfHolder.civSendIcon, true);
            // content carries the amount, shown with 元 appended; for example "50" becomes "50元".
            senZxfHolder.tvMoney.setText(chatRecord.getContent()+"元");
            senZxfHolder.rlRedUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tap passes the same amount string to the activity. With a null
                    // chatActivity the tap is ignored.
                    if (chatActivity != null) {
                        chatActivity.shopPayTypes(chatRecord.getContent());
                    }
                }
            });
        } else if (viewHolder instanceof ChatItemHolder.SenFileHolder) {
            ChatItemHolder.SenFileHolder senFileHolder = (ChatItemHolder.SenFileHolder) viewHolder;
            senFileHolder.tvSendTime.setText(time);
            GlideUtils.setImageRes(mContent, lawyerPic + "", senFileHolder.civSendIcon, true);
            senFileHolder.tvFileName.setText(chatRecord.getNormal_file());
            // file_size is formatted into a readable size string by MyTextUtils.getFormatSize.
            senFileHolder.tvFileSize.setText(MyTextUtils.getFormatSize(chatRecord.getFile_size()));
            senFileHolder.clFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The file tap is only delegated. Without a callback set through
                    // setPermission, nothing happens.
                    if (permission != null){
                        permission.getWritePermission(chatRecord);
                    }
                }
            });
        } else if (viewHolder instanceof ChatItemHolder.SenPicHolder) {
            ChatItemHolder.SenPicHolder senPicHolder = (ChatItemHolder.SenPicHolder) viewHolder;
            GlideUtils.setImageRes(mContent, lawyerPic + "", senPicHolder.civSendIcon, true);
            senPicHolder.tvSendTime.setText(time);
            // The thumbnail is a fixed 80×100 dp, converted to pixels for the device density.
            // centerCrop fills that box, and ic_chat_addpic shows if loading fails.
            LinearLayout.LayoutParams cparam = new LinearLayout.LayoutParams((int) ScreenUtils.dip2px(mContent, 80), (int) ScreenUtils.dip2px(mContent, 100));
            senPicHolder.ivPic.setLayoutParams(cparam);
            Glide.with(mContent)
                    .load(chatRecord.getPic())
                    .centerCrop()
                    .error(R.mipmap.ic_chat_addpic)
                    .into(senPicHolder.ivPic);
            senPicHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sender-2 pictures use the pic string, so the String overload of showPic
                    // opens them.
                    showPic(chatRecord.getPic());
                }
            });
        } else if (viewHolder instanceof ChatItemHolder.RecZxfHolder) {
            ChatItemHolder.RecZxfHolder recZxfHolder = (ChatItemHolder.RecZxfHolder) viewHolder;
            GlideUtils.setImageRes(mContent, myHeadPic, recZxfHolder.civReceiverIcon, true);
            recZxfHolder.tvReceiverTime.setText(time);
            recZxfHolder.tvMoney.setText(chatRecord.getContent()+"元");
            // Only when BaseApplication.loginStatus is 2 is the pay label replaced and the
            // pay-status icon hidden.
            if (BaseApplication.loginStatus == 2) {
                recZxfHolder.tvPayWay.setText("申请支付咨询费");
                recZxfHolder.ivPayStatus.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ChatItemHolder.RecPicHolder) {
            ChatItemHolder.RecPicHolder recPicHolder = (ChatItemHolder.RecPicHolder) viewHolder;
            // Sender-1 pictures load from the local path pic_local, not from pic. The File is
            // captured so the tap opens the same file the thumbnail shows.
            final File imgFile = new File(chatRecord.getPic_local());
            GlideUtils.setImageRes(mContent, myHeadPic, recPicHolder.civRecIcon, true);
            recPicHolder.tvRecTime.setText(time);
            LinearLayout.LayoutParams cparam = new LinearLayout.LayoutParams((int) ScreenUtils.dip2px(mContent, 80), (int) ScreenUtils.dip2px(mContent, 100));
            recPicHolder.ivPic.setLayoutParams(cparam);
            Glide.with(mContent)
                    .load(imgFile)
                    .centerCrop()
                    .error(R.mipmap.ic_chat_addpic)
                    .into(recPicHolder.ivPic);
            recPicHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPic(imgFile);
                }
            });
        } else if (viewHolder instanceof ChatItemHolder.RecAskPhoneHolder) {
            //通话
            ChatItemHolder.RecAskPhoneHolder recOtherHolder = (ChatItemHolder.RecAskPhoneHolder) viewHolder;
            recOtherHolder.tvReceiverTime.setText(time);
            GlideUtils.setImageRes(mContent, myHeadPic, recOtherHolder.civReceiverIcon, true);
            // The label is fixed text; the record's content is not shown in this row.
            recOtherHolder.tvMoney.setText("您向用户");
        } else if (viewHolder instanceof ChatItemHolder.SenAskPhoneHolder) {
            //通话
            ChatItemHolder.SenAskPhoneHolder senAskPhoneHolder = (ChatItemHolder.SenAskPhoneHolder) viewHolder;
            GlideUtils.setImageRes(mContent, lawyerPic, senAskPhoneHolder.civSendIcon, true);
            senAskPhoneHolder.tvSendTime.setText(time);
            senAskPhoneHolder.tvMoney.setText("律师向您");
            // The whole row is the tap target. It only posts a GotoPhonePackageEvent to the
            // default EventBus and leaves the reaction to its subscribers.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new GotoPhonePackageEvent());
                }
            });
        }
    }

    /**
     * Builds a dialog_photo_view dialog through DialogUtils and loads the image into its PhotoView
     * inside initView. Tapping the image dismisses the dialog.
     */
    private void showPic(String pic) {
        final String imgUrl = pic;
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(mContent, R.layout.dialog_photo_view, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                photoView = (PhotoView) view.findViewById(R.id.pv_pic);
                Glide.with(mContent)
                        .load(imgUrl)
                        .error(R.mipmap.ic_chat_addpic)
                        .into(photoView);
            }
        });

        // photoView must already be set by initView when createLoadingDialog returns, because the
        // listener is attached to that field.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same flow as the String overload, but it loads a local File.
     */
    private void showPic(File pic) {
        final File imgFile = pic;
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(mContent, R.layout.dialog_photo_view, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                photoView = (PhotoView) view.findViewById(R.id.pv_pic);
                Glide.with(mContent)
                        .load(imgFile)
                        .error(R.mipmap.ic_chat_addpic)
                        .into(photoView);
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the
     * plain row.
     */
    private RecyclerView.ViewHolder initOtherTest(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_other, viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Each init helper inflates with attachToRoot false so RecyclerView can attach the row itself.
     * It then wraps the row in the holder that looks up its child views once.
     */
    private RecyclerView.ViewHolder initUserTxt(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_receiver_txt, viewGroup, false);
        return new ChatItemHolder.RecTxtHodler(view);

    }

    private RecyclerView.ViewHolder initUserZxf(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_receiver_zxf, viewGroup, false);
        return new ChatItemHolder.RecZxfHolder(view);
    }

    private RecyclerView.ViewHolder initUserPic(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_receiver_pic, viewGroup, false);
        return new ChatItemHolder.RecPicHolder(view);
    }

    private RecyclerView.ViewHolder initLawyerTxt(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_txt, viewGroup, false);
        return new ChatItemHolder.SenTxtHodler(view);
    }

    private RecyclerView.ViewHolder initLawyerPic(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_pic, viewGroup, false);
        return new ChatItemHolder.SenPicHolder(view);
    }

    private RecyclerView.ViewHolder initLawyerFile(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_file, viewGroup, false);
        return new ChatItemHolder.SenFileHolder(view);
    }

    private RecyclerView.ViewHolder initLawyerZxf(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_zxf, viewGroup, false);
        return new ChatItemHolder.SenZxfHolder(view);
    }

    /**
     * Code 109 (sender 1, ask_phone) uses the receiver ask-phone layout.
     */
    private RecyclerView.ViewHolder initLawyerAskPhone(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_receiver_ask_phone, viewGroup, false);
        return new ChatItemHolder.RecAskPhoneHolder(view);
    }

    /**
     * Code 209 (sender 2, ask_phone) uses the send ask-phone layout, whose row tap posts the phone
     * event.
     */
    private RecyclerView.ViewHolder initUserAskPhone(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_send_ask_phone, viewGroup, false);
        return new ChatItemHolder.SenAskPhoneHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a sender_type 2 record with content_type "file" gives 200 + 3 = 203, which
        // onCreateViewHolder sends to initLawyerFile.
        int type = data.get(position).getSender_type() * 100;
        String type_txt = data.get(position).getContent_type();
        int temp = 0;
        // A switch on a null content_type throws NullPointerException. An unlisted string leaves
        // temp at 0.
        switch (type_txt) {
            case "txt":
                temp = 1;
                break;
            case "pic":
                temp = 2;
                break;
            case "file":
                temp = 3;
                break;
            case "money":
                temp = 4;
                break;
            case "emoji":
                // Codes 5 to 8 have no case of their own in onCreateViewHolder, so these content
                // types end in the plain row.
                temp = 5;
                break;
            case "friend":
                temp = 6;
                break;
            case "argent":
                temp = 7;
                break;
            case "refuse":
                temp = 8;
                break;
            case "ask_phone":
                temp = 9;
                break;
        }

        return type + temp;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it changes as soon as the caller edits
        // that list.
        return data.size();
    }
}
