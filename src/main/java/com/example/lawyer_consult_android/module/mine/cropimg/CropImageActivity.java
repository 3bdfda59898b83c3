/*
 * Lets the user pick a clipped area of a chosen photo, upload it, and set the returned URL as the
 * profile head picture. initConfig gets the image file from the intent extras, and initView loads
 * that file into the clipping view. The save button writes the clipped bitmap to a PNG and asks
 * the presenter to upload it. pushAPicSuccess takes the server URL and starts a profile edit.
 * editMineSuccess then updates the cached user, the Hawk store and EventBus listeners before
 * closing. imgFile and imgUrl carry state between these steps.
 */
package com.example.lawyer_consult_android.module.mine.cropimg;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.base.BaseApplication;
import com.example.lawyer_consult_android.bean.SingleFilePushBean;
import com.example.lawyer_consult_android.constant.EMessage;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.utils.LogUtils;
import com.example.lawyer_consult_android.utils.fileutils.GetFileUtils;
import com.example.lawyer_consult_android.weiget.ClipImageView;
import com.example.lawyer_consult_android.weiget.ClipRoundView;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

public class CropImageActivity extends BaseActivity<CropImagePresenter> implements CropImageContract.IView {

    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.src_pic)
    ClipImageView srcPic;
    @BindView(R.id.clipview)
    ClipRoundView clipview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the source image first, is replaced by the saved crop in toSaveImage, and is set to
     * null if saving fails.
     */
    private File imgFile;

    //选择图片来源 1相机 2相册
    public static int SELE_PIC_FROM_TAKE_PHOTO = 0x01;
    public static int SELE_PIC_FROM_ALBUM = 0x02;

    //图片地址
    private String photoPath,imgUrl = "";

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected CropImagePresenter createPresenter() {
        return new CropImagePresenter();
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
        // A missing extra defaults to the album source, so isCamera is false.
        int fromWhat =  getIntent().getIntExtra("PHOTO_FROM_WHAT",SELE_PIC_FROM_ALBUM);
        boolean isCamera = (fromWhat == SELE_PIC_FROM_TAKE_PHOTO);
        photoPath = getIntent().getStringExtra("IMAGE_FILE");
        imgFile = GetFileUtils.formatImageUrl(photoPath,0,isCamera);
        // With no resolvable file there is nothing to crop, so the screen is closed.
        if(imgFile==null){
            finish();
        }
    }

    @Override
    protected void initView() {
        // centerCrop scales the image to fill the view, and default_icon is shown if loading
        // fails.
        Glide.with(mContext).load(imgFile)
                .centerCrop()
                .error(R.drawable.default_icon).into(srcPic);
        title.setTvTitle("设置头像");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Saving must come first so that imgFile points at the cropped PNG; if saving failed,
        // imgFile is null and no upload is sent.
        toSaveImage();
        if(imgFile!=null) {
            mPresenter.pushAPic(Http.getMultipartBodyPart("file", imgFile));
        }
    }

    private void toSaveImage() {
        // Takes the bitmap of the currently clipped area from the clipping view.
        Bitmap bitmap = srcPic.rectangleClip();
        FileOutputStream out = null;
        try {
            // The name is fixed, so each save overwrites the previous crop in the app's internal
            // files directory.
            imgFile = new File(getFilesDir() + File.separator + "head_" + "123456" + ".png");
            LogUtils.e("TAGS","file:"+imgFile.getAbsolutePath());
            out = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing imgFile is how the failure reaches onViewClicked, which then skips the
            // upload.
            imgFile = null;
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    public void pushAPicSuccess(SingleFilePushBean bean) {
        // deleteOnExit only marks the file for removal when the VM exits; it is not deleted here.
        if(imgFile!=null && imgFile.exists())
            imgFile.deleteOnExit();
        // Kept in a field so that editMineSuccess can store the same URL once the profile edit
        // succeeds.
        imgUrl = bean.getUrl();
        mPresenter.editMine(imgUrl);
    }

    @Override
    public void editMineSuccess() {
        if(imgFile!=null && imgFile.exists())
            imgFile.deleteOnExit();
        // Updates the in-memory user, the persisted "headImg" key, and posts an EMessage with code
        // 1 for screens that listen for avatar changes.
        BaseApplication.USERINFO.setHead_pic(imgUrl);
        Hawk.put("headImg",imgUrl);
        EventBus.getDefault().post(new EMessage(1));
        finish();
    }
}
