/*
 * A title bar that inflates view_title into itself and configures it from the PublicTitle styled
 * attributes: title text, right-hand text, blue or white theme, hidden back button and an optional
 * right icon. Clicks on the right text and on the right icon both go to one OnClickRightListener,
 * which receives the view that was clicked. The back button first calls the optional
 * FinishListener and then finishes the hosting Activity, so the view must be created with an
 * Activity context. Both listeners are read at click time, so they can be set through the setters
 * at any point after construction.
 */
package com.example.lawyer_consult_android.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lawyer_consult_android.R;

import lombok.Setter;

public class PublicTitle extends LinearLayout {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View viewDecor;
    /**
     * initView overwrites these defaults with TypedArray.getString, which returns null when the
     * attribute is absent; setText then shows empty text.
     */
    private String titleTxt = "";
    @Setter
    private OnClickRightListener onClickRightListener;
    @Setter
    private FinishListener finishListener;
    private String rightTitleTxt = "";
    private boolean isBlueTheme = false;
    private boolean isHideBack = false;
    /**
     * 0 means no icon. A nonzero id replaces the right-hand text with this image.
     */
    private int rightResId = 0;

    public PublicTitle(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflation has to happen before initView, because the lookups there find the children
        // that this call attaches to the layout.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        initView(context,attr);
    }

    public TextView getTvRight(){
        return tvRight;
    }
    /**
     * 初始化
     *
     * @param attrs
     */
    private void initView(Context context,AttributeSet attrs) {

        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PublicTitle);
        // The indices 0 to 4 are positions in the R.styleable.PublicTitle array, so they depend on
        // the order in which those attributes are declared.
        titleTxt = mTypedArray.getString(4);
        rightTitleTxt = mTypedArray.getString(3);
        isBlueTheme = mTypedArray.getBoolean(0, false);
        isHideBack = mTypedArray.getBoolean(1, false);
        rightResId = mTypedArray.getResourceId(2, 0);
        // All values are copied out before recycle, which is why they are kept in fields for the
        // second initView.
        mTypedArray.recycle();


        initView(context);

    }

    private void initView(Context context) {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        viewDecor = findViewById(R.id.view_decor);
        tvRight = findViewById(R.id.tv_title_right);
        ivRight = findViewById(R.id.iv_right);
        tvTitle.setText(titleTxt);
        tvRight.setText(rightTitleTxt);
        // This comes after the lookups because setBlueTheme changes ivBack, tvTitle and tvRight.
        setBlueTheme(isBlueTheme);
        // INVISIBLE, unlike GONE, keeps the back button's space in the layout.
        ivBack.setVisibility(isHideBack ? INVISIBLE : VISIBLE);
        // Without an icon id, ivRight keeps whatever visibility the layout gives it.
        if (rightResId != 0){
            tvRight.setVisibility(GONE);
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(rightResId);
        }
        //点击事件设置
        ivRight.setOnClickListener(v -> {
            if (onClickRightListener != null) {
                onClickRightListener.onClick(ivRight);
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onClickRightListener != null) {
                onClickRightListener.onClick(tvRight);
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null){
                    finishListener.back();
                }
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * 占位view
     */
    private void initViewDecor() {

        if (android.os.Build.VERSION.SDK_INT > 18) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewDecor.getLayoutParams());
            params.height = getStatusBarHeight();
            viewDecor.setLayoutParams(params);
        }
    }

    /**
     * sp
     */
    public void setTilteSize(int size) {
        // size is read as sp, so setTilteSize(18) means 18sp and scales with the user's font
        // setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setBlueTheme(boolean isBlueTheme) {
        // The blue theme uses white icons and text on the _4faef9 color. Otherwise the icons and
        // text are dark on an opaque white background.
        if (isBlueTheme) {
            ivBack.setImageResource(R.mipmap.ic_nav_back_white);
            tvTitle.setTextColor(Color.WHITE);
            tvRight.setTextColor(Color.WHITE);
            setBackgroundColor(getContext().getResources().getColor(R.color._4faef9));
        } else {
            ivBack.setImageResource(R.mipmap.ic_nav_back_black);
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.black_01));
            tvRight.setTextColor(getContext().getResources().getColor(R.color.black_01));
            setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    public void setTvTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    /**
     * 获取系统状态栏高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and the method then returns
        // a height of 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public interface OnClickRightListener {
        void onClick(View view);
    }
    public interface FinishListener {
        void back();
    }

}
