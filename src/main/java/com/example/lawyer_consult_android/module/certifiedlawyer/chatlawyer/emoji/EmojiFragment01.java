/*
 * Shows a 7-by-3 emoji keypad and passes taps to an OnClickEmojiListener that the host sets.
 * onCreateView inflates the layout only once and keeps it in view, so returning to the fragment
 * reuses the filled grid. ButterKnife binds glEmoji on every call, but initEmoji runs only after a
 * fresh inflate, so cells are never added twice. Each click handler reads emojiListener at tap
 * time, so the listener may be set before or after the view is built, and taps are ignored while
 * it is null.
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
 * GridLayout.spec with a weight argument exists only from API 21, which is why the class is
 * limited to Lollipop and later.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class EmojiFragment01 extends Fragment {

    @BindView(R.id.gl_emoji)
    GridLayout glEmoji;

    private View view;
    private Unbinder unbinder;
    private OnClickEmojiListener emojiListener;
    /**
     * Twenty entries plus the delete key fill all 21 cells of the 7-by-3 grid; a twenty-first
     * emoji (i = 20) would map to row 2, column 6, the delete key's cell.
     */
    private final String[] emojis = new String[]{
            "😊", "😮", "😡", "😞", "😇",
            "😱", "😕", "😃", "😋", "😖",
            "😭", "😬", "🎅", "😷", "😉",
            "😎", "😳", "😐", "😆", "😴"};

    public void setEmojiListener(OnClickEmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public static EmojiFragment01 newInstance() {

        Bundle args = new Bundle();

        EmojiFragment01 fragment = new EmojiFragment01();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean freshView = view == null;
        if (freshView) {
            view = inflater.inflate(R.layout.fragment_emoji_01, container, false);
        }

        // Rebinding on every call keeps glEmoji pointing at the cached view, and unbinder always
        // holds the latest binding, which onDestroy releases.
        unbinder = ButterKnife.bind(this, view);

        if (freshView) {
            initEmoji();
        }

        return view;
    }

    private void initEmoji() {

        glEmoji.setColumnCount(7);
        glEmoji.setRowCount(3);

        // 添加删除按钮位置
        GridLayout.LayoutParams clayoutParams = new GridLayout.LayoutParams();
        // Zero size with weight 1 on both specs makes every cell share the grid's space equally
        // instead of wrapping its content.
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
            // Cells are placed row by row: i = 15 goes to row 15 / 7 = 2, column 15 % 7 = 1, and
            // the last emoji, i = 19, lands at row 2, column 5, just left of the delete key.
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
