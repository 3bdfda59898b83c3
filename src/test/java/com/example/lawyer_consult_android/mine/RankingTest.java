package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.Account;

/** The lawyer ranking. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /** the names of the rows on screen, top to bottom */
    private static List<String> rows(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_lawyer_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void goodReviewRankingListsLawyersInTheServersOrder() throws Exception {
        // 沈知行 two good reviews, 许嘉禾 one, 周若安 (15 years of practice, the most) a bad one; the
        // rest by years of practice: 陈立言 12, 林书远 9 ...
        Mine.review(Mine.newUser("13800001121"), 105, 1, "很耐心");
        Mine.review(Mine.newUser("13800001122"), 105, 1, "推荐");
        Mine.review(Mine.newUser("13800001123"), 104, 1, "专业");
        Mine.review(Mine.newUser("13800001124"), 103, 3, "不回复");
        Account user = Mine.newUser("13800001109");
        AppDriver app = Mine.loginToMine(user);

        app.tap("ll_mine_lawyer_rank");
        Mine.until(app, "沈知行");
        assertEquals(List.of("沈知行", "许嘉禾", "陈立言", "林书远"), rows(app).subList(0, 4));
    }
}
