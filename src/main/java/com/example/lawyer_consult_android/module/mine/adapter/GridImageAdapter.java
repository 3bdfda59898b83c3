/*
 * Shows LocalMedia images as grid cells, plus one trailing add cell while fewer than selectMax are
 * present. Item count, view type and delete handling all derive from list.size() compared with
 * selectMax. A delete changes the shared list in place, then issues the RecyclerView change
 * notifications, and only then calls the listener. Clicks on the add cell go to
 * onAddPicClickListener; clicks on an image or its delete button go to OnItemClickListener.
 */
package com.example.lawyer_consult_android.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.R;
import com.example.lawyer_consult_android.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：每张图片带删除按钮，图片少于最大张数时最后一格是“添加图片”
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; setSelectMax changes it without notifying, so the new cap shows on the next
     * rebind or data change.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDelClick(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 保存调用方的列表本身，删除图片时调用方的列表同步变化
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 4 images give 5 items, the last being the add cell; 9 images
        // give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while the add cell is counted, so with a full grid
        // every position is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder sets up each cell for its type
        // on every bind.
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImg.setImageResource(R.mipmap.ic_mine_suggession_addpic);
            holder.tvDel.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            LocalMedia media = list.get(position);
            // A cropped copy is shown when its path is non-null, otherwise the original path.
            String path = media.getCutPath() != null ? media.getCutPath() : media.getPath();
            GlideUtils.setImageRes(mContext, new File(path), holder.ivImg);
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so earlier
                    // deletions that shifted this cell are accounted for; the bounds check ignores
                    // clicks while no valid position is known.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell: it comes back at the end, so the count stays.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Cells from the removed index onward are rebound so they show the items
                        // that shifted up.
                        notifyItemRangeChanged(index, list.size() + 1);
                        if (mItemClickListener != null) {
                            // The listener gets the removed index after the list has already
                            // shrunk.
                            mItemClickListener.onDelClick(index);
                        }
                    }
                }
            });
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvDel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvDel = itemView.findViewById(R.id.tv_del);
        }
    }
}
