/*
 * Lets the signed-in user edit their profile: avatar, nickname, email, address and WeChat binding.
 * initDataByNet asks the presenter for user data, and getUserDataSuccess fills the views and
 * replaces the global BaseApplication.USERINFO. Each edit stores its new value in one of four
 * pending fields (headPic, userName, eMail, addressStr) and sends a map to mPresenter.editMine
 * with a numeric code. editMineSuccess then applies and clears every non-empty pending field,
 * while showError clears them all. An avatar is picked and cropped through PictureSelector,
 * uploaded via changeMineIcon, and only then saved through editMine; EventBus is registered in
 * initConfig and unregistered in onDestroy.
 */
package com.example.lawyer_consult_android.module.mine.editperson;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.bean.UserInfoBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.getPhotoFromPhotoAlbum;
import com.example.lawyer_consult_android.module.mine.cropimg.CropImageActivity;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.utils.IsInstalledUtils;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.PopwinUtils;
import com.example.lawyer_consult_android.utils.ScreenUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.example.weixinlib.WeixinUtils;
import com.example.weixinlib.bean.WeiXinInfo;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑个人信息
 */
public class EditPersonActivity extends BaseActivity<EditPersonPresenter> implements EditPersonContract.IView, EasyPermissions.PermissionCallbacks {
    /**
     * Arrow on the WeChat row; it is visible only while the account is unbound and is hidden once
     * binding is reported.
     */
    @BindView(R.id.iv_is_bund_more)
    ImageView ivIsBundMore;
    //标记当前是修改昵称还是修改邮箱
    private String msg;
    @BindView(R.id.tv_is_bund)
    TextView tvIsBund;
    /**
     * Built once, on the first showEditDialog call, and reused for both nickname and email
     * editing; title and hint are refreshed from msg on each later call.
     */
    private Dialog editDialog;
    /**
     * Assigned only inside the dialog's initView callback, so this and dialogEtContent stay null
     * until the dialog has been created once.
     */
    private TextView dialogTvTile;
    private EditText dialogEtContent;
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.civ_mine_icon)
    CircleImageView civMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_email)
    TextView tvMineEmail;
    @BindView(R.id.ll_per_nike)
    LinearLayout llPerNike;
    @BindView(R.id.ll_per_address)
    LinearLayout llPerAddress;
    @BindView(R.id.ll_per_email)
    LinearLayout llPerEmail;
    @BindView(R.id.ll_per_phone)
    LinearLayout llPerPhone;
    @BindView(R.id.ll_per_wechat)
    LinearLayout llPerWechat;
    @BindView(R.id.ll_per_icon)
    LinearLayout llPerIcon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //要传给后台的值
    private String userName = "";
    /**
     * Holds the uploaded avatar URL between changeMineIconSuccess and editMineSuccess; a non-empty
     * value means an avatar change is awaiting confirmation.
     */
    private String headPic = "";
    /**
     * Pending email; set when Save is pressed and cleared by editMineSuccess or showError.
     */
    private String eMail = "";
    //选择照片的PopupWindow
    private PopupWindow pwSelePic;

    //拍摄照片保存的位置
    private File cameraSavePath;
    //拍摄的照片输出的Uri
    private Uri uri;
    //城市选择器
    private CityPickerView mPicker = new CityPickerView();
    //地址字符串
    private String addressStr = "";

    /**
     * Result of the last successful WeChat login; its openid is the value sent for binding.
     */
    private WeiXinInfo info;
    /**
     * A new instance is created on each tap of the WeChat row and kept here.
     */
    private WeixinUtils weixinUtils;

    /**
     * On the first call this only builds the dialog and sets its title; the else branch, taken on
     * later calls, refreshes the hint and title and calls show().
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = DialogUtils.createLoadingDialog(this, R.layout.dialog_edit_person, R.id.dialog_edit_view, new DialogUtils.InitInterface() {
                TextView dialogTvSave;
                TextView dialogTvCancel;

                @Override
                protected void initView(View view) {
                    dialogTvTile = view.findViewById(R.id.tv_title);
                    dialogEtContent = view.findViewById(R.id.et_content);
                    dialogTvSave = view.findViewById(R.id.tv_save);
                    dialogTvCancel = view.findViewById(R.id.tv_cancel);
                    // The hint is chosen from msg as it is when the dialog is created; later calls
                    // update it in the else branch below.
                    if (TextUtils.equals("更改昵称", msg)) {
                        dialogEtContent.setHint("请输入昵称");
                    } else if (TextUtils.equals("更改邮箱", msg)) {
                        dialogEtContent.setHint("请输入邮箱");
                    }
                }

                @Override
                public void dismissListener() {
                    // Clears the input on dismiss so that reopening for the other field (nickname
                    // or email) starts empty.
                    dialogEtContent.setText("");
                    super.dismissListener();
                }

                @Override
                public void initListener() {
                    dialogTvSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Input is trimmed, so text made only of spaces counts as empty and
                            // only shows the toast.
                            String content = dialogEtContent.getText().toString().trim();
                            if (!TextUtils.isEmpty(content)) {
                                if (TextUtils.equals("更改昵称", msg)) {
                                    // Stored before the request so editMineSuccess knows the
                                    // nickname changed. Code 3 means nickname and 2 means email;
                                    // the dialog stays open until editMineSuccess or showError
                                    // calls hideDialog.
                                    userName = content;
                                    Map<String, Object> uploadParams = new HashMap<>();
                                    uploadParams.put("username", userName);
                                    mPresenter.editMine(uploadParams, 3);
                                } else if (TextUtils.equals("更改邮箱", msg)) {
                                    eMail = content;
                                    Map<String, Object> uploadParams = new HashMap<>();
                                    uploadParams.put("email", eMail);
                                    mPresenter.editMine(uploadParams, 2);
                                }
                            } else {
                                ToastUtil.show("内容不能为空");
                            }
                        }
                    });
                    dialogTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editDialog.dismiss();
                        }
                    });
                }
            });
            // Relies on initView having run while the dialog was built, because that is where
            // dialogTvTile is assigned.
            dialogTvTile.setText(msg);
        } else {
            if (TextUtils.equals("更改昵称", msg)) {
                dialogEtContent.setHint("请输入昵称");
            } else if (TextUtils.equals("更改邮箱", msg)) {
                dialogEtContent.setHint("请输入邮箱");
            }
            dialogTvTile.setText(msg);
            editDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never built or is not showing, so it can be called after any
     * edit, including avatar and address changes.
     */
    private void hideDialog() {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
    }

    @Override
    protected EditPersonPresenter createPresenter() {
        return new EditPersonPresenter();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_edit_person;
    }

    @Override
    protected void initConfig() {
        //初始化地址选择器
        mPicker.init(this);
        // Registers here so onEventBus receives avatar-change messages; it is paired with the
        // guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initTitle();
    }

    private void initTitle() {
        title.setTvTitle("个人信息");
        title.setBlueTheme(true);
    }

    @Override
    protected void initDataByNet() {
        // The reply arrives in getUserDataSuccess, or in showError on failure.
        mPresenter.getUserData();
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The phone row is bound as a view but is not among these ids, so tapping it does nothing
     * here.
     */
    @OnClick({R.id.ll_per_icon, R.id.ll_per_nike, R.id.ll_per_address, R.id.ll_per_email, R.id.ll_per_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar changes go through PictureSelector via openPicSelector, whose result is
            // handled under PictureConfig.CHOOSE_REQUEST.
            case R.id.ll_per_icon:
                //如果是更改头像
                openPicSelector();
                break;
            case R.id.ll_per_nike:
                //如果是更改昵称
                msg = "更改昵称";
                // msg must be set before showEditDialog, because the dialog reads it for its title
                // and hint and to decide which field Save updates.
                showEditDialog();
                break;
            case R.id.ll_per_address:
                getAddress();
                break;
            case R.id.ll_per_email:
                msg = "更改邮箱";
                showEditDialog();
                break;
            case R.id.ll_per_wechat:
                // WeChat login starts only when the WeChat app is detected; otherwise a toast is
                // shown.
                if (IsInstalledUtils.isWeixinAvilible(mContext)) {
                    wxLogin();
                } else {
                    ToastUtil.show("手机尚未安装微信");
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success the listener acts only if the result is a WeiXinInfo, sending its openid to
     * bindWechat, whose reply comes back in bindWechatSuccess; a failure is only logged.
     */
    private void wxLogin() {
        LogUtils.e("WECHATLOGIN", "点击绑定");
        weixinUtils = new WeixinUtils(mContext, new WeixinUtils.OnResultListener() {
            @Override
            public void onSuccess(int code, Object msg) {
                LogUtils.e("WECHATLOGIN", "onSuccess(" + code + ")");
                if (msg instanceof WeiXinInfo) {
                    info = (WeiXinInfo) msg;
                    Map<String, Object> uploadParams = new HashMap<>();
                    uploadParams.put("openid",info.getOpenid());
                    mPresenter.bindWechat(uploadParams);
                    LogUtils.e("WECHATLOGIN", "success msg = " + info.toString());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("WECHATLOGIN", "failure code = " + code);
                LogUtils.e("WECHATLOGIN", "failure msg = " + msg);
            }
        });
        weixinUtils.login(false);
    }

    /**
     * Presets the picker to the stored address when it splits on single spaces into exactly three
     * parts. For example, "A B C" sets province A, city B and district C, while "A B" leaves the
     * builder's defaults.
     */
    private void getAddress() {
        CityConfig.Builder builder = new CityConfig.Builder();
        // Concatenating with "" turns a null address into the text "null", which has length 4,
        // splits into one part and so sets no preset.
        addressStr = "" + BaseApplication.USERINFO.getAddress();
        if (addressStr.length() != 0) {
            String[] addressG = addressStr.split(" ");
            if (addressG.length == 3) {
                builder.province(addressG[0])
                        .city(addressG[1])
                        .district(addressG[2]);
            }
        }
        //预置完成后清空，避免未选择时残留待提交的地址
        addressStr = "";
        CityConfig cityConfig = builder.build();
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Kept in addressStr so editMineSuccess can apply it after the code 4 request
                // succeeds; the name parts are joined with single spaces, the same format the
                // preset step splits on.
                addressStr = province.getName() + " " + city.getName() + " " + district.getName();
                Map<String, Object> uploadParams = new HashMap<>();
                uploadParams.put("address", addressStr);
                mPresenter.editMine(uploadParams, 4);
            }

            @Override
            public void onCancel() {
                //取消时不保留待提交的地址
                addressStr = "";
                ToastUtil.show("已取消");
            }
        });
        //显示
        mPicker.showCityPicker();
    }

    @Override
    protected void onDestroy() {
        // Checking isRegistered first keeps unregister from being called on an instance that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    /**
     * Called after the image file upload; the returned URL is shown at once and then saved to the
     * profile with code 1. headPic stays set until editMineSuccess or showError clears it.
     */
    @Override
    public void changeMineIconSuccess(SingleFilePushBean bean) {
        headPic = bean.getUrl();

        Map<String, Object> uploadParams = new HashMap<>();
        uploadParams.put("head_pic", headPic);
        GlideUtils.setImageRes(mContext, headPic, civMineIcon, false);
        mPresenter.editMine(uploadParams, 1);
    }

    /**
     * Ignores the code passed to editMine and applies every pending field that is non-empty,
     * clearing each one so that a later success does not apply it again. The avatar change posts
     * EMessage(1) and the nickname change posts EMessage(0); email and address changes post
     * nothing.
     */
    @Override
    public void editMineSuccess() {
        //如果更改的是头像，1
        if (!headPic.equals("")) {
            BaseApplication.USERINFO.setHead_pic(headPic);
            //发一条消息说明头像更改了
            EventBus.getDefault().post(new EMessage(1));
            GlideUtils.setImageRes(mContext, headPic, civMineIcon, false);
            headPic = "";
        }
        //如果更改的是昵称，3
        if (!userName.equals("")) {
            BaseApplication.USERINFO.setUsername(userName);
            EventBus.getDefault().post(new EMessage(0));
            tvMineName.setText(userName);
            userName = "";
        }
        //如果更改的是邮箱，2
        if (!eMail.equals("")) {
            BaseApplication.USERINFO.setEmail(eMail);
            tvMineEmail.setText(eMail);
            eMail = "";
        }
        //如果更改的是地址，4
        if (!addressStr.equals("")) {
            BaseApplication.USERINFO.setAddress(addressStr);
            tvAddress.setText(addressStr);
            addressStr = "";
        }
        hideDialog();
    }

    @Override
    public void getUserDataSuccess(UserInfoBean bean) {
        BaseApplication.USERINFO = bean;
        String headPic = bean.getHead_pic();
        if (headPic != null) {
            GlideUtils.setImageRes(mContext, headPic, civMineIcon, false);
        }
        tvMineName.setText(bean.getUsername());
        tvMinePhone.setText(bean.getMobile());
        tvMineEmail.setText(bean.getEmail());
        // bind_wx 2 shows the row as bound and disables it, and 1 shows it as unbound and enables
        // it; any other value leaves the row as it was.
        if (bean.getBind_wx() == 2) {
            tvIsBund.setText("已绑定");
            ivIsBundMore.setVisibility(View.GONE);
            llPerWechat.setEnabled(false);
        } else if (bean.getBind_wx() == 1) {
            tvIsBund.setText("未绑定");
            ivIsBundMore.setVisibility(View.VISIBLE);
            llPerWechat.setEnabled(true);
        }
        // A null address shows the placeholder text instead.
        if (bean.getAddress() != null) {
            tvAddress.setText(bean.getAddress());
        } else {
            tvAddress.setText("请选择所在地址");
        }

    }

    /**
     * Shows the same bound state as bind_wx == 2; USERINFO is not updated here.
     */
    @Override
    public void bindWechatSuccess() {
        tvIsBund.setText("已绑定");
        ivIsBundMore.setVisibility(View.GONE);
        llPerWechat.setEnabled(false);
    }

    @Override
    public void showError(String errorMessage, String message) {
        super.showError(errorMessage, message);
        headPic = "";
        userName = "";
        eMail = "";
        addressStr = "";
        hideDialog();
    }

    /**
     * 选择照片的弹出框
     */
    private void showSelePic() {
        // The first call only builds the popup; later calls dim the screen and show it at the
        // bottom of the window.
        if (pwSelePic == null) {
            pwSelePic = new PopwinUtils(this, R.layout.popwin_select_pic).createPopwin(new PopwinUtils.InitPopwind() {
                private TextView tvCamera;
                private TextView tvAlbum;
                private TextView tvCancel;

                @Override
                protected void initView(View view) {
                    tvCamera = view.findViewById(R.id.tv_camera);
                    tvAlbum = view.findViewById(R.id.tv_album);
                    tvCancel = view.findViewById(R.id.tv_cancel);
                }

                @Override
                public void initListener() {
                    super.initListener();
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Guards against dismissing a popup that is not showing.
                            if (pwSelePic != null && pwSelePic.isShowing()) {
                                pwSelePic.dismiss();
                            }
                        }
                    });
                    tvCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //拍摄存储的位置
                            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                            // cameraSavePath has to be set before goCamera reads it, including
                            // when goCamera runs later from onPermissionsGranted. Both buttons set
                            // it to a timestamped .jpg in the external storage root.
                            getPermission(GO_CAMERA);
                            pwSelePic.dismiss();
                        }
                    });
                    tvAlbum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //拍摄存储的位置
                            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                            getPermission(GO_PHOTO_ALBUM);
                            pwSelePic.dismiss();
                        }
                    });
                }
            });
        } else {
            ScreenUtils.lightoff(this);
            pwSelePic.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    //去相机的请求码
    private final int GO_CAMERA = 0x3e9;
    //去相册的请求码
    private final int GO_PHOTO_ALBUM = 0x3ea;
    //所请求的权限
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 判断是否有权限，没有权限就申请权限
     */
    private void getPermission(int whatToDo) {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE are required even for the album. The action code
        // doubles as the permission request code, so onPermissionsGranted can resume the same
        // action.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            switch (whatToDo) {
                case GO_CAMERA://去相机
                    goCamera();
                    break;
                case GO_PHOTO_ALBUM://去相册
                    goPhotoAlbum();
                    break;
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", whatToDo, permissions);
        }
    }

    /**
     * 去相册
     */
    private void goPhotoAlbum() {
        // Opens an image picker; the chosen Uri comes back in onActivityResult under
        // GO_PHOTO_ALBUM.
        Intent getPhotoAlbum = new Intent();
        getPhotoAlbum.setAction(Intent.ACTION_PICK);
        getPhotoAlbum.setType("image/*");
        startActivityForResult(getPhotoAlbum, GO_PHOTO_ALBUM);
    }

    /**
     * 去相机
     */
    private void goCamera() {
        Intent getCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.example.lawyer_consult_android.fileprovider", cameraSavePath);
            getCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a plain file Uri for the same target file is enough.
            uri = Uri.fromFile(cameraSavePath);
        }
        //指定照片存储位置为新建的文件的Uri对象
        getCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes the photo to cameraSavePath; the result comes back under GO_CAMERA.
        startActivityForResult(getCamera, GO_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Routes by the request code that getPermission used, so the action the user first chose
        // is resumed.
        switch (requestCode) {
            case GO_CAMERA:
                goCamera();
                break;
            case GO_PHOTO_ALBUM:
                goPhotoAlbum();
                break;
        }
    }

    /**
     * On denial nothing is opened and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both branches name the same file: on API 24+ the path comes from the File itself,
        // because uri is then a content Uri; on older versions it comes from the file Uri's
        // encoded path.
        if (requestCode == GO_CAMERA && resultCode == RESULT_OK) {
            String path;
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(cameraSavePath);
            } else {
                path = uri.getEncodedPath();
            }
            //跳转到图片裁切的activity
            startNewActivity(new Intent(mContext, CropImageActivity.class).putExtra("IMAGE_FILE", path).putExtra("PHOTO_FROM_WHAT", CropImageActivity.SELE_PIC_FROM_TAKE_PHOTO));
        } else if (requestCode == GO_PHOTO_ALBUM && resultCode == RESULT_OK) {
            // Turns the picked content Uri into a file path with the helper before handing it to
            // CropImageActivity.
            String path = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            //跳转到图片裁切的activity
            startNewActivity(new Intent(mContext, CropImageActivity.class).putExtra("IMAGE_FILE", path).putExtra("PHOTO_FROM_WHAT", CropImageActivity.SELE_PIC_FROM_ALBUM));
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // SINGLE selection mode means at most one entry; an empty list uploads nothing.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // getCutPath is the cropped copy produced because openPicSelector enables
                // cropping; the file is sent as the multipart part "file", and the reply arrives
                // in changeMineIconSuccess.
                mPresenter.changeMineIcon(Http.getMultipartBodyPart("file", new File(selectList.get(0).getCutPath())));
            }
        }
    }

    /***
     *广播消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventBus(EMessage event) {
        // Only type 1, avatar changed, is handled; the image is reloaded from the global USERINFO,
        // and type 0 is ignored here.
        if (event.getType() == 1) {
            GlideUtils.setImageRes(mContext, BaseApplication.USERINFO.getHead_pic(), civMineIcon, false);
        }
    }

    /**
     * Opens PictureSelector for one image with a camera tile in a three-column grid, a fixed 1:1
     * crop and compression. The result returns under PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    private void openPicSelector(){
        PictureSelector.create(EditPersonActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(false)
                .glideOverride(100,100)
                .withAspectRatio(1,1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
