/*
 * Runs the chat screen between the current user and one lawyer. Messages, pictures and fee
 * payments flow from the views through the ChatPresenter, which talks to the IM service and the
 * backend and keeps the list the adapter shows. Local ChatRecords rows are saved at the same time.
 * The lawyer's IM user name from the launching intent sets lawId, and talkId identifies the
 * conversation on the backend. Actions that need a talkId fetch one first when it is missing.
 * Camera, album, phone and download actions pass through EasyPermissions with request codes that
 * also route activity results. Payment results from the Alipay thread or the WeChat callback both
 * end in sendZxfShowAndSave.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.AliPayBean;
import com.example.lawyer_consult_android.bean.ComLawyerBean;
import com.example.lawyer_consult_android.bean.PhonePackageBean;
import com.example.lawyer_consult_android.bean.RetingLawyerBean;
import com.example.lawyer_consult_android.bean.WxPayBean;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.event.GotoPhonePackageEvent;
import com.example.lawyer_consult_android.http.Download;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.adapter.ChatItemAdapter;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.EmojiFragment01;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.EmojiFragment02;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.OnClickEmojiListener;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.CommentLawyerActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.ComplainActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.other.ZixunfeiActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PaySuccessActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PhonePackageActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.QHelper;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.SectionsPagerAdapter;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.fileutils.GetFileUtils;
import com.example.lawyer_consult_android.utils.fileutils.OpenFileUtil;
import com.example.lawyer_consult_android.utils.huanxin.HelperChat;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;
import com.example.weixinlib.WeixinUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class ChatActivity extends BaseActivity<ChatPresenter>
        implements ChatContract.IView, WeixinUtils.OnResultListener, EasyPermissions.PermissionCallbacks, OnClickEmojiListener, PublicTitle.FinishListener, ChatItemAdapter.AskPermission {
    @BindView(R.id.rv_chat_record)
    RecyclerView rvChatRecord;
    @BindView(R.id.et_chat_msg)
    EditText etChatMsg;
    @BindView(R.id.tv_chat_send)
    TextView tvChatSend;
    @BindView(R.id.iv_chat_expression)
    ImageView ivChatExpression;
    @BindView(R.id.iv_chat_extend)
    ImageView ivChatExtend;
    @BindView(R.id.ll_chat_paymoney)
    LinearLayout llChatPaymoney;
    @BindView(R.id.ll_chat_phone)
    LinearLayout llChatPhone;
    @BindView(R.id.ll_chat_evaluate)
    LinearLayout llChatEvaluate;
    @BindView(R.id.ll_chat_complaint)
    LinearLayout llChatComplaint;
    @BindView(R.id.ll_chat_extend)
    LinearLayout llChatExtend;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.cl_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_select_photos)
    ImageView ivSelectPhotos;
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Taken from the intent extras in initConfig; used as the title and passed on to the fee,
     * phone package and adapter screens.
     */
    private String lawName;
    private String lawPic;
    /**
     * Second part of lawImUserName when it splits on "_" into exactly two parts; otherwise stays
     * empty.
     */
    private String lawId = "";
    /**
     * Backend conversation id. It may start empty and is filled in later by sendMsgSuccess or
     * onlyGetTalkIdSuccess.
     */
    private String talkId;
    private String lawImUserName = "";
    private ChatItemAdapter chatItemAdapter;
    private WeixinUtils weixinUtils;
    /**
     * Target file for the camera. It is replaced on each goCamera call, so onActivityResult reads
     * the file of the latest photo.
     */
    private File cameraSavePath;
    /**
     * Uri handed to the camera app. onActivityResult reads its path below Android N.
     */
    private Uri uri;
    /**
     * Lazily built dialogs for the "201" and "203" error types, so each is created once and then
     * only shown again.
     */
    private Dialog dialog1, dialog2;
    /**
     * Record whose attachment is being downloaded. It is set by getWritePermission and read by
     * download, including after a permission grant.
     */
    private ChatRecords chatRecords;

    @Override
    protected ChatPresenter createPresenter() {
        // createPresenter reads lawImUserName here, and initConfig later uses mPresenter, so this
        // method has to run first. Example: "law_42" splits into two parts and gives lawId "42",
        // while "a_b_c" splits into three and leaves lawId empty.
        lawImUserName = getIntent().getStringExtra("LAW_IM_USERNAME");
        // Published globally as the name of the chat currently open.
        BaseApplication.chat_now_law_im_username = lawImUserName;
        if (lawImUserName != null) {
            if (lawImUserName.split("_").length == 2) {
                lawId = lawImUserName.split("_")[1];
            }
            // Opening the chat marks this conversation read. When that changes something,
            // EMessage(10) asks the message list to refresh.
            if (HelperLitepal.setNewsIsRead(lawImUserName)){
                LogUtils.e("onMessageEvent", "发送刷新指令~");
                EventBus.getDefault().post(new EMessage(10));
            }
        }
        return new ChatPresenter(lawImUserName);
    }

    @Override
    protected void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            lawName = intent.getStringExtra("LAWYER_NAME");
            talkId = intent.getStringExtra("TALK_ID");
            lawPic = intent.getStringExtra("LAWYER_PIC");
        }
        // The adapter shares the presenter's record list, so later presenter changes only need a
        // notify call here to show up.
        chatItemAdapter = new ChatItemAdapter(mPresenter.getChatRecordsList(), mPresenter.getCTimeFirst(), lawPic, lawName, this);
        chatItemAdapter.setPermission(this);
        // With no TALK_ID extra, falls back to the id stored locally for this lawyer. The + ""
        // turns the result into a String.
        if (talkId == null || talkId.equals("")) {
            talkId = HelperLitepal.getTalkId(lawImUserName) + "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("talk_id", talkId);
        // Reports the conversation as read on the backend as soon as the screen is set up.
        mPresenter.readTalkLog(params);
    }

    @Override
    protected void initView() {
        initTitle();
        initEmoji();
        initRecyclerView();
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChatRecord.setLayoutManager(layoutManager);
        rvChatRecord.setAdapter(chatItemAdapter);
        rvChatRecord.setOnScrollListener(scrollListener);
        // Starts at the newest message. For an empty list this asks for position -1.
        rvChatRecord.scrollToPosition(mPresenter.getChatRecordsList().size() - 1);
    }

    private void initEmoji() {
        List<Fragment> list = new ArrayList<>();

        EmojiFragment01 emojiFragment01 = EmojiFragment01.newInstance();
        emojiFragment01.setEmojiListener(this);

        EmojiFragment02 emojiFragment02 = EmojiFragment02.newInstance();
        emojiFragment02.setEmojiListener(this);

        list.add(emojiFragment01);
        list.add(emojiFragment02);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager(), list);
        vpEmoji.setAdapter(adapter);
        // A limit equal to the page count keeps both emoji pages alive while swiping.
        vpEmoji.setOffscreenPageLimit(list.size());
        vpEmoji.setCurrentItem(0);
    }

    @Override
    protected void initDataByCache() {
        // An initial file name; goCamera picks a new one for every photo taken from this screen.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        weixinUtils = new WeixinUtils(mContext, this);
    }

    @Override
    protected void initDataByNet() {
    }

    private void initTitle() {
        title.setBlueTheme(true);
        // Shows the IM user name when no lawyer name was passed.
        if (lawName == null || lawName.length() == 0)
            title.setTvTitle(lawImUserName);
        else
            title.setTvTitle(lawName);

        title.setFinishListener(this);
    }

    /**
     * True while the message box has focus. Only then does the layout listener move the input bar.
     */
    private boolean isShowInputSoft = false;

    /**
     * Moves the view up by the keyboard height by laying it out again directly. The left edge is
     * pinned to 0 and the width kept from getRight.
     */
    private void moveByInputSoft(View view, int distanceSoftHei) {
        view.layout(0, view.getTop() - distanceSoftHei, view.getRight(),
                view.getBottom() - distanceSoftHei);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only text counts as empty. The send button then gives way to the extend
            // button, and typing brings it back.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                tvChatSend.setVisibility(View.VISIBLE);
                ivChatExtend.setVisibility(View.GONE);
            } else {
                tvChatSend.setVisibility(View.GONE);
                ivChatExtend.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Makes the "no more records" toast appear at most once per screen.
     */
    private boolean hadShowTopTips = false;
    /**
     * Debounces loading older pages. It is set when a load starts and cleared by loadHandler about
     * 500 ms after a scroll state change.
     */
    private boolean wait = false;
    private Handler loadHandler = new Handler(msg -> {
        if (msg.what == 0) {
            wait = false;
        } else {
        }
        return false;
    });

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滚动时隐藏软键盘
            if (etChatMsg.hasFocus()) {
                KeyboardUtils.hideKeyboard(ChatActivity.this);
            }
            // Each scroll state change schedules the flag reset, so a new load is possible again
            // half a second after scrolling settles.
            loadHandler.sendEmptyMessageDelayed(0, 500);
            // 1为检查向下是否可以滑动,-1为检查向上是否还可滑动
            if (!recyclerView.canScrollVertically(-1) && !wait) {
                wait = true;

                // canScrollVertically(-1) is false at the very top, so older records load only
                // when the user hits the top while not waiting.
                int insertPosition = mPresenter.getMoreRecordsList();
                // A positive result is used as an insert position: with 20 older rows added it
                // scrolls to 19, keeping the previously first message just below the new block.
                if (insertPosition > 0) {
                    chatItemAdapter.notifyDataSetChanged();
                    rvChatRecord.scrollToPosition(insertPosition - 1);
                } else if (!hadShowTopTips) {
                    ToastUtil.show("没有更多记录");
                    hadShowTopTips = true;
                }
            }
        }
    };

    @Override
    protected void initListener() {
        // Watches the input bar's layout so the keyboard height can be detected; see
        // onGlobalLayoutListener.
        llInput.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        etChatMsg.addTextChangedListener(textWatcher);
        etChatMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action sends like the send button. Returning true consumes every
                // editor action, so the IME never runs its default for any of them.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onViewClicked(tvChatSend);
                }
                return true;
            }
        });
        // Tapping the title bar drops the keyboard while typing.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etChatMsg.hasFocus()) {
                    KeyboardUtils.hideKeyboard(ChatActivity.this);
                }
            }
        });

        etChatMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.e("onFocusChange", "hasFocus=" + hasFocus);
                // Losing focus hides the keyboard, so calling clearFocus on the message box is how
                // the panels and back() dismiss it.
                if (!hasFocus) {
                    isShowInputSoft = false;
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(etChatMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    // Gaining focus closes both the emoji and extend panels, so only one input
                    // surface is open at a time.
                    isShowInputSoft = true;
                    rlEmoji.setVisibility(View.GONE);
                    llChatExtend.setVisibility(View.GONE);
                    isShowEmoji = false;
                    isShowExtend = false;
                }
            }
        });
    }


    /**
     * 软键盘的弹出事件
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Last measured keyboard height. It starts at -1 so the first layout pass always counts as
        // a change.
        private int inputHei = -1;

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Keyboard height is the root height minus the bottom of the visible frame. Example:
            // root 2000 and visible bottom 1200 give 800; with no keyboard the result is 0.
            int heightDifference = getWindow().getDecorView().getRootView().getHeight() - r.bottom;

            // Acts only when the height changes, so repeated layout passes at the same height do
            // not move the bar again.
            if (inputHei != heightDifference) {
                inputHei = heightDifference;
                // Moves the input bar and jumps to the last message only when the keyboard is open
                // for the message box and has a nonzero height.
                if (isShowInputSoft && inputHei != 0) {
                    moveByInputSoft(llInput, inputHei);
                    // 滚动到底部
                    rvChatRecord.scrollToPosition(chatItemAdapter.getItemCount() - 1);
                }
            }
        }
    };

    private boolean isShowEmoji = false;
    private boolean isShowExtend = false;

    @OnClick({R.id.ll_chat_paymoney, R.id.ll_chat_phone, R.id.ll_chat_evaluate, R.id.ll_chat_complaint,
            R.id.iv_chat_expression, R.id.tv_send, R.id.tv_chat_send, R.id.iv_chat_extend,
            R.id.iv_select_photos, R.id.iv_take_photo})
    public void onViewClicked(View view) {
        // onViewClicked is also called from the editor's send action with tvChatSend, so the send
        // case has to work without a real click.
        String chatString = "";
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_chat_paymoney:  // 咨询费
                intent = new Intent(mContext, ZixunfeiActivity.class);
                intent.putExtra("LAW_ID", lawId);
                intent.putExtra("LAWYER_NAME", lawName);
                intent.putExtra("LAWYER_PIC", lawPic);
                intent.putExtra("TALK_ID", talkId);
                // The fee screen answers through onActivityResult with PAY_ZIXUNFEI_REQUEST and
                // ZixunfeiActivity.PAY_ZIXUNFEI_RESULT.
                startActivityForResult(intent, PAY_ZIXUNFEI_REQUEST);
                break;
            case R.id.ll_chat_phone:  // 电话套餐
                // The phone, evaluate and complaint actions need a talkId. Without one they only
                // fetch it, and onlyGetTalkIdSuccess asks the user to tap again.
                if (talkId != null && !talkId.equals("")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("talk_id", talkId);
                    params.put("law_name", lawName);
                    // Sends the stored phone number, or an empty string when none is stored.
                    params.put("user_mobile", Hawk.get("userPhone") != null ? Hawk.get("userPhone") : "");
                    mPresenter.getTelMenu(params);
                } else {
                    mPresenter.onlyGetTalkId(lawId);
                }
                break;
            case R.id.ll_chat_evaluate: // 评价
                if (talkId != null && !talkId.equals("")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("talk_id", talkId == null ? "" : talkId);
                    mPresenter.retingLawyer(params);
                } else {
                    mPresenter.onlyGetTalkId(lawId);
                }
                break;
            case R.id.ll_chat_complaint: // 投诉

                if (talkId != null && !talkId.equals("")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("talk_id", talkId == null ? "" : talkId);
                    mPresenter.comLawyer(params);
                } else {
                    mPresenter.onlyGetTalkId(lawId);
                }
                break;
            case R.id.tv_send:  // 发送
            case R.id.tv_chat_send:
                chatString = etChatMsg.getText().toString().trim();
                // Blank or whitespace-only input sends nothing.
                if (chatString.equals("")) {
                    break;
                }
                // 第1步：将消息发给环信
                mPresenter.sendAHxMsg(chatString);
                // 第2步：将消息发给后台
                Map<String, Object> params = new HashMap<>();
                params.put("content", chatString);  // content
                params.put("content_type", "txt");  // content_type
                params.put("to_uid", lawId);  // to_uid
                if (talkId != null && !talkId.equals("")) {
                    params.put("talk_id", talkId);  // talk_id
                    mPresenter.sendMsg(params);
                } else {
                    // With no conversation id yet, the presenter gets one for this lawyer and is
                    // handed the prepared params, which still lack talk_id.
                    mPresenter.getTalkId(lawId, params);
                }

                // Clearing the box fires the text watcher, which swaps the send button back to the
                // extend button.
                etChatMsg.setText("");
                break;
            case R.id.iv_chat_extend:   // 展开布局
                // The extend and emoji panels exclude each other: opening one closes the other,
                // and tapping the open one closes it.
                if (!isShowExtend) {
                    isShowEmoji = false;
                    isShowExtend = true;
                    rlEmoji.setVisibility(View.GONE);
                    llChatExtend.setVisibility(View.VISIBLE);
                } else {
                    isShowExtend = false;
                    llChatExtend.setVisibility(View.GONE);
                }
                // Dropping focus closes the keyboard through the focus listener, so the panel is
                // not covered.
                etChatMsg.clearFocus();
                etChatMsg.setFocusable(true);
                break;
            case R.id.iv_chat_expression: // 表情选择
                if (!isShowEmoji) {
                    isShowEmoji = true;
                    isShowExtend = false;
                    rlEmoji.setVisibility(View.VISIBLE);
                    llChatExtend.setVisibility(View.GONE);
                } else {
                    isShowEmoji = false;
                    rlEmoji.setVisibility(View.GONE);
                }
                etChatMsg.clearFocus();
                etChatMsg.setFocusable(true);
                break;
            case R.id.iv_take_photo:    // 相机
                // Both camera and album go through getPermission with their own request code,
                // which also routes the later result.
                getPermission(GO_CAMERA);
                break;
            case R.id.iv_select_photos: // 相册
                getPermission(GO_PHOTO_ALBUM);
                break;
        }

    }

    @Override
    public void refreshChatRecords() {
        // Assumes exactly one record was appended at the end of the presenter's list, and shows
        // it.
        chatItemAdapter.notifyItemInserted(mPresenter.getChatRecordsList().size() - 1);
        rvChatRecord.scrollToPosition(mPresenter.getChatRecordsList().size() - 1);
    }

    @Override
    public void sendMsgSuccess(String talkId) {
        // Keeps the id the backend used for this send, so later actions no longer need to fetch
        // one.
        this.talkId = talkId;
        EventBus.getDefault().post(new EMessage(10));
    }

    @Override
    public void readTalkLogSuccess() {
        LogUtils.e("readTalkLogSuccess", "readTalkLogSuccess");
    }

    @Override
    public void showError(String type, String msg) {
        // This message is swallowed silently; onlyGetTalkIdSuccess shows its own toast for that
        // case.
        if (msg.equals("您还未与该律师聊过天")) {
            return;
        }
        // Type "201" shows the unpaid consultation fee notice and "203" the no-more-phone-time
        // notice. Every other type goes to the base handler.
        if (type.equals("201")) {
            if (dialog1 != null) {
                dialog1.show();
            } else {
                showNoPayTips(ResUtil.getStringRes(R.string.chat_no_pay_zixunfei));
            }
        } else if (type.equals("203")) {
            if (dialog2 != null) {
                dialog2.show();
            } else {
                showNoMoreTalkTips(ResUtil.getStringRes(R.string.chat_no_phone_more));
            }
        } else {
            super.showError(type, msg);
        }
        // After any error, a pending compressed image file is marked for deletion when the VM
        // exits.
        if (imgFile != null && imgFile.exists())
            imgFile.deleteOnExit();
    }

    private void showNoPayTips(String msg) {
        // The dismiss listener reads dialog1 only on click, by which time the assignment has
        // finished.
        dialog1 = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_no_pay, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                view.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                TextView tvMsg = view.findViewById(R.id.tv_dialog_msg);
                tvMsg.setText(msg);
            }
        });
    }

    private void showNoMoreTalkTips(String msg) {
        dialog2 = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_no_pay, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                view.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                TextView tvMsg = view.findViewById(R.id.tv_dialog_msg);
                tvMsg.setText(msg);
            }
        });
    }

    @Override
    public void retingLawyerSuccess(RetingLawyerBean retingLawyerBean) {
        // Hands the rating data to the comment screen through a global field instead of the
        // intent.
        BaseApplication.retingLawyerBean = retingLawyerBean;
        startNewActivity(CommentLawyerActivity.class);
    }

    @Override
    public void comLawyerSuccess(ComLawyerBean comLawyerBean) {
        Intent intent = new Intent(mContext, ComplainActivity.class);
        intent.putExtra("COMPLAIN", comLawyerBean);
        startNewActivity(intent);
    }

    @Override
    public void callAliPaySuccess(AliPayBean aliPayBean) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread. The result goes
        // back through mHandler to the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChatActivity.this);
                LogUtils.e("payByAli", "orderInfo = " + aliPayBean.getOrderInfo());
                // Besides the Alipay order string, the second argument asks the SDK to show its
                // own loading UI.
                Map<String, String> result = alipay.payV2(aliPayBean.getOrderInfo(), true); // 设置为 true 能返回网页支付的结果信息

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field setup on the main thread, so its callback runs on the main thread with
     * the Alipay result map.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 0) {
            LogUtils.e("alipayResult", msg.obj);
            Map<String, String> stringstringMap = (Map<String, String>) msg.obj;
            String payStatus = stringstringMap.get("resultStatus");
            int type;
            // Maps resultStatus to a local type: "9000" gives 0, "4000" gives 1, "6001" gives 2,
            // "6002" gives 3, and any other value gives -1.
            switch (payStatus) {
                case "9000": // 支付成功
                    type = 0;
                    break;
                case "4000":    // 支付失败
                    type = 1;
                    break;
                case "6001":    // 支付取消
                    type = 2;
                    break;
                case "6002":    // 网络连接出错
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    // Only success records the fee. Cancel (2) and unknown codes (-1) do nothing.
                    sendZxfShowAndSave();
                    break;
                case 1:
                    ToastUtil.show("系统异常");
                    break;
                case 2:
                    break;
                case 3:
                    ToastUtil.show("网络连接出错");
                    break;
            }
            return true;
        }
        return false;
    });
    /**
     * Image prepared for upload by onActivityResult. It is deleted after upload success and marked
     * for exit deletion on error.
     */
    private File imgFile;

    @Override
    public void sendAPicSuccess(String url) {
        // The image has been uploaded, so the prepared file is no longer needed.
        if (imgFile != null && imgFile.exists())
            imgFile.delete();
        Map<String, Object> params = new HashMap<>();
        params.put("content", url);  // content
        params.put("content_type", "pic");  // content_type
        params.put("to_uid", lawId);  // to_uid
        // Sends an empty talk_id when none is known yet.
        params.put("talk_id", talkId == null ? "" : talkId);  // talk_id
        mPresenter.sendMsg(params);
    }

    @Override
    public void getTelMenuSuccess(PhonePackageBean packageBean) {
        // Stored globally so the permission callbacks and the package screens can read the order
        // status and tel id.
        BaseApplication.packageBean = packageBean;
        getCallPhonePermission();
    }

    @Override
    public void onlyGetTalkIdSuccess(String talkId) {
        this.talkId = talkId;
        // An empty id means no conversation exists yet. A found id is stored, and the user is
        // asked to repeat the tap that needed it.
        if (talkId == null || talkId.equals("")) {
            ToastUtil.show("您还未与该律师聊过天");
        } else {
            ToastUtil.show("刷新律师资料成功！请重新点击！");
        }
    }

    @Override
    public void callWxPaySuccess(WxPayBean payBean) {
        // The WeChat SDK result comes back through onSuccess or onFailure below.
        weixinUtils.pay(payBean.pareseBean());
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    /**
     * Request code for the fee screen. It is kept apart from the 1001–1004 codes used for photos,
     * permissions and downloads.
     */
    private final int PAY_ZIXUNFEI_REQUEST = 3000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GO_CAMERA && resultCode == Activity.RESULT_OK) {   // 相机拍照结果
            String path;
            // From Android N the camera wrote through a FileProvider uri, so the known file path
            // is used. Older versions read the path from the file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                path = String.valueOf(cameraSavePath);
            else
                path = uri.getEncodedPath();
            // The photo goes three ways: uploaded to the backend, sent as an IM image from the
            // local path, and added to the list and database.
            imgFile = GetFileUtils.formatImageUrl(path, 0, false);
            mPresenter.sendAPic(Http.getMultipartBodyPart("file", imgFile));
            HelperChat.sendImageMsg(path, false);
            sendImgShowAndSave(path);
        } else if (requestCode == GO_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) { // 相册选择结果
            String path = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            imgFile = GetFileUtils.formatImageUrl(path, 0, false);
            // A null result means the picked image could not be used, so nothing is sent.
            if (imgFile == null) {
                ToastUtil.show("不支持图片格式，请重新选择");
                return;
            }
            mPresenter.sendAPic(Http.getMultipartBodyPart("file", imgFile));
            HelperChat.sendImageMsg(path, false);
            sendImgShowAndSave(path);
        } else if (requestCode == PAY_ZIXUNFEI_REQUEST && resultCode == ZixunfeiActivity.PAY_ZIXUNFEI_RESULT && data != null) {
            String zxf = data.getStringExtra("money");
            // （1）显示在聊天记录中
            ChatRecords chatRecords = new ChatRecords();
            chatRecords.setIm_username(BaseApplication.talk_im_username);
            chatRecords.setLaw_im_username(lawImUserName);
            chatRecords.setContent_type("money");
            // Time is stored in whole seconds: 12345678 ms becomes 12345.
            chatRecords.setC_time(System.currentTimeMillis() / 1000);
            chatRecords.setContent(zxf);
            // Sender type 1 and read state 2 are the values every message sent from this screen
            // gets.
            chatRecords.setSender_type(1);
            chatRecords.setIs_read(2);

            HelperChat.sendOtherMsg("money", zxf);

            mPresenter.addNewChatInList(chatRecords);
            // Updates the conversation's last-message preview. A list refresh is broadcast only
            // when something changed.
            if (HelperLitepal.setNewsIsRead(lawImUserName, "[支付咨询费]")){
                LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
                EventBus.getDefault().post(new EMessage(10));
            }
            // The presenter's offset moves forward only for a row that was actually saved, so
            // paging stays in step with the database.
            if (chatRecords.save()) {
                mPresenter.addOffsetIndex();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 从聊天 activity 界面显示并保存一个图片
     */
    private void sendImgShowAndSave(String path) {
        // Built like the fee record, but it keeps the local path in pic_local so the picture shows
        // before any upload finishes.
        ChatRecords chatRecords = new ChatRecords();
        chatRecords.setIm_username(BaseApplication.talk_im_username);
        chatRecords.setLaw_im_username(lawImUserName);
        chatRecords.setContent_type("pic");
        chatRecords.setC_time(System.currentTimeMillis() / 1000);
        chatRecords.setPic_local(path);
        chatRecords.setSender_type(1);
        chatRecords.setIs_read(2);
        mPresenter.addNewChatInList(chatRecords);
        if (HelperLitepal.setNewsIsRead(lawImUserName, "[图片]")){
            LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
            EventBus.getDefault().post(new EMessage(10));
        }
        if (chatRecords.save()) {
            mPresenter.addOffsetIndex();
        }
    }

    private void sendZxfShowAndSave() {
        // (1) 第一步通知服务器
        Map<String, Object> params = new HashMap<>();
        // redMoney is the amount shopPayTypes stored before the payment started.
        params.put("content", redMoney);  // content
        params.put("content_type", "money");  // content_type
        params.put("to_uid", lawId);  // to_uid
        params.put("talk_id", talkId == null ? "" : talkId);  // talk_id

        // The backend is told first, then the IM message and the local record follow the same
        // steps as in onActivityResult.
        mPresenter.sendMsg(params);
        // （2）显示在聊天记录中
        ChatRecords chatRecords = new ChatRecords();
        chatRecords.setIm_username(BaseApplication.talk_im_username);
        chatRecords.setLaw_im_username(lawImUserName);
        chatRecords.setContent_type("money");
        chatRecords.setC_time(System.currentTimeMillis() / 1000);
        chatRecords.setContent(redMoney);
        chatRecords.setSender_type(1);
        chatRecords.setIs_read(2);

        HelperChat.sendOtherMsg("money", redMoney);

        mPresenter.addNewChatInList(chatRecords);
        if (HelperLitepal.setNewsIsRead(lawImUserName, "[支付咨询费]")){
            LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
            EventBus.getDefault().post(new EMessage(10));
        }
        if (chatRecords.save()) {
            mPresenter.addOffsetIndex();
        }
    }

    private String redMoney = "";

    /**
     * Opens the bottom payment popup for the given amount and keeps that amount in redMoney for
     * sendZxfShowAndSave.
     */
    public void shopPayTypes(String redMoney) {
        this.redMoney = redMoney;
        View popView = LayoutInflater.from(this).inflate(R.layout.popwin_pay_type, null, false);

        // A one-element array so the click lambdas can change the chosen method: 0 means WeChat
        // and 1 means Alipay.
        final int[] type = {0}; // 默认用微信支付
        final ImageView ivSel01 = popView.findViewById(R.id.iv_sel_01);
        final ImageView ivSel02 = popView.findViewById(R.id.iv_sel_02);

        TextView tvCancel = popView.findViewById(R.id.tv_cancel);
        TextView tvMoney = popView.findViewById(R.id.tv_money);
        LinearLayout llPayByWeChat = popView.findViewById(R.id.ll_wechat_pay);
        LinearLayout llPayByAli = popView.findViewById(R.id.ll_ali_pay);
        Button btnPay = popView.findViewById(R.id.btn_pay);

        //自定义布局作为PopWindow内容
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //一定要设置Background，点击外部才可以关闭popupWindow
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Together with the focusable flag and the transparent background, a touch outside the
        // popup closes it.
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow弹出和退出时的动画
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        // Every way of closing the popup brings the screen brightness back, matching lightoff
        // below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.lighton(ChatActivity.this);
            }
        });
        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
        tvMoney.setText(String.format("%s", redMoney));

        llPayByWeChat.setOnClickListener(v -> {
            if (type[0] != 0) {
                type[0] = 0;
                ivSel01.setImageResource(R.mipmap.ic_consultation_chose_sel);
                ivSel02.setImageResource(R.mipmap.ic_paychose_nor);
            }
        });
        llPayByAli.setOnClickListener(v -> {
            if (type[0] != 1) {
                type[0] = 1;
                ivSel01.setImageResource(R.mipmap.ic_paychose_nor);
                ivSel02.setImageResource(R.mipmap.ic_consultation_chose_sel);
            }
        });
        // Both methods send the same order fields and differ only in the presenter call. The popup
        // closes right after.
        btnPay.setOnClickListener(v -> {
            if (type[0] == 0) {
                // 调用微信支付
                Map<String, Object> params = new HashMap<>();
                params.put("order_no", "");
                params.put("body", 4);
                params.put("talk_id", talkId);
                params.put("pay_money", this.redMoney);
                mPresenter.callWxPay(params);
            } else if (type[0] == 1) {
                // 调用阿里支付
                Map<String, Object> params = new HashMap<>();
                params.put("order_no", "");
                params.put("body", 4);
                params.put("talk_id", talkId);
                params.put("pay_money", this.redMoney);
                mPresenter.callAliPay(params);
            }
            popupWindow.dismiss();
        });

        ScreenUtils.lightoff(this);//背景变暗
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    // ======================== 权限 ===============================
    // 电话权限

    private String[] callPermissions = {Manifest.permission.CALL_PHONE};

    /**
     * Decides on order_status: "2" opens the paid-package screen with its tel id, "1" opens the
     * package purchase screen, and other values do nothing.
     */
    private void getCallPhonePermission() {
        // 有权限的话
        if (EasyPermissions.hasPermissions(mContext, callPermissions)) {
            if (BaseApplication.packageBean.getOrder_status().equals("2")) { // 已购买电话套餐
                startActivity(new Intent(mContext, PaySuccessActivity.class)
                        .putExtra("TEL_ID", BaseApplication.packageBean.getTel_id()));
            } else if (BaseApplication.packageBean.getOrder_status().equals("1")) {
                startNewActivity(new Intent(mContext, PhonePackageActivity.class)
                        .putExtra("LAW_ID", lawId)
                        .putExtra("LAWYER_NAME", lawName)
                        .putExtra("TALK_ID", talkId));
            }
        } else {// 没有权限的话，申请权限
            // Without the permission, the grant arrives in onPermissionsGranted with CALL_PHONE,
            // which repeats the same branching.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }

    // 相册，相机权限 设置
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * 申请下载权限,用于下载个文件
     */
    private String[] onlyWritePermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Camera and storage are required together even for the album. The type doubles as the request
     * code, so a later grant reopens the same action.
     */
    private void getPermission(int type) {
        // 如果同意则进入相册或相机
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (type == GO_PHOTO_ALBUM) {
                goPhotoAlbum();
            } else if (type == GO_CAMERA) {
                goCamera();
            }
        } else { // 权限拒绝，申请权限
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", type, permissions);
        }
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, GO_PHOTO_ALBUM);
    }

    private void goCamera() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh timestamped name per photo, so earlier photos are not overwritten.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // This authority string must match the FileProvider declared for the app, or
            // getUriForFile fails.
            uri = FileProvider.getUriForFile(ChatActivity.this, "com.example.lawyer_consult_android.fileprovider", cameraSavePath);
            // Lets the camera app use the content uri.
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentCamera, GO_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // 将结果传递给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, this);
    }

    /**
     * These codes serve both permission requests and startActivityForResult, so the album and
     * camera share one value for both paths.
     */
    private final int GO_PHOTO_ALBUM = 1001;
    private final int GO_CAMERA = 1002;
    private final int CALL_PHONE = 1003;
    private final int DOWNLOAD_FILE = 1004;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        switch (requestCode) {
            case GO_CAMERA:
                goCamera();
                break;
            case GO_PHOTO_ALBUM:
                goPhotoAlbum();
                break;
            case CALL_PHONE:
                // Uses the package stored by getTelMenuSuccess, which ran before the permission
                // was requested.
                if (BaseApplication.packageBean.getOrder_status().equals("2")) { // 已购买电话套餐
                    startActivity(new Intent(mContext, PaySuccessActivity.class)
                            .putExtra("TEL_ID", BaseApplication.packageBean.getTel_id()));
                } else if (BaseApplication.packageBean.getOrder_status().equals("1")) {
                    startNewActivity(new Intent(mContext, PhonePackageActivity.class)
                            .putExtra("LAW_ID", lawId)
                            .putExtra("LAWYER_NAME", lawName)
                            .putExtra("TALK_ID", talkId));
                }
                break;
            case DOWNLOAD_FILE:
                try {
                    // Downloads the record stored earlier by getWritePermission.
                    download();
                } catch (IOException e) {
                    ToastUtil.show("下载失败");
                }
                break;
        }
    }

    /**
     * A denial does nothing; the user has to tap the action again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
    }

    // ================================= 微信支付回调 ================================== //

    @Override
    public void onSuccess(int reqcode, Object o) {
        // WeChat success records the fee exactly as Alipay's "9000" does.
        sendZxfShowAndSave();
    }

    @Override
    public void onFailure(int reqcode, String msg) {
        ToastUtil.show("支付失败");
    }

    @Override
    public void getWritePermission(ChatRecords chatRecords) {
        // Kept so download can run later from the permission grant with the same record.
        this.chatRecords = chatRecords;
        // 如果同意则下载文件
        if (EasyPermissions.hasPermissions(this, onlyWritePermission))
            try {
                download();
            } catch (IOException e) {
                ToastUtil.show("下载失败");
            }
        else { // 权限拒绝，申请权限
            EasyPermissions.requestPermissions(this, "需要获取您手机的读写权限", DOWNLOAD_FILE, onlyWritePermission);
        }
    }

    // ============================ EMOJI 表情选择 ===================================== //
    @Override
    public void addChar(String ch) {
        // Inserts the emoji at the start of the current selection, which is the cursor position
        // when nothing is selected.
        int index = etChatMsg.getSelectionStart();
        Editable editable = etChatMsg.getText();
        editable.insert(index, ch);
    }

    @Override
    public void deleteChar() {
        // Emoji fragments may call this before the views are bound.
        if (etChatMsg == null) return;

        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        // A synthetic delete key press, so the editor removes text the same way a hardware
        // backspace would.
        etChatMsg.dispatchKeyEvent(event);
    }

    @Override
    public void back() {
        // Clearing focus hides the keyboard through the focus listener.
        etChatMsg.clearFocus();
    }

    private void download() throws IOException {
        // Downloads only when the file exists neither at its plain path nor in the Android Q
        // storage check. Otherwise it opens the existing file.
        File localFile = new File(chatRecords.getFile_local());
        // 如果之前没有下载过，或者文件已被删除了
        if (!localFile.exists() && !QHelper.isAndroidQFileExists(mContext, chatRecords.getFile_local())) {
            try {
                // AndroidQ
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q the file goes through QHelper to the downloads area. Older
                    // versions use Download with a callback.
                    QHelper.copyToDownloadAndroidQ(mContext, chatRecords.getFile(), chatRecords.getNormal_file(), chatRecords.getFile_local());
                } else {
                    ToastUtil.show("已在后台下载，请勿重复点击");
                    Download.from(this)
                            .loading(chatRecords.getFile(), chatRecords.getNormal_file(), "", new Download.LoadCallBack() {
                                @Override
                                public void onLoaded(String path) {
                                    // After the download the record stores the real path and size,
                                    // the list is redrawn, and the row is saved before the file
                                    // opens.
                                    chatRecords.setFile_local(path);
                                    chatRecords.setFile_size(new File(path).length());
                                    chatItemAdapter.notifyDataSetChanged();
                                    chatRecords.save();

                                    // 打开文件
                                    OpenFileUtil.openFileByPath(ChatActivity.this, path);
                                }

                                @Override
                                public void onLoading(int progress, long speed) {
                                }
                            });
                }
            } catch (Exception e) {
                // Any failure in starting the download is shown as a toast with the exception
                // message.
                ToastUtil.show(e.getMessage());
            }
        } else {
            // 打开文件
            OpenFileUtil.openFileByPath(ChatActivity.this, chatRecords.getFile_local());
        }
    }

    // ==============================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoPhonePackageEvent(GotoPhonePackageEvent event) {
        // Runs on the main thread and repeats the phone-package button: it loads the menu when a
        // talkId exists, or else fetches the id first.
        if (talkId != null && !talkId.equals("")) {
            Map<String, Object> params = new HashMap<>();
            params.put("talk_id", talkId);
            params.put("law_name", lawName);
            params.put("user_mobile", Hawk.get("userPhone") != null ? Hawk.get("userPhone") : "");
            mPresenter.getTelMenu(params);
        } else {
            mPresenter.onlyGetTalkId(lawId);
        }
    }
}
