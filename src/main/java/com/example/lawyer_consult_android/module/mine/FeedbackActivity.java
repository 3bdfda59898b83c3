/*
 * Collects complaint or suggestion text plus up to nine picked images and submits them in one or
 * two requests. Typing drives a 200-character counter and enables the submit button only for
 * non-empty text. Picking images replaces both the displayed media list and a parallel list of
 * image files. On submit, text without images is posted at once. With images, the files are
 * uploaded first, and pushFilesSuccess then posts the text saved in feedbackContent together with
 * the returned image URLs. A successful post opens FeedbackSuccessActivity and closes this screen.
 */
package com.example.lawyer_consult_android.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.base.BaseActivity;
import com.example.lawyer_consult_android.bean.PushFilesBean;
import com.example.lawyer_consult_android.http.Http;
import com.example.lawyer_consult_android.module.mine.adapter.GridImageAdapter;
import com.example.lawyer_consult_android.utils.KeyboardUtils;
import com.example.lawyer_consult_android.utils.ToastUtil;
import com.example.lawyer_consult_android.utils.fileutils.ImgFileUtils;
import com.example.lawyer_consult_android.weiget.PublicTitle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContrsct.IView, PublicTitle.FinishListener {
    @BindView(R.id.title)
    PublicTitle title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_sele_img)
    RecyclerView rvSeleImg;

    private GridImageAdapter adapter;
    /**
     * Trimmed text captured on submit. It must outlive the upload round-trip because
     * pushFilesSuccess sends it with the image URLs.
     */
    private String feedbackContent;
    /**
     * Form field names for uploaded image URLs: the i-th returned URL is sent under the i-th name.
     * The nine names match maxSelectNum.
     */
    private String[] imgStr = {"images_one","images_two","images_three","images_four","images_five","images_six",
            "images_seven","images_eight","images_nine"};
    /**
     * Media chosen in the picker. It is shown by the adapter, passed back to the picker as the
     * starting selection, and used for previews.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private final int maxSelectNum = 9;
    /**
     * Files sent on upload, built from selectList. An entry is dropped when onDelClick reports its
     * position.
     */
    private List<File> picList = new ArrayList<>();

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: 150 characters shows "150/200" in grey and enables submit, while 0 disables
            // it with the grey background. At 200 or more the counter is pinned to "200/200" in
            // red and the button state is left as it was.
            int length = s.length();
            if (length < 200) {
                if (length == 0) {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_back_grey08_c25dp);
                } else {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundResource(R.drawable.btn_back_4faef9_c25dp);
                }
                tvTxtCount.setText(length + "/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.grey_01));
            } else {
                tvTxtCount.setText("200/200");
                tvTxtCount.setTextColor(getResources().getColor(R.color.red_01));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected View setViewDecor() {
        return null;
    }

    @Override
    protected boolean isStatusFontWhite() {
        return true;
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initView() {
        initTitle();

        pictureSelector();
    }

    private void initTitle() {
        title.setTvTitle("投诉建议");
        title.setBlueTheme(true);
        title.setFinishListener(this);
    }

    @Override
    protected void initDataByCache() {

    }

    @Override
    protected void initDataByNet() {

    }

    @Override
    protected void initListener() {
       etContent.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The text is trimmed, so input of only spaces counts as empty and just shows a
                // toast.
                feedbackContent = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(feedbackContent)) {
                    // With images, only the upload is sent here; the feedback itself goes out from
                    // pushFilesSuccess once the URLs return. Each file becomes a part under the
                    // same "file[]" name.
                    if (picList.size() != 0) {
                        List<MultipartBody.Part> partList = new ArrayList<>();
                        for (int i = 0; i < picList.size(); i++) {
                            partList.add(Http.getMultipartBodyPart("file[]", picList.get(i)));
                        }
                        mPresenter.pushFiles(partList);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", feedbackContent);
                        mPresenter.submitFeedback(map);
                    }
                } else {
                    ToastUtil.show("请输入反馈内容");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    // The result is the whole current selection, because the picker was opened
                    // with selectList preselected, so both lists are replaced rather than appended
                    // to. Each file from ImgFileUtils.getSmallImgFile is marked for deletion when
                    // the virtual machine exits.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (LocalMedia selectedBean : selectList) {
                        File file = ImgFileUtils.getSmallImgFile(selectedBean.getPath());
                        file.deleteOnExit();
                        files.add(file);
                    }
                    adapter.setList(selectList);
                    picList = files;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void pushFilesSuccess(PushFilesBean filesBean) {
        // Builds the form from scratch: one field per returned URL under the matching imgStr name,
        // plus the saved content. For example, two URLs go to images_one and images_two.
        Map<String,Object> map = new HashMap<>();
        for (int i = 0; i < filesBean.getUrl().size(); i++) {
            map.put(imgStr[i],filesBean.getUrl().get(i));
        }
        map.put("content", feedbackContent);
        mPresenter.submitFeedback(map);
    }

    @Override
    public void submitFeedbackSuccess() {
        // Finishing after the success screen opens means going back does not return to the filled
        // form.
        startNewActivity(FeedbackSuccessActivity.class);
        finish();
    }

    @Override
    public void back() {
        // Callback from the title bar's finish action. Here it only hides the soft keyboard when
        // the text box has focus.
        if (etContent.hasFocus()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * 图片选择器
     **/
    public void pictureSelector() {
        // Lays out the selected thumbnails in one horizontal row. The adapter is capped at
        // maxSelectNum, and its add tile opens the picker through onAddPicClickListener.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSeleImg.setLayoutManager(manager);

        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rvSeleImg.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a thumbnail previews the matching entry of selectList. The preview kind
                // is chosen from the type code given by PictureMimeType.pictureToVideo, and other
                // codes do nothing.
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(position);
                    String pictureType = localMedia.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedbackActivity.this).externalPictureVideo(localMedia.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedbackActivity.this).externalPictureAudio(localMedia.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDelClick(int position) {
                // Removes the file at the same position only if it exists, so an out-of-range
                // position is ignored instead of throwing.
                if (position <= picList.size() - 1) {
                    picList.remove(position);
                }
            }
        });
    }

    /**
     * 添加图片 回调
     **/
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, allowing 1 to 9 picks, with the camera tile shown
            // and no crop or compression in the picker. The current selectList is preselected, and
            // the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)// 主题样式
                    .maxSelectNum(maxSelectNum)// 图片选择张数
                    .minSelectNum(1)// 选择最少张数
                    .imageSpanCount(3)//每行多少张
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)//是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                    .enableCrop(false)//裁剪
                    .compress(false)
                    .synOrAsy(false)//同步true或异步false 压缩
                    .glideOverride(100, 100)// 宽高
                    .withAspectRatio(0, 0)// 裁剪比例
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(50)// 小于50kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
}
