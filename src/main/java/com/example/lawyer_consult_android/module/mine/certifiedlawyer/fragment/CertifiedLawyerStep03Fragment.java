/*
 * Third step of lawyer certification, where the user supplies three images and then submits. Each
 * add button opens a gallery picker with its own request code. onActivityResult maps that code to
 * slot 3, 4 or 5 and hands a non-empty file to the host activity's pushSinglePhoto. setImage reads
 * the host's pushPhontType to choose which preview to fill, and records that slot as shown. Once
 * all three slots are shown the submit button is enabled, and submitting is handed to the host's
 * submitAll.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseFragment;
import com.example.lawyer_consult_android.base.BasePresenter;
import com.example.lawyer_consult_android.module.mine.certifiedlawyer.LawyerCertifiedActivity;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CertifiedLawyerStep03Fragment extends BaseFragment {

    /**
     * Distinct request codes for the three pickers; onActivityResult turns 300, 400 and 500 into
     * slots 3, 4 and 5.
     */
    private final int IMAGE_PICKER_03 = 300;
    private final int IMAGE_PICKER_04 = 400;
    private final int IMAGE_PICKER_05 = 500;

    @BindView(R.id.iv_add_first)
    ImageView ivAddFirst;
    @BindView(R.id.iv_add_second)
    ImageView ivAddSecond;
    @BindView(R.id.iv_add_third)
    ImageView ivAddThird;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_image_show_04)
    ImageView ivImageShow04;
    @BindView(R.id.iv_image_show_05)
    ImageView ivImageShow05;
    @BindView(R.id.iv_image_show_03)
    ImageView ivImageShow03;

    /**
     * Host used for uploads, for submission and for pushPhontType; it is set by the first
     * constructor or, failing that, in onAttach.
     */
    private LawyerCertifiedActivity activity;

    public CertifiedLawyerStep03Fragment(LawyerCertifiedActivity activity) {
        this.activity = activity;
    }

    /**
     * No-argument form for when the system recreates the fragment; the host is then picked up in
     * onAttach.
     */
    public CertifiedLawyerStep03Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host given to the constructor is never replaced here; if the context is some other
        // type, activity stays null.
        if (activity == null && context instanceof LawyerCertifiedActivity) {
            activity = (LawyerCertifiedActivity) context;
        }
    }

    //记录三张图片是否已展示，全部展示后才能点击提交按钮
    private boolean isShowImage03 = false;
    private boolean isShowImage04 = false;
    private boolean isShowImage05 = false;

    //最近选择的图片
    private File imageFile;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certified_lawyer_step_03;
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    /**
     * All three add buttons and submit share this handler, which branches on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_add_first, R.id.iv_add_second, R.id.iv_add_third, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_add_first:
                openPicSelector(IMAGE_PICKER_03);
                break;
            case R.id.iv_add_second:
                openPicSelector(IMAGE_PICKER_04);
                break;
            case R.id.iv_add_third:
                openPicSelector(IMAGE_PICKER_05);
                break;
            case R.id.btn_submit:
                // Submitting the uploaded images is left entirely to the host.
                activity.submitAll();
                break;
        }
    }

    //展示图片
    public void setImage(String url) {
        if (url == null) {
            return;
        }
        // A relative path gets a fixed host put in front of it, so "/a.jpg" becomes that host
        // followed by "/a.jpg"; a url already starting with http is kept as is.
        if (!url.startsWith("http")) {
            url = url.startsWith("http") ? url : "http://admin.lawwyee.com" + url;
        }

        // The slot comes from the host's pushPhontType, not from the url; any value other than 3,
        // 4 or 5 loads nothing and marks no slot. If loading fails Glide shows the add-picture
        // icon, yet the slot still counts as shown.
        switch (activity.pushPhontType) {
            case 5:
                Glide.with(mContext)
                        .load(url)
                        .centerCrop()
                        .error(R.mipmap.ic_chat_addpic)
                        .into(ivImageShow05);
                isShowImage05 = true;
                break;
            case 4:
                Glide.with(mContext)
                        .load(url)
                        .centerCrop()
                        .error(R.mipmap.ic_chat_addpic)
                        .into(ivImageShow04);
                isShowImage04 = true;
                break;
            case 3:
                Glide.with(mContext)
                        .load(url)
                        .centerCrop()
                        .error(R.mipmap.ic_chat_addpic)
                        .into(ivImageShow03);
                isShowImage03 = true;
                break;
        }
        //三张图片都已展示时启用提交按钮
        if (isShowImage04 && isShowImage03 && isShowImage05) {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The file from the previous pick is cleared before any new result is read, even when this
        // result is a cancel.
        imageFile = null;

        // A cancelled pick or missing data does nothing beyond the clearing above, and no message
        // is shown.
        if (data != null && resultCode == Activity.RESULT_OK) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode, so only the first item is used; an empty list leaves
            // imageFile null.
            if (selectList.size() > 0) {
                imageFile = new File(selectList.get(0).getPath());
            }
            // Each request code picks a slot number; a missing or zero-length file gets an error
            // toast instead of an upload. For example, an empty selection list on request 400
            // shows the toast and skips slot 4.
            if (requestCode == IMAGE_PICKER_03) {
                if (imageFile != null && imageFile.length() != 0) {
                    activity.pushSinglePhoto(3, imageFile);
                } else
                    ToastUtil.show("图片上传有误");
            } else if (requestCode == IMAGE_PICKER_04) {
                if (imageFile != null && imageFile.length() != 0) {
                    activity.pushSinglePhoto(4, imageFile);
                } else ToastUtil.show("图片上传有误");
            } else if (requestCode == IMAGE_PICKER_05) {
                if (imageFile != null && imageFile.length() != 0) {
                    activity.pushSinglePhoto(5, imageFile);
                } else ToastUtil.show("图片上传有误");
            }
        }
    }

    /**
     * 打开图片选择器
     *
     * @param requestCode requestCode
     */
    private void openPicSelector(int requestCode) {
        // Opens the gallery for images only, with a camera entry and compression turned on;
        // cropping is disabled. The chosen image comes back through this fragment's
        // onActivityResult with the given request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(false)
                .glideOverride(100, 100)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(50)
                .forResult(requestCode);
    }
}
