package com.selvono.kaoyanzhijia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.selvono.kaoyanzhijia.combiz.exam.OrderPayInfo;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import pay.PayUtils;

/**
 * The pay part of the confirm-order screens: the chosen way (Alipay or WeChat), the order call to
 * the server, then the payment SDK. Alipay answers at once; WeChat answers later through
 * WXPayEntryActivity's "wxSuccess" broadcast. Only a paid answer opens PaySuccessActivity.
 */
class OrderPayment {
    /**
     * These strings are sent as the payType parameter and select which SDK pays.
     */
    static final String ALIPAY = "ALIPAY";
    static final String WEIXIN = "WEIXIN";

    private final Activity activity;
    private String payType = ALIPAY;
    private Disposable alipay;
    /**
     * Fires when the WeChat pay result screen broadcasts "wxSuccess". Only that broadcast counts
     * as a paid WeChat order.
     */
    private final BroadcastReceiver wxSuccess = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            paid();
        }
    };

    OrderPayment(Activity activity) {
        this.activity = activity;
        // Paired with PayUtils.releaseActivity() in release().
        PayUtils.registerWxPay(activity);
        IntentFilter filter = new IntentFilter("wxSuccess");
        // The RECEIVER_NOT_EXPORTED flag exists from API 33. With it, only broadcasts from this
        // app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(wxSuccess, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(wxSuccess, filter);
        }
    }

    /** Marks the chosen way on the two select images. */
    void choose(String payType, View alipaySelect, View wxpaySelect) {
        this.payType = payType;
        alipaySelect.setSelected(ALIPAY.equals(payType));
        wxpaySelect.setSelected(WEIXIN.equals(payType));
    }

    /** Posts the order call (with userId and payType added) and pays what it answers. */
    void submit(String url, Map<String, String> params) {
        // Added to the caller's map, which is changed in place.
        params.put("userId", String.valueOf(SharedPreferencesUtils.getParam(activity, "userId", -1)));
        params.put("payType", payType);
        OkHttpUtils.post().url(url).params(params).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                if (!response.optBoolean("success")) {
                    IToast.show(activity, response.optString("message"));
                    return;
                }
                // A successful answer is expected to carry an entity that holds the pay info for
                // both SDKs.
                OrderPayInfo info = new Gson().fromJson(response.optJSONObject("entity").toString(), OrderPayInfo.class);
                if (ALIPAY.equals(payType)) {
                    // Only Alipay's success opens the success screen. An error or cancel leaves
                    // the user on this screen to try again. The Disposable is kept so release()
                    // can drop a late answer.
                    alipay = PayUtils.alipay(info.getAlipayInfo()).subscribe(s -> paid(), e -> { });
                } else {
                    // The WeChat result arrives later through the wxSuccess receiver.
                    PayUtils.weixinPay(info.getWxpayInfo());
                }
            }
        });
    }

    /**
     * Finishes the confirm screen, so back from the success screen does not return to an order
     * already paid.
     */
    private void paid() {
        activity.startActivity(new Intent(activity, PaySuccessActivity.class));
        activity.finish();
    }

    /**
     * Must be called exactly once, from the owning activity's onDestroy. A second
     * unregisterReceiver call throws IllegalArgumentException. Disposing stops an Alipay answer
     * from starting a screen after this one is gone.
     */
    void release() {
        if (alipay != null) alipay.dispose();
        activity.unregisterReceiver(wxSuccess);
        PayUtils.releaseActivity();
    }
}
