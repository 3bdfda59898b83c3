/*
 * Shows a grid of picked image files followed by an "add" tile, with at most nine tiles in all,
 * and passes add and delete taps to a registered listener. The host passes the file list to the
 * constructor and changes it afterwards, so it must notify the adapter after each change to keep
 * getItemCount and binding in step. Tapping a picture opens it full size through showPic, and
 * tapping the enlarged picture closes that dialog. The context is taken from the first parent in
 * onCreateViewHolder and then reused for image loading and the preview dialog.
 */
package com.example.lawyer_consult_android.module.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.utils.DialogUtils;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.example.lawyer_consult_android.weiget.CustomRoundAngleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.List;

public class SeleImgAdapter extends RecyclerView.Adapter<SeleImgAdapter.MyHolder> {
    @SuppressLint("StaticFieldLeak")
    private List<File> imgFiles;
    private Context mContext;
    private SeleImgOnClickListener onClickListener;
    /**
     * PhotoView of the most recently opened preview; showPic sets it in the dialog's initView and
     * then attaches the close listener to it.
     */
    private PhotoView photoView;

    public SeleImgAdapter(List<File> imgFiles) {
        this.imgFiles = imgFiles;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_img_sele, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // A position equal to the list size is the trailing add tile, which exists only while
        // fewer than nine files are held; e.g. with 3 files, positions 0 to 2 are pictures and
        // position 3 is the add tile.
        if (position == imgFiles.size()) {//添加图片
            holder.ivAddImage.setImageResource(R.mipmap.ic_mine_suggession_addpic);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClickAdd();
                }
            });
            // Clears any delete listener left over from a recycled picture tile.
            holder.ivDelete.setOnClickListener(null);
        } else {//显示图片
            final File imgFile = imgFiles.get(position);
            GlideUtils.setImageRes(mContext, imgFile, holder.ivAddImage);
            holder.ivAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //看大图显示
                    showPic(imgFile);
                }
            });
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClickDelete(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With 9 or more files, only the first nine pictures are shown and there is no add tile;
        // below that, one slot is added for the add tile, so an empty list still gives 1 tile.
        if (imgFiles.size() >= 9) {
            return 9;
        } else {
            return imgFiles.size() + 1;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private CustomRoundAngleImageView ivAddImage;
        private ImageView ivDelete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivAddImage = itemView.findViewById(R.id.iv_add_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface SeleImgOnClickListener {
        /**
         * The index is the adapter position, which matches the file's index in the list.
         */
        void onClickDelete(int index);

        void onClickAdd();
    }

    public void setOnClickListener(SeleImgOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Builds a dialog from dialog_photo_view and loads the file into its PhotoView. After
     * createLoadingDialog returns, it makes a tap on that view dismiss the dialog if the dialog is
     * still showing.
     */
    private void showPic(final File imgFile) {
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(mContext, R.layout.dialog_photo_view, R.id.ll_diolog, new DialogUtils.InitInterface() {
            @Override
            protected void initView(View view) {
                photoView = view.findViewById(R.id.pv_pic);
                GlideUtils.setImageRes(mContext,imgFile,photoView);
            }

            @Override
            public void initListener() {
                super.initListener();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }
}
