/*
 * Runs the chat screen between the signed-in user and one lawyer, whose IM username comes from the
 * launching intent. createPresenter uses that username to mark the session read and build the
 * presenter, and initConfig needs that presenter to exist because the adapter is built on the
 * presenter's own record list. Text goes out twice: once over IM through sendAHxMsg, then to the
 * server through sendMsg, or through getTalkId when no talk id is known. Image, phone-request and
 * fee messages are each built as a ChatRecords row, appended to the presenter list, summarised in
 * the session, saved locally, and then counted with addOffsetIndex. Camera, album, call and
 * download actions share request codes between EasyPermissions and onActivityResult. They also
 * hand state across callbacks through fields such as cameraSavePath, uri, imgFile and chatRecords.
 */
package com.example.lawyer_consult_android.module.twostage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.litepal.ChatRecords;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.Download;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.adapter.ChatItemAdapter;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.EmojiFragment01;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.EmojiFragment02;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji.OnClickEmojiListener;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.getPhotoFromPhotoAlbum;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PaySuccessActivity;
import com.example.lawyer_consult_android.module.certifiedlawyer.phonepackage.PhonePackageActivity;
import com.example.lawyer_consult_android.module.three.mine.activity.CaseRegistrationActivity;
import com.example.lawyer_consult_android.module.twostage.contract.ChatContract;
import com.example.lawyer_consult_android.module.twostage.presenter.ChatPresenter;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.QHelper;
import com.example.lawyer_consult_android.utils.ResUtil;
import com.example.lawyer_consult_android.utils.SectionsPagerAdapter;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.fileutils.GetFileUtils;
import com.example.lawyer_consult_android.utils.fileutils.OpenFileUtil;
import com.example.lawyer_consult_android.utils.huanxin.HelperChat;
import com.example.lawyer_consult_android.utils.huanxin.HelperLitepal;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.lawyer_consult_android.weiget.WrapContentLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the view contract, the class receives permission results, emoji key presses from the
 * pager fragments, the title bar's finish hook, and the adapter's request for write permission
 * before a file download.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.IView,
        EasyPermissions.PermissionCallbacks, OnClickEmojiListener, PublicTitle.FinishListener, ChatItemAdapter.AskPermission {
    @BindView(R.id.title)

    PublicTitle title;
    @BindView(R.id.rv_chat_record)
    RecyclerView rvChatRecord;
    @BindView(R.id.iv_chat_extend)
    ImageView ivChatExtend;
    @BindView(R.id.et_chat_msg)
    EditText etChatMsg;
    @BindView(R.id.tv_chat_send)
    TextView tvChatSend;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.ll_chat_extend)
    LinearLayout llChatExtend;
    /**
     * 律师id
     */
    private String lawId = "";
    private String lawName;
    private String lawPic;
    /**
     * 律师IM的账户
     */
    private String lawImUserName = "";
    private ChatItemAdapter chatItemAdapter;
    /**
     * 保存会话的唯一id
     */
    private String talkId;
    /**
     * 未支付咨询费、无剩余通话的提示弹窗
     */
    private Dialog dialog1, dialog2;
    /**
     * Swaps the send button and the extend icon based on the trimmed text. For example, "  "
     * leaves the extend icon showing, while " hi" shows the send button. Clearing the field after
     * sending fires this again, which brings the extend icon back.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
     * 标识是否已经显示过没有更多记录的提示
     */
    private boolean hadShowTopTips = false;
    /**
     * Throttle flag for loading older records. The scroll listener sets it when a load starts, and
     * a what=0 message on loadHandler clears it.
     */
    private boolean wait;
    //延时方法，防止刷新过快
    private Handler loadHandler = new Handler(new Handler.Callback() {
        // Only what=0 changes state; it releases the load throttle. Returning false lets the
        // Handler's own handleMessage run after this callback.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                wait = false;
            } else {
                int pageIndex = msg.what;
            }
            return false;
        }
    });
    private ChatRecords chatRecords;
    /**
     * On every scroll state change this hides the keyboard if the input has focus and queues a
     * throttle reset. It then asks the presenter for older records once the list can no longer
     * scroll up.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //隐藏键盘
            if (etChatMsg.hasFocus())
                KeyboardUtils.hideKeyboard(ChatActivity.this);
            // 完全滑到顶部不能再滑动了
            boolean top = recyclerView.canScrollVertically(-1);
            // A reset is queued on each state change, so a load started in this pass blocks
            // further loads until a queued reset arrives about 500 ms later.
            loadHandler.sendEmptyMessageDelayed(0, 500);
            //滑到顶部时加载更多记录
            if (!top && !wait) {
                wait = true;
                // The returned offset is used as a count of loaded records. With offset 20, the
                // adapter is refreshed and the list jumps to position 19, so the view stays near
                // where the newly loaded block meets the old first item.
                int offset = mPresenter.getMoreRecordsList();
                if (offset > 0) {
                    chatItemAdapter.notifyDataSetChanged();
                    rvChatRecord.scrollToPosition(offset - 1);
                } else {//没有更多聊天记录
                    // Zero or a negative offset means nothing older was found. hadShowTopTips
                    // limits the toast to once per activity instance.
                    if (!hadShowTopTips) {
                        ToastUtil.show("没有更多记录");
                        hadShowTopTips = true;
                    }
                }
            }
        }
    };
    /**
     * 监听软键盘打开或关闭
     * rect.bottom是可见区域的底部位置
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Starts at -1 so that the first layout pass always counts as a height change.
        private int inputHeight = -1;

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            View decorView = getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            // Height hidden below the visible frame. For example, a root height of 2000 with a
            // visible bottom of 1200 gives 800.
            int keyboardHeight = screenHeight - rect.bottom;
            // Acting only when the height changes stops repeated layout passes from shifting the
            // input bar again and again.
            if (inputHeight != keyboardHeight) {
                inputHeight = keyboardHeight;
                // isShowInputSoft mirrors the input's focus, so the bar only moves while the text
                // field is being edited and a non-zero height is covered.
                if (isShowInputSoft && inputHeight != 0) {
                    //使输入框整体上移
                    moveByInputSoft(llInput, inputHeight);
                    //显示最后一条数据
                    rvChatRecord.scrollToPosition(chatItemAdapter.getItemCount() - 1);
                }
            }
        }
    };

    /**
     * 打开emoji菜单
     */
    private boolean isShowEmoji = false;
    /**
     * 打开扩展的相册、拍摄等
     */
    private boolean isShowExtend = false;
    /**
     * The album and the camera both require this whole set, camera plus storage write, before
     * either is opened.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    private String[] onlyWritePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These codes serve both as EasyPermissions request codes and as startActivityForResult codes,
     * so a granted permission can resume the same action.
     */
    private final int GO_PHOTO_ALBUM = 1001;
    private final int GO_CAMERA = 1002;
    private final int CALL_PHONE = 1003;
    private final int DOWNLOAD_FILE = 1004;
    /**
     * Scaled copy of the picked or captured image that is being uploaded. sendAPicSuccess deletes
     * it, and showError schedules it for deletion.
     */
    private File imgFile;
    /**
     * Changed only by the input's focus listener. It gates the keyboard layout handling and the
     * keyboard hide in onDestroy.
     */
    private boolean isShowInputSoft = false;
    /**
     * Camera output location. goCamera replaces it for each shot, and onActivityResult reads it
     * back on Android N and later.
     */
    private File cameraSavePath;
    /**
     * URI handed to the camera. On older releases onActivityResult takes the picture path from it.
     */
    private Uri uri;
    /**
     * Request code for the fee page. Its result is matched in onActivityResult together with
     * AskZixunfeiActivity.PAY_ZIXUNFEI_RESULT.
     */
    public static int ASK_ZIXUNFEI_REQUESTCODE = 1234;

    @Override
    protected ChatPresenter createPresenter() {
        // The IM username is expected to look like prefix_id. For example, "law_42" yields lawId
        // "42". Any other number of underscore-separated parts leaves lawId as "".
        lawImUserName = getIntent().getStringExtra("LAW_IM_USERNAME");
        //记录当前聊天的律师
        BaseApplication.chat_now_law_im_username = lawImUserName;
        if (lawImUserName != null) {
            if (lawImUserName.split("_").length == 2) {
                lawId = lawImUserName.split("_")[1];
            }
            //将会话中的消息置为已读
            boolean haveNewsUnRead = HelperLitepal.setNewsIsRead(lawImUserName);
            // EMessage(10) is the event this class posts whenever the session list should be
            // refreshed.
            if (haveNewsUnRead) {
                //刷新会话首页
                LogUtils.e("onMessageEvent", "发送刷新指令~");
                EventBus.getDefault().post(new EMessage(10));
            }
        }
        // A null username skips the read marking and is passed on to the presenter as is.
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
        // The adapter is given the presenter's list itself, so records the presenter adds or loads
        // appear after a notify call without being copied.
        chatItemAdapter = new ChatItemAdapter(mPresenter.getChatRecordsList(), mPresenter.getCTimeFirst(), lawPic, lawName, null);
        chatItemAdapter.setPermission(this);
        // When the intent carries no talk id, the stored one is read. The string concatenation
        // turns whatever getTalkId returns into a String.
        if (TextUtils.isEmpty(talkId)) {
            //没有传入talkId时，从本地数据库中读取
            talkId = "" + HelperLitepal.getTalkId(lawImUserName);
        }
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_chat_lawyer;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected void initView() {
        // The title, emoji pager and record list are set up in that order. The list setup relies
        // on the adapter that initConfig built.
        initTitle();
        initEmoji();
        initRecyclerView();
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChatRecord.setLayoutManager(linearLayoutManager);
        rvChatRecord.setAdapter(chatItemAdapter);
        rvChatRecord.setOnScrollListener(scrollListener);
        // Opens the conversation at the newest record, which sits at the end of the list.
        rvChatRecord.scrollToPosition(mPresenter.getChatRecordsList().size() - 1);
    }

    private void initEmoji() {
        List<Fragment> mFragments = new ArrayList<>();
        //加载emoji菜单表情
        EmojiFragment01 emojiFragment01 = EmojiFragment01.newInstance();
        emojiFragment01.setEmojiListener(this);
        EmojiFragment02 emojiFragment02 = EmojiFragment02.newInstance();
        emojiFragment02.setEmojiListener(this);
        mFragments.add(emojiFragment01);
        mFragments.add(emojiFragment02);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),
                mFragments);
        vpEmoji.setAdapter(sectionsPagerAdapter);
        // Keeping as many offscreen pages as there are fragments keeps both emoji pages alive
        // while the user swipes between them.
        vpEmoji.setOffscreenPageLimit(mFragments.size());
        vpEmoji.setCurrentItem(0);

    }

    @Override
    protected void initDataByNet() {
    }

    @Override
    protected void initDataByCache() {
        // An initial timestamped path is built here; goCamera builds a fresh one for each photo.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
    }

    private void initTitle() {
        // An empty lawyer name falls back to showing the IM username as the title.
        if (lawName.length() == 0) {
            title.setTvTitle(lawImUserName);
        } else {
            title.setTvTitle(lawName);
        }
        title.setFinishListener(this);
    }

    /**
     * Moves the view's frame directly instead of changing its layout params, so the shift lasts
     * only until the parent lays the view out again. The left edge is pinned to 0.
     */
    private void moveByInputSoft(View view, int offset) {
        //使输入框整体上移
        view.layout(0, view.getTop() - offset, view.getRight(), view.getBottom() - offset);
    }

    @Override
    public void showError(String code, String message) {
        // Error codes are compared as strings. This one message is silently ignored, "201" means
        // the consulting fee is unpaid, "203" means no calls remain, and anything else goes to the
        // base handling.
        if (message.equals("您还未与该律师聊过天")) {
            return;
        } else if (code.equals("201")) {
            if (dialog1 != null) {
                // The first 201 builds the dialog through showNoPayTips, and later ones show the
                // same instance again.
                dialog1.show();
            } else {
                showNoPayTips(ResUtil.getStringRes(R.string.chat_no_pay_zixunfei));
            }
        } else if (code.equals("203")) {
            if (dialog2 != null) {
                dialog2.show();
            } else {
                showNoMoreTalkTips(ResUtil.getStringRes(R.string.chat_no_phone_more));
            }
        } else
            super.showError(code,message);
        // Whatever the error, any pending upload copy is marked for deletion when the VM exits.
        if (imgFile != null)
            if (imgFile.exists())
                imgFile.deleteOnExit();
    }

    @Override
    protected void initListener() {
        //监听键盘打开或隐藏
        llInput.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        etChatMsg.addTextChangedListener(textWatcher);
        // Returns true for every IME action, so the action is always consumed, but only the send
        // action actually sends.
        etChatMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        sendTextMsg();
                        break;
                }
                return true;
            }
        });
        // Tapping the title bar only dismisses the keyboard; this click listener does not
        // navigate.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                if (etChatMsg.hasFocus()) {
                    KeyboardUtils.hideKeyboard(ChatActivity.this);
                }
            }
        });
        // This is the only place isShowInputSoft changes. Gaining focus closes the emoji and
        // extend panels, so at most one of the keyboard, emoji or extend areas is open.
        etChatMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.e("onFocusChange", "hasFocus=" + hasFocus);
                if (!hasFocus) {
                    isShowInputSoft = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(etChatMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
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
     * One handler serves every bound click. The two send controls share one path, and the photo
     * actions go through the permission check first.
     */
    @OnClick({R.id.tv_send, R.id.tv_chat_send, R.id.ll_chat_case_registration,
            R.id.ll_chat_her_consultation, R.id.ll_chat_paymoney_ask, R.id.ll_chat_phone_ask,
            R.id.iv_chat_extend, R.id.iv_chat_expression, R.id.iv_select_photos, R.id.iv_take_photo
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
            case R.id.tv_chat_send:
                sendTextMsg();
                break;
            case R.id.ll_chat_case_registration://案件登记
                CaseRegistrationActivity.open(mContext);
                break;
            case R.id.ll_chat_her_consultation://她的咨询
                // lawId is "" here when the IM username was not in two-part form.
                HerConsultationActivity.open(mContext, lawId);
                break;
            case R.id.ll_chat_paymoney_ask://付费咨询
                AskZixunfeiActivity.openForResult(this, lawName, lawPic, ASK_ZIXUNFEI_REQUESTCODE);
                break;
            case R.id.ll_chat_phone_ask://电话咨询
                //添加电话请求消息
                ChatRecords chatRecordsSystem = new ChatRecords();
                chatRecordsSystem.setLaw_name(lawName);
                chatRecordsSystem.setIm_username(BaseApplication.talk_im_username);
                chatRecordsSystem.setLaw_im_username(lawImUserName);
                chatRecordsSystem.setContent_type("ask_phone");
                chatRecordsSystem.setC_time(System.currentTimeMillis() / 1000);
                chatRecordsSystem.setContent("电话请求");
                chatRecordsSystem.setSender_type(1);
                chatRecordsSystem.setIs_read(2);
                // The record is shown first, then sent over IM, then summarised in the session
                // list, and finally saved.
                mPresenter.addNewChatInList(chatRecordsSystem);
                //发送电话请求指令
                HelperChat.sendOtherMsg("ask_phone", "电话请求");
                boolean haveNewsUnRead = HelperLitepal.setNewsIsRead(lawImUserName, "[电话请求]");
                if (haveNewsUnRead) {
                    //在会话列表刷新
                    LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
                    EventBus.getDefault().post(new EMessage(10));
                }
                // addOffsetIndex runs only for rows that were actually stored, which keeps the
                // presenter's count of locally added rows in step with the database.
                if (chatRecordsSystem.save()) {
                    //数据保存成功后，通知mPresenter进行相关操作
                    mPresenter.addOffsetIndex();
                }
                break;
            case R.id.iv_chat_extend://点击扩展
                // Opening the extend panel closes the emoji panel. Clearing focus then fires the
                // focus listener, which hides the keyboard.
                if (!isShowExtend) {
                    //显示扩展布局
                    isShowEmoji = false;
                    isShowExtend = true;
                    rlEmoji.setVisibility(View.GONE);
                    llChatExtend.setVisibility(View.VISIBLE);
                } else {
                    isShowExtend = false;
                    llChatExtend.setVisibility(View.GONE);
                }
                etChatMsg.clearFocus();
                etChatMsg.setFocusable(true);
                break;
            case R.id.iv_chat_expression://点击emoji表情
                // Mirror of the extend toggle above: opening emoji closes extend, and the keyboard
                // is dropped through the same loss of focus.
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
            case R.id.iv_select_photos://从手机相册
                getPermission(GO_PHOTO_ALBUM);
                break;
            case R.id.iv_take_photo://拍摄
                getPermission(GO_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * The click listener refers to the dialog1 field, which is assigned as soon as
     * createLoadingDialog returns, before any click can happen.
     */
    private void showNoPayTips(String msg) {
        dialog1 = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_no_pay, R.id.ll_diolog,
                new DialogUtils.InitInterface() {
                    @Override
                    protected void initView(View view) {
                        View viewById = view.findViewById(R.id.tv_got_it);
                        viewById.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        TextView tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
                        tvDialogMsg.setText(msg);
                    }
                });
    }

    /**
     * Same layout and behaviour as showNoPayTips but stored in dialog2, so each error code keeps
     * its own reusable dialog.
     */
    private void showNoMoreTalkTips(String msg) {
        dialog2 = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_no_pay, R.id.ll_diolog,
                new DialogUtils.InitInterface() {
                    @Override
                    protected void initView(View view) {
                        View viewById = view.findViewById(R.id.tv_got_it);
                        viewById.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        });
                        TextView tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
                        tvDialogMsg.setText(msg);
                    }
                });
    }


    /**
     * 刷新聊天记录
     */
    @Override
    public void refreshChatRecords() {
        // Assumes exactly one record was appended at the end. For example, with a list size of 10
        // it notifies an insert at position 9 and scrolls there.
        chatItemAdapter.notifyItemInserted(mPresenter.getChatRecordsList().size() - 1);
        rvChatRecord.scrollToPosition(mPresenter.getChatRecordsList().size() - 1);
    }

    /**
     * 发送文本信息
     */
    private void sendTextMsg() {
        // Input is trimmed, so text made only of whitespace sends nothing and the field is left as
        // it is.
        final String text = etChatMsg.getText().toString().trim();
        if (text.equals("")) return;//输入内容为空
        // The IM message goes out before the server call, so it does not wait on whether a talk id
        // is known.
        mPresenter.sendAHxMsg(text);
        //再请求接口发送
        Map<String, Object> map = new HashMap<>();
        map.put("content", text);
        map.put("content_type", "txt");
        map.put("to_uid", lawId);
        // With a known talk id the message is posted directly. Otherwise getTalkId receives the
        // map, and sendMsgSuccess later stores the id for future sends.
        if (talkId != null && !talkId.equals("")) {//有值
            map.put("talk_id", talkId);
            mPresenter.sendMsg(map);
        } else {//没值
            mPresenter.getTalkId(lawId, map);
        }
        etChatMsg.setText("");
    }

    @Override
    public void sendMsgSuccess(String talkId) {
        // Caching the returned id sends every later text straight through sendMsg instead of
        // getTalkId.
        this.talkId = talkId;
        //在会话列表刷新
        EventBus.getDefault().post(new EMessage(10));
    }

    @Override
    public void sendAPicSuccess(String picUrl) {
        // The upload is done, so the scaled local copy is removed before the picture URL is posted
        // as a message.
        if (imgFile != null)
            if (imgFile.exists())
                imgFile.delete();
        Map<String, Object> map = new HashMap<>();
        map.put("content", picUrl);
        map.put("content_type", "pic");
        map.put("to_uid", lawId);
        // A missing talk id is sent as an empty string rather than leaving the key out of the map.
        map.put("talk_id", (talkId == null) ? "" : talkId);
        mPresenter.sendMsg(map);
    }

    /**
     * 在聊天页面展示并保存发送的本地图片
     *
     * @param picPath
     */
    private void sendImgShowAndSave(String picPath) {
        // Same record pattern as the phone request, but it stores the local picture path so the
        // adapter can show the image before any server URL exists.
        ChatRecords chatRecords = new ChatRecords();
        chatRecords.setIm_username(BaseApplication.talk_im_username);
        chatRecords.setLaw_im_username(lawImUserName);
        chatRecords.setContent_type("pic");
        chatRecords.setC_time(System.currentTimeMillis() / 1000);
        chatRecords.setPic_local(picPath);
        chatRecords.setSender_type(1);
        chatRecords.setIs_read(2);
        mPresenter.addNewChatInList(chatRecords);
        boolean haveNewsUnRead = HelperLitepal.setNewsIsRead(lawImUserName, "[图片]");
        if (haveNewsUnRead) {
            //在会话列表刷新
            LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
            EventBus.getDefault().post(new EMessage(10));
        }
        if (chatRecords.save()) {
            //数据保存成功后，通知mPresenter进行相关操作
            mPresenter.addOffsetIndex();
        }
    }

    //动态权限申请
    private void getPermission(int requestCode) {
        // Both photo actions require the full camera plus storage set. Otherwise the request goes
        // out under the same code, and onPermissionsGranted continues the action.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            switch (requestCode) {
                case GO_PHOTO_ALBUM:
                    goPhotoAlbum();
                    break;
                case GO_CAMERA:
                    goCamera();
                    break;
                default:
                    break;
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", requestCode, permissions);
        }
    }

    private void getCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mContext, callPermissions)) {
            // Order status "2" opens the paid-call page with the call id, and "1" opens the call
            // package purchase page. Any other status does nothing.
            if (BaseApplication.packageBean.getOrder_status().equals("2")){
                startActivity(new Intent(mContext, PaySuccessActivity.class)
                        .putExtra("TEL_ID", BaseApplication.packageBean.getTel_id()));
            }else if (BaseApplication.packageBean.getOrder_status().equals("1")){
                Intent intent = new Intent(mContext, PhonePackageActivity.class);
                intent.putExtra("LAW_ID",lawId)
                        .putExtra("LAWYER_NAME", lawName)
                        .putExtra("TALK_ID", talkId);
                startNewActivity(intent);
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", CALL_PHONE, callPermissions);
        }
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // The picked image comes back under GO_PHOTO_ALBUM as a content URI in the result data.
        intent.setType("image/*");
        startActivityForResult(intent, GO_PHOTO_ALBUM);
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh timestamped file is created for each shot, so earlier captures are not
        // overwritten.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // From Android N, file URIs cannot be shared with another app, so the path is wrapped by
        // this FileProvider authority and the camera is given read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.example.lawyer_consult_android.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // With EXTRA_OUTPUT set, the camera writes straight to the file, which is why
        // onActivityResult reads the saved path instead of the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, GO_CAMERA);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Each branch resumes the action that was waiting on permission. The call and download
        // branches repeat the work of getCallPhonePermission and getWritePermission.
        switch (requestCode) {
            case GO_PHOTO_ALBUM:
                goPhotoAlbum();
                break;
            case GO_CAMERA:
                goCamera();
                break;
            case CALL_PHONE:
                if (BaseApplication.packageBean.getOrder_status().equals("2")){
                    startActivity(new Intent(mContext, PaySuccessActivity.class)
                            .putExtra("TEL_ID", BaseApplication.packageBean.getTel_id()));
                }else if (BaseApplication.packageBean.getOrder_status().equals("1")){
                    startNewActivity(new Intent(mContext, PhonePackageActivity.class)
                            .putExtra("LAW_ID", lawId)
                            .putExtra("LAWYER_NAME", lawName)
                            .putExtra("TALK_ID", talkId));
                }
                break;
            // Relies on the chatRecords field that getWritePermission stored before it asked for
            // the permission.
            case DOWNLOAD_FILE:
                try {
                    download();
                } catch (IOException e) {
                    ToastUtil.show("下载失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 处理拍照、相册选图及支付咨询费的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //请求相机并且成功获得照片
        if (requestCode == GO_CAMERA && resultCode == RESULT_OK) {
            String picPath;
            // On Android N and later the URI is a FileProvider URI, so the file path is taken from
            // cameraSavePath. On older releases the file URI's path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                picPath = String.valueOf(cameraSavePath);
            } else {
                picPath = uri.getEncodedPath();
            }
            // Each image is scaled into imgFile and uploaded, with sendAPicSuccess continuing
            // afterwards. Meanwhile the original path is sent over IM and shown locally right
            // away.
            imgFile = GetFileUtils.formatImageUrl(picPath, 0, false);
            mPresenter.sendAPic(Http.getMultipartBodyPart("file", imgFile));
            HelperChat.sendImageMsg(picPath, false);
            sendImgShowAndSave(picPath);
        }
        //从相册选择图片操作
        else if (requestCode == GO_PHOTO_ALBUM && resultCode == RESULT_OK) {
            Uri contentUri = data.getData();
            // The content URI is turned into a file path. If no usable image file can be made from
            // it, the user is asked to choose again.
            String picPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, contentUri);
            imgFile = GetFileUtils.formatImageUrl(picPath, 0, false);
            if (imgFile == null) {
                ToastUtil.show("不支持图片格式，请重新选择");
                return;
            }
            mPresenter.sendAPic(Http.getMultipartBodyPart("file", imgFile));
            HelperChat.sendImageMsg(picPath, false);
            sendImgShowAndSave(picPath);
        }
        //支付咨询费后返回
        else if (requestCode == ASK_ZIXUNFEI_REQUESTCODE
                && resultCode == AskZixunfeiActivity.PAY_ZIXUNFEI_RESULT
                && data != null) {
            // The paid amount is sent as a "money" record. It follows the same show, IM,
            // summarise, save order as the phone request.
            String money = data.getStringExtra("money");
            //数据库保存自己的消息
            ChatRecords chatRecordsMy = new ChatRecords();
            chatRecordsMy.setIm_username(BaseApplication.talk_im_username);
            chatRecordsMy.setLaw_im_username(lawImUserName);
            chatRecordsMy.setContent_type("money");
            chatRecordsMy.setC_time(System.currentTimeMillis() / 1000);
            chatRecordsMy.setContent(money);
            chatRecordsMy.setSender_type(1);
            chatRecordsMy.setIs_read(2);
            mPresenter.addNewChatInList(chatRecordsMy);
            HelperChat.sendOtherMsg("money", money);
            boolean haveNewsUnRead = HelperLitepal.setNewsIsRead(lawImUserName, "[支付咨询费]");
            if (haveNewsUnRead) {
                //在会话列表刷新
                LogUtils.e("onMessageEvent", "发送消息列表刷新指令");
                EventBus.getDefault().post(new EMessage(10));
            }
            if (chatRecordsMy.save()) {
                //数据保存成功后，通知mPresenter进行相关操作
                mPresenter.addOffsetIndex();
            }
        }
        // The base class receives every result after the branches above, including ones not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Only hides the keyboard when the input had focus.
        if (isShowInputSoft) {
            KeyboardUtils.hideKeyboard(this);
        }
        super.onDestroy();
    }

    @Override
    public void addChar(String chars) {
        // Inserts the emoji text at the cursor instead of appending it, so text after the cursor
        // is kept.
        int index = etChatMsg.getSelectionStart();
        Editable editable = etChatMsg.getText();
        editable.insert(index, chars);

    }

    @Override
    public void deleteChar() {
        if (etChatMsg == null)
            return;
        // Sends a key-down for DEL so the EditText deletes exactly as a backspace press would,
        // working from the cursor.
        KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        etChatMsg.dispatchKeyEvent(keyEventDown);
    }

    @Override
    public void back() {
        // Dropping focus fires the focus listener, which hides the keyboard and marks the input as
        // closed.
        etChatMsg.clearFocus();
    }

    @Override
    public void getWritePermission(ChatRecords chatRecords) {
        // The record is kept in a field because, when permission must be requested, the download
        // runs later from onPermissionsGranted.
        this.chatRecords = chatRecords;
        if (EasyPermissions.hasPermissions(this, onlyWritePermission)) {
            try {
                download();
            } catch (IOException e) {
                ToastUtil.show("下载失败");
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您手机的读写权限", DOWNLOAD_FILE, onlyWritePermission);
        }
    }

    private void download() throws IOException {
        File file = new File(chatRecords.getFile_local());
        boolean exists = file.exists();
        // A file that already exists at its local path, or that QHelper reports present on Android
        // Q, is opened without downloading again.
        if (exists || QHelper.isAndroidQFileExists(mContext, chatRecords.getFile_local())) {
            OpenFileUtil.openFileByPath(this, chatRecords.getFile_local());
        } else {
            //如果没有
            try {
                // From Android Q the file is copied into the download area through QHelper. Older
                // releases download it in the background and update the record when it finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    QHelper.copyToDownloadAndroidQ(mContext,
                            chatRecords.getFile(), chatRecords.getNormal_file(), chatRecords.getFile_local());
                } else {
                    ToastUtil.show("已在后台下载，请勿重复点击");
                    Download.from(this)
                            .loading(chatRecords.getFile(),
                                    chatRecords.getNormal_file(), "",
                                    new Download.LoadCallBack() {
                                        @Override
                                        public void onLoaded(String filePath) {
                                            // Stores the downloaded path and size on the record
                                            // and redraws the list. It then saves the row so the
                                            // file can be found next time, and opens it.
                                            chatRecords.setFile_local(filePath);
                                            chatRecords.setFile_size(new File(filePath).length());
                                            chatItemAdapter.notifyDataSetChanged();
                                            chatRecords.save();
                                            //下载完成，自动打开文件
                                            OpenFileUtil.openFileByPath(ChatActivity.this, filePath);
                                        }

                                        @Override
                                        public void onLoading(int progress, long sumLength) {

                                        }
                                    });
                }
            } catch (Exception e) {
                // Any failure while copying or starting the download is shown to the user using
                // the exception's message.
                ToastUtil.show(e.getMessage());
            }
        }
    }
}
