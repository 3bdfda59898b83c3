package com.example.lawyer_consult_android.weiget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager used by lists whose RecyclerView wraps its content. A list that grows before
 * it is told (an item added, then notifyItemInserted from a later message, with a layout pass in
 * between) makes RecyclerView's layout throw "Inconsistency detected"; that pass is dropped and the
 * next one lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the next layout pass, after the late notify, lays the list out right
        }
    }
}
