/*
 * One test of the complaints screen, checked against the server's "suggestions" store. Submit is
 * disabled until text is typed, and blank-only text is refused at submit with a toast. Text plus
 * one picked picture is then stored with the user's id and one uploaded image path.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.FeedbackActivity;
import com.example.lawyer_consult_android.module.mine.FeedbackSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Account;

/** Complaints and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void emptyTextIsRefusedTextWithAPictureIsStored() throws Exception {
        Account user = Mine.newUser("13800001108");
        AppDriver app = Mine.loginToMine(user);
        app.tap("ll_mine_suggestion");
        app.top(FeedbackActivity.class);
        // The store list is taken once here and read again after submitting, with no second
        // lookup.
        List<Map<String, Object>> stored = StandIn.state().store("suggestions", ArrayList::new);

        assertFalse(app.find("btn_submit").isEnabled());
        app.type("et_content", "   ");
        // Three spaces are enough to enable the button, so the blank check happens only on submit.
        assertTrue(app.find("btn_submit").isEnabled());
        // Drains earlier toasts, so the next call holds only the refusal.
        app.newToasts();
        app.tap("btn_submit");
        assertEquals("[请输入反馈内容]", app.newToasts().toString());
        app.top(FeedbackActivity.class);

        Mine.photo();
        app.tap("iv_img");
        // The × mark shows the picked picture was added to the form.
        assertTrue(app.waitForText("×"));
        app.type("et_content", "客服电话一直打不通");
        app.tap("btn_submit");

        assertTrue(app.waitForText("提交成功"));
        app.top(FeedbackSuccessActivity.class);
        assertEquals(1, stored.size());
        assertEquals(user.user_id, stored.get(0).get("user_id"));
        assertEquals("客服电话一直打不通", stored.get(0).get("content"));
        // Exactly one image is stored, as an uploaded path under /uploads/.
        List<?> images = (List<?>) stored.get(0).get("images");
        assertEquals(1, images.size());
        assertTrue(String.valueOf(images.get(0)).startsWith("/uploads/"));
    }
}
