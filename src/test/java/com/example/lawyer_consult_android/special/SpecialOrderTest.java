package com.example.lawyer_consult_android.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PaidAlipay;
import com.example.lawyer_consult_android.AppDriver;
import com.example.lawyer_consult_android.HomeActivity;
import com.example.lawyer_consult_android.StandIn;
import com.example.lawyer_consult_android.module.mine.specialorder.OrderDetailsActivity;
import com.example.lawyer_consult_android.module.mine.specialorder.SpecialOrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Account;
import standin.server.State;

/** Ordering a special service, the special orders and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class SpecialOrderTest {

    /** Mine tab -> 专项订单 -> the tab of that title */
    private static void specialOrders(AppDriver app, String tab) {
        app.tap("ll_mine");
        app.tap("ll_mine_servicespay");
        app.top(SpecialOrdersActivity.class);
        app.tap(tab);
        // Gives the chosen tab's page time to load before callers look for its rows.
        app.waitMs(300);
    }

    private static List<Map<String, Object>> specials() {
        // This is the list the server keeps, so orders added here reach the app, and orders the
        // app creates or changes can be read back.
        return StandIn.state().store("specials", ArrayList::new);
    }

    /** a 律师函 order of the account stored on the server with that status */
    private static Map<String, Object> storeOrder(Account a, int status) {
        State st = StandIn.state();
        Map<String, Object> sp = new LinkedHashMap<>();
        sp.put("sp_id", st.nextId());
        sp.put("user_id", a.user_id);
        // The order number follows the id, so an id of 7 gives "SP7".
        sp.put("sp_order_sn", "SP" + sp.get("sp_id"));
        sp.put("pro_id", 1L);
        sp.put("pro_name", "律师函");
        sp.put("pro_img", "/static/special/1.png");
        sp.put("cate_id", 3L);
        sp.put("cate_name", "合同纠纷");
        sp.put("client_id", 2L);
        sp.put("client_name", "企业");
        sp.put("sp_content", "催告对方支付货款");
        sp.put("pay_money", "20.00");
        // The tests use 1 for an unpaid order and 2 for one in progress; a cancelled order ends at
        // 4.
        sp.put("sp_status", status);
        sp.put("to_order_time", State.now());
        specials().add(sp);
        return sp;
    }

    @Test
    public void orderingByAlipayLeavesAnUnpaidOrderUnderUnpaid() {
        Account a = StandIn.state().newAccount("13700000011", "pass1234");
        AppDriver app = AppDriver.loginWithPassword(a.mobile, a.password);
        app.top(HomeActivity.class);
        app.tap("ll_special");
        assertTrue(app.waitForText("律师函"));
        app.tap("律师函");
        app.tap("ll_select_client");
        assertTrue(app.waitForText("tv_sure"));
        // tv_sure is tapped without turning the picker, so its initial choice is kept; for the
        // client and the category these are checked below as 个人 and 婚姻家庭.
        app.tap("tv_sure");
        app.tap("ll_select_sort");
        assertTrue(app.waitForText("tv_sure"));
        app.tap("tv_sure");
        app.type("et_content", "对方拖欠货款，请律师发函催告");
        app.tap("btn_pay");
        app.tap("ll_ali_pay");
        // btn_pay is tapped twice: first to submit the form, then, after ll_ali_pay picks Alipay,
        // to start the payment.
        app.tap("btn_pay");

        // Alipay answers "not paid": the new order's details show it unpaid
        assertTrue(app.waitForText("未支付"));
        app.top(OrderDetailsActivity.class);
        // The newest order is the last one in the store.
        Map<String, Object> sp = specials().get(specials().size() - 1);
        assertEquals(a.user_id, sp.get("user_id"));
        assertEquals("个人", sp.get("client_name"));
        assertEquals("婚姻家庭", sp.get("cate_name"));
        assertEquals(1, sp.get("sp_status"));

        app.back();
        specialOrders(app, "未支付");
        // 未支付 is the second page of the order list, index 1.
        assertEquals(1, ((ViewPager) app.find("vp_order_list")).getCurrentItem());
        assertNotNull(app.find("律师函"));
        assertNotNull(app.find("立即支付"));
    }

    @Test
    public void cancellingFromTheDetailsRemovesTheOrderFromUnpaid() {
        Account a = StandIn.state().newAccount("13700000012", "pass1234");
        // The order is stored before the login, so the app finds it when it first loads the list.
        Map<String, Object> sp = storeOrder(a, 1);
        AppDriver app = AppDriver.loginWithPassword(a.mobile, a.password);
        app.top(HomeActivity.class);
        specialOrders(app, "未支付");
        app.tap("律师函");
        app.top(OrderDetailsActivity.class);
        assertTrue(app.waitForText("催告对方支付货款"));
        app.tap("btn_rm_order");
        app.tap("tv_sure");
        assertTrue(app.waitForText("暂无订单"));
        app.top(SpecialOrdersActivity.class);
        assertNull(app.find("律师函"));
        // sp is the map kept in the store, so this reads the status the server set on cancelling.
        assertEquals(4, sp.get("sp_status"));
    }

    @Test
    public void payingFromTheDetailsPaysThatOrder() {
        Account a = StandIn.state().newAccount("13700000014", "pass1234");
        Map<String, Object> sp = storeOrder(a, 1);
        // A price other than the 20.00 default shows that the pay screen takes the amount from
        // this order.
        sp.put("pay_money", "35.00");
        // Paying must update the existing order rather than add one, so the store's size is
        // checked again afterwards.
        int orders = specials().size();
        AppDriver app = AppDriver.loginWithPassword(a.mobile, a.password);
        app.top(HomeActivity.class);
        specialOrders(app, "未支付");
        app.tap("律师函");
        app.top(OrderDetailsActivity.class);
        assertTrue(app.waitForText("未支付"));
        app.tap("btn_pay_now");
        assertEquals("35.00", app.text("tv_money"));
        app.tap("ll_ali_pay");
        PaidAlipay.set(true);
        try {
            app.tap("btn_pay");
            assertTrue(app.waitForText("进行中"));
        } finally {
            PaidAlipay.set(false);
        }
        assertNotNull(app.find("btn_find_kefu"));
        assertEquals(2, sp.get("sp_status"));
        assertEquals(orders, specials().size());
    }

    @Test
    public void supportPopupOfAnOrderInProgressDialsTheHotline() {
        Account a = StandIn.state().newAccount("13700000013", "pass1234");
        storeOrder(a, 2);
        // The first number of the seeded ser_tel list is the one the support popup is expected to
        // show.
        String hotline = StandIn.state().seed("sertel").getAsJsonObject().getAsJsonArray("ser_tel").get(0).getAsString();
        // the user allowed phone calls earlier
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver app = AppDriver.loginWithPassword(a.mobile, a.password);
        app.top(HomeActivity.class);
        specialOrders(app, "进行中");
        app.tap("律师函");
        app.top(OrderDetailsActivity.class);
        assertTrue(app.waitForText("进行中"));
        app.tap("btn_find_kefu");
        assertTrue(app.waitForText(hotline));
        app.tap(hotline);

        // The last intent the app sent outside itself must be a dial intent for that number.
        Intent dial = app.externalIntents.get(app.externalIntents.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + hotline, dial.getDataString());
    }
}
