/*
 * Builds a WXPayEntryActivity under Robolectric, hands its onResp a PayResp with a chosen errCode,
 * and counts the "wxSuccess" broadcasts the application has recorded. Each call builds a fresh
 * activity, but the broadcast list belongs to the shared application.
 */
package com.selvono.kaoyanzhijia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** WeChat's pay answer: only errCode 0 tells the app "wxSuccess"; -1 and -2 only show a message. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void onlyErrCodeZeroBroadcastsSuccess() {
        // The count is cumulative within the test because the application's broadcast list is
        // never cleared. Running -2 and -1 first means the final 1 can only come from errCode 0.
        assertEquals(0, answer(-2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, answer(-1));
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answer(0));
    }

    /** Number of "wxSuccess" broadcasts after WeChat answers errCode; the screen closes either way. */
    private static int answer(int errCode) {
        // setup() moves the activity through create, start and resume, so onResp reaches a started
        // screen.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        activity.onResp(resp);
        // Checked for every errCode, so the screen must close on failure as well as success.
        assertTrue(activity.isFinishing());
        int n = 0;
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent i : sent) if ("wxSuccess".equals(i.getAction())) n++;
        return n;
    }
}
