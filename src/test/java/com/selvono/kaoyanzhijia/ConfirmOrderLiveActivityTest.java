package com.selvono.kaoyanzhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lorvero.hqzl.test.base.RxJavaRule;
import com.selvono.base.DemoApplication;
import com.selvono.entity.LiveEntity;
import com.selvono.entity.PublicEntity;
import com.selvono.server.AppServer;
import com.selvono.server.OrderApi;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Buying a live: the order reaches the server unpaid, and only a paid order opens the live room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class ConfirmOrderLiveActivityTest {
    private static AppServer server;

    @Rule
    public RxJavaRule rx = new RxJavaRule();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void submittedOrderStaysUnpaidUntilPaidOnTheServer() throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        LiveEntity live = new Gson().fromJson("{success:true,entity:{id:102,name:'数学高数串讲',currentPrice:99,isOk:false}}", LiveEntity.class);
        ConfirmOrderLiveActivity activity = Robolectric.buildActivity(ConfirmOrderLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderLiveActivity.class).putExtra("publicEntity", live)).setup().get();

        activity.submitOrder.performClick();
        for (int i = 0; i < 500 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        JSONArray unpaid = get(Address.ORDER_LIST + "?userId=1&status=INIT").getJSONObject("entity").getJSONArray("orderList");
        JSONObject order = null;
        for (int i = 0; i < unpaid.length(); i++) if (unpaid.getJSONObject(i).getInt("courseId") == 102) order = unpaid.getJSONObject(i);
        assertEquals(99.0, order.getDouble("price"), 0.001);
        String liveUrl = Address.LIVE_URl + "?LiveId=102&userId=1";
        assertFalse(new Gson().fromJson(get(liveUrl).toString(), PublicEntity.class).getEntity().isOk());

        OrderApi.markPaid(order.getString("orderNo"));

        assertTrue(new Gson().fromJson(get(liveUrl).toString(), PublicEntity.class).getEntity().isOk());
    }

    @Test
    public void onlyAPaidAlipayAnswerOpensThePaySuccessScreen() throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        LiveEntity live = new Gson().fromJson("{entity:{id:103,name:'政治时政热点',currentPrice:49.9}}", LiveEntity.class);
        ConfirmOrderLiveActivity activity = Robolectric.buildActivity(ConfirmOrderLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderLiveActivity.class).putExtra("publicEntity", live)).setup().get();
        PayTask.answerNext("9000");

        activity.submitOrder.performClick();
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(PaySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
