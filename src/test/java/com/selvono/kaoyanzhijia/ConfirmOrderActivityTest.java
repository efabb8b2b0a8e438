/*
 * Walks seed user 1 through buying course 13 with coupon YH2024001 and buying a live, starting
 * from the launcher. It checks the screens and also the server's order and coupon lists. Payment
 * answers are scripted with PayTask.answerNext before the submit tap; the first course submit has
 * no scripted answer and gets a failure toast. Screens are followed by tapping, then opening the
 * activity the tap started. The server's state is read back over plain HTTP through get and order.
 */
package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.fragment;
import static com.selvono.Waits.launch;
import static com.selvono.Waits.open;
import static com.selvono.Waits.tap;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.BLLive.watch.LiveingFragment;
import com.selvono.TestServer;
import com.selvono.fragment.CourseFragment;
import com.selvono.fragment.CouponListFragment;
import com.selvono.fragment.MyVideoCourseFragment;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

/** Buying a course and a live from their pages, and paying an order from 我的订单, as seed user 1, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfirmOrderActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCourseIsBoughtWithACouponOnlyWhenAlipayAnswersPaidAndTheCouponPaysNoOtherOrder() throws Exception {
        ActivityController<NewMainActivity> launched = launch(1);
        NewMainActivity main = launched.get();
        tap(main.courseButton);
        // The course list lives in CourseFragment's view, which exists once the course tab is
        // tapped.
        ListView courses = fragment(main, CourseFragment.class).getView().findViewById(R.id.course_list_view);
        clickRow(courses, "政治冲刺班");
        BLCourseDetailsActivity page = open(main, BLCourseDetailsActivity.class);
        View buy = page.findViewById(R.id.immediately);
        // The buy button appears only after the detail page has loaded, so the test waits before
        // tapping it.
        waitFor(() -> buy.getVisibility() == View.VISIBLE);
        tap(buy);

        ConfirmOrderActivity confirm = open(page, ConfirmOrderActivity.class);
        assertEquals("￥199.0", confirm.zongPrice.getText().toString()); // the price the course tab shows
        chooseCoupon(confirm);
        assertEquals(Arrays.asList("订单金额", "￥199.0"), texts((View) confirm.zongPrice.getParent())); // each figure labelled
        // The price actually paid is the order price minus the coupon: 199.0 - 20 = 179.0.
        assertEquals(Arrays.asList("实付款", "￥179.0"), texts((View) confirm.realityPrice.getParent()));
        // Cancelling the coupon restores the full 199.0; the coupon is then chosen again for the
        // real order.
        tap(confirm.couponCancel);
        assertEquals("￥199.0", confirm.realityPrice.getText().toString());
        chooseCoupon(confirm);
        ((ScrollView) confirm.total.getParent().getParent()).scrollTo(0, 10000); // down to the coupon and prices
        // Idling the main looper applies the scroll before the visible rect is measured.
        shadowOf(Looper.getMainLooper()).idle();
        Rect screen = new Rect();
        // The submit button must show at its full height after scrolling, not clipped at the
        // screen's edge.
        assertTrue(confirm.submitOrder.getGlobalVisibleRect(screen) && screen.height() == confirm.submitOrder.getHeight());

        tap(confirm.submitOrder);
        // With no scripted answer the pay call fails, yet the order already exists on the server
        // as INIT at the coupon price of 179.0.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(179.0, order("INIT", 13).getDouble("price"), 0);
        tap(confirm.wxpayLayout);
        tap(confirm.submitOrder);
        // This payment choice cannot go ahead under the test, so it only shows a toast, and no
        // order for course 13 becomes SUCCESS.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, order("SUCCESS", 13));

        // Scripts the next pay answer before that payment method is chosen and submitted.
        PayTask.answerNext("9000");
        tap(confirm.alipayLayout);
        tap(confirm.submitOrder);
        PaySuccessActivity success = open(confirm, PaySuccessActivity.class);
        assertEquals(179.0, order("SUCCESS", 13).getDouble("price"), 0);
        // Coupons come back from the server in a fixed order; the first is YH2024001, and status 2
        // marks it as spent.
        JSONArray coupons = get(Address.COUPON_LIST + "?userId=1").getJSONObject("entity").getJSONArray("couponList");
        assertEquals(2, coupons.getJSONObject(0).getInt("status")); // YH2024001 is used

        tap(success.findViewById(R.id.promptly_pay)); // study now: my courses
        // Pause and resume bring the launcher back to the front, where the study-now tap has
        // selected page 2.
        launched.pause().resume();
        assertEquals(2, main.viewPager.getCurrentItem());
        RecyclerView mine = fragment(main, MyVideoCourseFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);

        // the first, unpaid order still carries YH2024001, which the paid one used
        tap(main.findViewById(R.id.my_order_layout)); // 我的订单
        MyOrderActivity myOrders = open(main, MyOrderActivity.class);
        // The unpaid first order is the row carrying the pending-payment text.
        clickRow(myOrders.recordListView, "待支付");
        PayActivity order = open(myOrders, PayActivity.class);
        waitFor(() -> order.promptlyPay.isShown());
        assertEquals(Arrays.asList("订单金额", "￥199.0"), texts((View) order.coursePrice.getParent()));
        tap(order.promptlyPay);
        PaymentConfirmOrderActivity pay = open(order, PaymentConfirmOrderActivity.class);
        waitFor(() -> pay.realityPrice.getText().length() > 0);
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList(
                "支付宝支付", "微信支付", "优惠券  YH2024001")));
        assertEquals(Arrays.asList("订单金额", "￥199.0"), texts((View) pay.zongPrice.getParent()));
        assertEquals(Arrays.asList("实付款", "￥179.0"), texts((View) pay.realityPrice.getParent()));
        tap(pay.submitOrder);
        // Paying with the spent coupon is refused, and the first order stays INIT at 179.0.
        waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(179.0, order("INIT", 13).getDouble("price"), 0);
    }

    @Test
    public void aLiveBoughtWithAPaidAnswerOffersEnter() throws Exception {
        NewMainActivity main = launch(1).get();
        tap(main.liveButton);
        // The live fragment is attached only after the tab tap, so the lookup is polled.
        waitFor(() -> fragment(main, LiveingFragment.class) != null);
        ListView lives = fragment(main, LiveingFragment.class).getView().findViewById(R.id.live_list);
        clickRow(lives, "政治时政热点");
        BLLiveDetailsActivity page = open(main, BLLiveDetailsActivity.class);
        waitFor(() -> page.findViewById(R.id.immediately) != null && page.findViewById(R.id.immediately).isShown());
        tap(page.findViewById(R.id.immediately));

        ConfirmOrderLiveActivity confirm = open(page, ConfirmOrderLiveActivity.class);
        // A live order shows only the price actually paid, with no coupon row.
        assertEquals(Arrays.asList("实付款", "￥49.9"), texts((View) confirm.realityPrice.getParent()));
        PayTask.answerNext("9000");
        tap(confirm.submitOrder);
        open(confirm, PaySuccessActivity.class);

        tap(main.findViewById(R.id.my_order_layout)); // 我的订单
        MyOrderActivity myOrders = open(main, MyOrderActivity.class);
        // The order rows are built from text that includes the live's name and price, so this
        // confirms the new order is listed.
        waitFor(() -> texts(myOrders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("政治时政热点  ￥49.9  ")));

        // lives is the list found earlier in the launcher's fragment, so the same row opens the
        // page again, now showing the enter button instead of buy.
        clickRow(lives, "政治时政热点");
        BLLiveDetailsActivity again = open(main, BLLiveDetailsActivity.class);
        waitFor(() -> again.findViewById(R.id.get_into) != null && again.findViewById(R.id.get_into).isShown());
        tap(again.findViewById(R.id.get_into)); // the server's room check answers ok
        open(again, LiveWaitingActivity.class);
    }

    /** Opens the usable coupons from the coupon row, taps the first and hands its result back. */
    private static void chooseCoupon(ConfirmOrderActivity confirm) {
        tap(confirm.couponLayout);
        // Robolectric does not start the coupon screen itself, so it is built from the intent the
        // tap asked for.
        Intent asked = shadowOf(confirm).getNextStartedActivity();
        DiscontActivity list = Robolectric.buildActivity(DiscontActivity.class, asked).setup().get();
        waitFor(() -> fragment(list, CouponListFragment.class) != null);
        clickRow(fragment(list, CouponListFragment.class).getView().findViewById(R.id.record_list_view), "YH2024001");
        // Tapping a coupon sets the result and closes the list.
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent back to confirm, as returning from the screen
        // would.
        shadowOf(confirm).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("优惠券 -￥20  YH2024001", confirm.couponText.getText().toString());
    }

    /** Taps the first shown row with the text, once the list shows rows. */
    private static void clickRow(ListView list, String text) {
        // Only rows already laid out as children are searched, so a row below the shown part of
        // the list is not found.
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                // The child index is offset by the first visible position to give the adapter
                // position the click reports.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Failing here names the missing text, instead of letting a later wait time out.
        throw new AssertionError("no row " + text);
    }

    /** User 1's newest order of the status for the course or live, or null. */
    private static JSONObject order(String status, int courseId) throws Exception {
        // Returns the first order of the status whose courseId matches, so the server's list order
        // decides which match wins.
        JSONArray orders = get(Address.ORDER_LIST + "?userId=1&status=" + status).getJSONObject("entity").getJSONArray("orderList");
        for (int i = 0; i < orders.length(); i++) if (orders.getJSONObject(i).getInt("courseId") == courseId) return orders.getJSONObject(i);
        return null;
    }

    private static JSONObject get(String url) throws Exception {
        // The \\A delimiter makes next() return the whole response body, and the try closes both
        // the scanner and the stream.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
