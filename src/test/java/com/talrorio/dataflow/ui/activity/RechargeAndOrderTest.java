/*
 * Covers redeeming a card for a phone, the order list and the order details screen, against the
 * local API. The helpers build RechargeActivity with a card in the cardpassword extra, fill and
 * submit its phone field, and open OrderDetailsActivity with a record in key_order_Record. Most
 * tests first log in with a fresh phone, since the recharge and order calls run as that user. Each
 * test uses its own card numbers, so a card redeemed in one test is not already used in another.
 */
package com.talrorio.dataflow.ui.activity;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.awaitToast;
import static com.talrorio.dataflow.AppTestSupport.login;
import static com.talrorio.dataflow.AppTestSupport.newPhone;
import static com.talrorio.dataflow.AppTestSupport.toast;
import static com.talrorio.dataflow.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.CardPasswordInfoBean;
import com.talrorio.dataflow.bean.RecordBean;
import com.talrorio.dataflow.request.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RechargeAndOrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    /** RechargeActivity as the Home tab opens it for a card the lookup found. */
    private static RechargeActivity recharge(String cardPassword) {
        // Only password, merchant and size are set; the screen builds its name and size lines from
        // the last two, as the first test checks.
        CardPasswordInfoBean card = new CardPasswordInfoBean();
        card.setCardPassword(cardPassword);
        card.setMerchant_name("悦享超市");
        card.setPackage_size("200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("cardpassword", card);
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    private static void submit(RechargeActivity activity, String phone) {
        type(activity.getWindow().getDecorView(), R.id.phone_edt, phone);
        activity.findViewById(R.id.recharge_btn).performClick();
    }

    /**
     * Waits for the screen to finish, which happens on a successful recharge, so a refused
     * redemption times out here.
     */
    private static void redeem(String cardPassword, String phone) {
        RechargeActivity activity = recharge(cardPassword);
        submit(activity, phone);
        await("recharge", activity::isFinishing);
    }

    private static OrderDetailsActivity details(RecordBean record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("key_order_Record", record);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargingAPhoneOpensTheProcessingOrder() {
        login(newPhone());
        RechargeActivity activity = recharge("8801000000000004");
        assertEquals("赠卡方：悦享超市", text(activity, R.id.name));
        assertEquals("200M流量卡", text(activity, R.id.size));

        // The phone being recharged need not be the logged-in one.
        submit(activity, newPhone());
        await("recharge", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Status 1 is what a freshly submitted order carries; the refresh test below sees it
        // change to 2 or 3.
        assertEquals(1, ((RecordBean) next.getSerializableExtra("key_order_Record")).getCharge_status());
    }

    @Test
    public void aWrongPhoneOrAUsedCardIsRefused() {
        login(newPhone());
        // Ten digits fail the phone check, with a toast and no request.
        submit(recharge("8801000000000006"), "1390000123");
        assertEquals("请输入正确的手机号", toast());

        // The first redemption of this card succeeds; a second screen submitting it again gets the
        // server's refusal and stays open.
        redeem("8801000000000006", newPhone());
        RechargeActivity again = recharge("8801000000000006");
        submit(again, newPhone());
        awaitToast("卡密已使用");
        assertFalse(again.isFinishing());
    }

    @Test
    public void ordersAreListedNewestFirstSettleOnRefreshAndOpenTheirDetails() {
        login(newPhone());
        redeem("8801000000000007", newPhone());
        // Two orders for a new user, listed newest first: row 0 holds the later order's phone, and
        // both start at status 1.
        redeem("8801000000000008", "00000000000");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        await("orders", () -> orders.adapter.getCount() == 2);
        assertEquals("00000000000", orders.adapter.getRecord(0).getTarget_phone_number());
        assertEquals(1, orders.adapter.getRecord(0).getCharge_status());
        assertEquals(1, orders.adapter.getRecord(1).getCharge_status());

        // Calling the listener directly runs a refresh without a swipe; afterwards the later order
        // reads 3, the earlier 2, and the spinner is off.
        new OrderRefreshListener(orders).onRefresh();
        await("settled", () -> orders.adapter.getRecord(0).getCharge_status() != 1);
        assertEquals(3, orders.adapter.getRecord(0).getCharge_status());
        assertEquals(2, orders.adapter.getRecord(1).getCharge_status());
        assertFalse(orders.refreshLayout.isRefreshing());
        // A row is built straight from the adapter, with no recycled view, to read its phone and
        // card lines.
        View row = orders.adapter.getView(0, null, orders.listView);
        assertEquals("手机号：00000000000", ((TextView) row.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("卡密：8801000000000008", ((TextView) row.findViewById(R.id.credit_password)).getText().toString());

        // Clicking row 0 opens details with that row's record, carrying the refreshed status 3.
        orders.listView.performItemClick(row, 0, 0);
        RecordBean opened = (RecordBean) shadowOf(orders).getNextStartedActivity().getSerializableExtra("key_order_Record");
        assertEquals(3, opened.getCharge_status());
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        login(newPhone());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // With no orders, the listing yields a toast and the no-data layout.
        awaitToast("暂无订单");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.layout_nodata).getVisibility());
    }

    @Test
    public void anUnreadableOrFailedListingSaysSoAndStopsTheSpinner() {
        String url = ApiUrls.exchangeRecordsUrl;
        try {
            // While swapped, the listing answers 200 with a body that is not JSON, which must
            // still end in the failure toast and the no-data layout; the finally restores the
            // static field so later tests in the same JVM use the real address.
            ApiUrls.exchangeRecordsUrl = ApiUrls.baseUrl + "/download/orders"; // 200, a body that is no JSON
            OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
            awaitToast("请求失败");
            assertEquals(View.VISIBLE, orders.findViewById(R.id.layout_nodata).getVisibility());

            // A 404 on refresh must also end the refreshing state.
            ApiUrls.exchangeRecordsUrl = ApiUrls.baseUrl + "/api/none/"; // 404
            new OrderRefreshListener(orders).onRefresh();
            await("spinner stops", () -> !orders.refreshLayout.isRefreshing());
        } finally {
            ApiUrls.exchangeRecordsUrl = url;
        }
    }

    @Test
    public void eachOrderStatusShowsItsViewsAndLinks() {
        RecordBean record = new RecordBean();
        record.setCharge_status(1);
        OrderDetailsActivity processing = details(record);
        assertEquals("充值中", text(processing, R.id.result));
        // In status 1 the tip opens the data description page and the bottom bar is hidden; in 2
        // the tip is gone; in 3 the tip opens the FAQ page.
        processing.findViewById(R.id.tip).performClick();
        assertEquals(ApiUrls.dataDescUrl, shadowOf(processing).getNextStartedActivity().getStringExtra("pageUrl"));
        assertEquals(View.GONE, processing.findViewById(R.id.layout_bottom).getVisibility());

        record.setCharge_status(2);
        OrderDetailsActivity done = details(record);
        assertEquals("充值成功", text(done, R.id.result));
        assertEquals(View.GONE, done.findViewById(R.id.tip).getVisibility());

        record.setCharge_status(3);
        record.setCredit_password("8801000000000009");
        record.setPackage_size("500");
        OrderDetailsActivity failed = details(record);
        assertEquals("充值失败", text(failed, R.id.result));
        failed.findViewById(R.id.tip).performClick();
        assertEquals(ApiUrls.faqUrl, shadowOf(failed).getNextStartedActivity().getStringExtra("pageUrl"));
        // The recharge button on a status-3 order starts RechargeActivity with that order's card
        // password.
        failed.findViewById(R.id.recharge_btn).performClick();
        Intent again = shadowOf(failed).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("8801000000000009", ((CardPasswordInfoBean) again.getSerializableExtra("cardpassword")).getCardPassword());
    }

    @Test
    public void detailsWithoutAnOrderSayTheDataIsWrong() {
        // A missing record gives a toast and starts nothing; the application's started activities
        // are checked because the activity itself is not kept.
        details(null);
        assertEquals("充值数据出错", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
