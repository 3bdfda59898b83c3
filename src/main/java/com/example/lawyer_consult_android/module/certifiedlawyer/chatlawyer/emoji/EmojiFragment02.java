/*
 * Shows a second emoji page in the same 7-by-3 grid layout as the first page, fragment_emoji_01,
 * and passes taps to an OnClickEmojiListener that the host sets. onCreateView inflates only once
 * and keeps the view, so the grid is filled by initEmoji just after that first inflate, while
 * ButterKnife rebinds glEmoji on every call. Click handlers read emojiListener when tapped, so
 * setting it late still works, and taps do nothing while it is null.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lawyer_consult_android.R;

/**
 * Weighted GridLayout.spec calls need API 21, hence the Lollipop requirement.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class EmojiFragment02 extends Fragment {

    @BindView(R.id.gl_emoji)
    GridLayout glEmoji;

    private View view;
    private Unbinder unbinder;
    private OnClickEmojiListener emojiListener;
    /**
     * Fifteen entries fill rows 0 and 1 and only column 0 of row 2 (i = 14 gives row 2, column 0),
     * so columns 1 to 5 of the last row stay empty beside the delete key.
     */
    private final String[] emojis = new String[]{
            "😯", "💖", "🌟", "😍", "🌹",
            "😏", "💔", "🌞", "😚", "🍂",
            "😑", "🌙", "🌈", "💋", "👍"};

    public void setEmojiListener(OnClickEmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public static EmojiFragment02 newInstance() {

        Bundle args = new Bundle();

        EmojiFragment02 fragment = new EmojiFragment02();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean inflated = view == null;
        if (inflated) {
            view = inflater.inflate(R.layout.fragment_emoji_01, container, false);
        }

        // Rebinding each time keeps glEmoji attached to the cached view, and onDestroy unbinds
        // whichever binding was made last.
        unbinder = ButterKnife.bind(this, view);

        if (inflated) {
            initEmoji();
        }

        return view;
    }

    private void initEmoji() {

        glEmoji.setColumnCount(7);
        glEmoji.setRowCount(3);

        // 添加删除按钮位置
        GridLayout.LayoutParams clayoutParams = new GridLayout.LayoutParams();
        // Zero size with weight 1 lets every cell take an equal share of the grid rather than its
        // content size.
        clayoutParams.width = 0;
        clayoutParams.height = 0;
        clayoutParams.rowSpec = GridLayout.spec(2, 1f);
        clayoutParams.columnSpec = GridLayout.spec(6, 1f);

        ImageView view = new ImageView(getContext());
        view.setImageResource(R.mipmap.ic_delete);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emojiListener != null) {
                    emojiListener.deleteChar();
                }
            } //监听按钮
        });
        glEmoji.addView(view, clayoutParams);

        for (int i = 0; i < emojis.length; i++) {
            String emojiStr = emojis[i];

            TextView textView = new TextView(getContext());

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            // Same row-by-row mapping as the first page: i = 9 gives row 9 / 7 = 1, column 9 % 7 =
            // 2.
            layoutParams.rowSpec = GridLayout.spec(i / 7, 1f);
            layoutParams.columnSpec = GridLayout.spec(i % 7, 1f);

            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setText(emojiStr);
            textView.setTextSize(22f);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (emojiListener != null) {
                        emojiListener.addChar(emojiStr);
                    }
                }
            });
            glEmoji.addView(textView, layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
