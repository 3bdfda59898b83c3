/*
 * Second certification step: the user picks a front and a back image with PictureSelector, and
 * each picked file goes to the host activity through pushSinglePhoto with type 1 or 2. The
 * displayed result comes back through setImage, which uses the activity's pushPhontType to choose
 * the slot, marks it done and loads the URL with Glide. Once both slots are done the next button
 * is enabled and setReady02(true) is sent; next then moves the pager to page 2.
 */
package com.example.lawyer_consult_android.module.mine.certifiedlawyer.fragment;

import static android.app.Activity.RESULT_OK;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CertifiedLawyerStep02Fragment extends BaseFragment {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_add_front)
    ImageView ivAddFront;
    @BindView(R.id.iv_add_oppsite)
    ImageView ivAddOppsite;
    @BindView(R.id.iv_image_show_01)
    ImageView ivImageShow01;
    @BindView(R.id.iv_image_show_02)
    ImageView ivImageShow02;


    /**
     * Request codes passed to forResult and matched in onActivityResult to tell the front pick
     * from the back pick.
     */
    private final int IMAGE_PICKER_01 = 100;
    private final int IMAGE_PICKER_02 = 200;

    private File imageFile;
    /**
     * Set only in setImage and never reset in this class; both must be true before next is
     * enabled.
     */
    private boolean isImageOk01 = false;
    private boolean isImageOk02 = false;
    private LawyerCertifiedActivity activity;
    /**
     * Keeps the host passed in; onAttach also sets it from the context, so either constructor ends
     * with a host once attached to LawyerCertifiedActivity.
     */
    public CertifiedLawyerStep02Fragment(LawyerCertifiedActivity activity) {
        this.activity=activity;
    }

    public CertifiedLawyerStep02Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LawyerCertifiedActivity) {
            this.activity = (LawyerCertifiedActivity) context;
        }
    }

    @OnClick({R.id.iv_add_front, R.id.iv_add_oppsite, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_front:
                openPicSelector(IMAGE_PICKER_01);
                break;
            case R.id.iv_add_oppsite:
                openPicSelector(IMAGE_PICKER_02);
                break;
            case R.id.btn_next:
                activity.getVpStep().setCurrentItem(2);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file from the previous pick is cleared before any new result is handled, including a
        // cancelled one.
        imageFile = null;
        // 图片选择结果回调
        if (data != null && resultCode == RESULT_OK) {
            // Only the first item is used; openPicSelector uses single selection mode.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                imageFile = new File(selectList.get(0).getPath());
            }

            if (requestCode == IMAGE_PICKER_01) {
                // File.length returns 0 for a missing or empty file, so both cases show the error
                // toast and nothing is pushed.
                if (imageFile == null || imageFile.length() == 0){
                    ToastUtil.show("图片上传有误");
                    return;
                }else {
                    // Type 1 stands for the front slot; setImage later relies on the activity's
                    // pushPhontType to place the returned URL.
                    activity.pushSinglePhoto(1,imageFile);
                }
            } else if (requestCode == IMAGE_PICKER_02) {
                if (imageFile == null || imageFile.length() == 0){
                    ToastUtil.show("图片上传有误");
                    return;
                }else {
                    activity.pushSinglePhoto(2,imageFile);
                }
            }

        }

    }


    /**
     * Null URLs are ignored. A path not starting with "http" gets a fixed host prefixed, so
     * "/img/a.jpg" becomes that host followed by "/img/a.jpg"; a pushPhontType other than 1 or 2
     * loads nothing but still re-checks both flags.
     */
    public void setImage(String imgUrl) {
        if (imgUrl==null)
            return;
        if (!imgUrl.startsWith("http")){
            imgUrl="http://api.service.example"+imgUrl;
        }
        if (activity.pushPhontType==1){
            isImageOk01 = true;
            Glide.with(mContext).load(imgUrl).centerCrop().error(R.mipmap.ic_chat_addpic).into(ivImageShow01);
        }else if (activity.pushPhontType==2){
            isImageOk02 = true;
            Glide.with(mContext).load(imgUrl).centerCrop().error(R.mipmap.ic_chat_addpic).into(ivImageShow02);
        }
        // Checked after every image, so the button turns on with the second successful one,
        // whichever slot arrives first.
        if (isImageOk02 && isImageOk01) {
            activity.setReady02( true);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
        }
    }


    /**
     * Opens the gallery for a single image with camera capture allowed, compression on and
     * cropping off; idx becomes the request code of the result.
     */
    private void openPicSelector(final int idx) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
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
                .forResult(idx);
    }


    /**
     * No presenter: this step talks only to the host activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certified_lawyer_step_02;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected View setViewDecor() {
        return null;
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
}
