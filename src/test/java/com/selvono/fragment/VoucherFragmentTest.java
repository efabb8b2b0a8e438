/*
 * Drives the coupon screen hosted by DiscontActivity and checks, tab by tab, the single coupon row
 * the local server returns for the stored user. Each tab puts its own child fragment in the
 * voucher_fra container. For that reason the helpers look up the current child afresh on every
 * call rather than keeping a reference. firstRow waits on both the child's class and a non-empty
 * adapter, because tab switches and loads finish asynchronously.
 */
package com.selvono.fragment;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;

import com.selvono.TestServer;
import com.selvono.kaoyanzhijia.DiscontActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon screen: VoucherFragment's tabs list the user's coupons of each state from the server. */
@RunWith(RobolectricTestRunner.class)
public class VoucherFragmentTest {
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
    public void tabsListUsableUsedAndExpiredCoupons() {
        // Stored on the application before the activity is built, so the first tab's request is
        // made as user 1.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        VoucherFragment voucher = voucherOf(Robolectric.buildActivity(DiscontActivity.class).setup().get());
        // The row text is the adapter item's toString: amount, code and end date separated by two
        // spaces.
        assertEquals("￥20  YH2024001  2030-12-31", firstRow(voucher, CouponListFragment.class));

        voucher.usedCouponLayout.performClick();
        assertEquals("￥10  YH2023009  2023-12-31", firstRow(voucher, UsedCouponFragment.class));
        // The tab markers swap: the used marker shows, and the available marker turns INVISIBLE,
        // so it keeps its space in the layout.
        assertEquals(View.VISIBLE, voucher.usedView.getVisibility());
        assertEquals(View.INVISIBLE, voucher.availableView.getVisibility());

        voucher.pastCouponLayout.performClick();
        assertEquals("￥15  YH2022005  2022-06-30", firstRow(voucher, PastCouponFragment.class));
    }

    @Test
    public void unknownUserSeesTheEmptyNote() {
        // This id has no coupons on the server, so the list ends empty and the empty layout is
        // expected.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 999);
        VoucherFragment voucher = voucherOf(Robolectric.buildActivity(DiscontActivity.class).setup().get());
        waitFor(() -> list(voucher).nullLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, list(voucher).recordListView.getAdapter().getCount());
    }

    private static VoucherFragment voucherOf(DiscontActivity activity) {
        // The voucher screen is the fragment DiscontActivity places in discont_fra.
        return (VoucherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.discont_fra);
    }

    private static CouponListFragment list(VoucherFragment voucher) {
        return (CouponListFragment) voucher.getChildFragmentManager().findFragmentById(R.id.voucher_fra);
    }

    /** Waits for the tab's list to be shown with its rows, then gives its only row. */
    private static String firstRow(VoucherFragment voucher, Class<?> shown) {
        // list(voucher) is null until the child is committed, and recordListView is null until its
        // view exists, so each check guards the next. The class check stops a child left over from
        // the previous tab from being read.
        waitFor(() -> list(voucher) != null && list(voucher).getClass() == shown && list(voucher).recordListView != null
                && list(voucher).recordListView.getAdapter().getCount() > 0);
        ListAdapter rows = list(voucher).recordListView.getAdapter();
        // Each tab is expected to hold exactly one coupon for user 1, so a second row fails here.
        assertEquals(1, rows.getCount());
        return rows.getItem(0).toString();
    }
}
