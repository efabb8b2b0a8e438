package com.selvono.kaoyanzhijia.combiz.utils;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvono.base.DemoApplication;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers over the running DemoApplication: strings, toasts, JSON request bodies, number
 * formatting and view adjustments.
 */
public class AppUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static Application getApplication() {
        return DemoApplication.getInstance();
    }

    public static String getString(int resId) {
        return getApplication().getString(resId);
    }

    public static void toast(String msg) {
        ToastUtil.show(msg);
    }

    /** The map as a JSON body, with the signed-in exam user's "userId" added. */
    public static RequestBody httpPostBody(Map<String, Object> map) {
        return httpPostBody(map, true);
    }

    /**
     * The map as a JSON body (nested beans and lists become JSON objects and arrays). With withUser,
     * "userId" = ExamInfoHolder's user id is added unless the map has one; the caller's map is not
     * changed.
     */
    public static RequestBody httpPostBody(Map<String, Object> map, boolean withUser) {
        // The map is copied, so the added userId never appears in the caller's map, and insertion
        // order is kept in the JSON.
        Map<String, Object> body = new LinkedHashMap<>(map);
        // A userId the caller already put in the map is kept as given.
        if (withUser && !body.containsKey("userId")) {
            body.put("userId", ExamInfoHolder.getInstance().getUserId());
        }
        return RequestBody.create(JSON, GSON.toJson(body));
    }

    /** The number without trailing zeros: 2.0 → "2", 2.50 → "2.5". */
    public static String formatDouble(float value) {
        // Going through String.valueOf uses the float's short decimal form: 0.1f gives "0.1", not
        // its long binary expansion. toPlainString turns 10.0 into "10", not "1E+1". NaN or
        // infinity throws NumberFormatException.
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** Takes the WebView out of its parent and releases it. */
    public static void removeWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The WebView is detached from its parent before destroy, so it is destroyed outside the
        // layout.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Narrows the tab indicator: each tab gets marginDp dp left and right, so the indicator (as
     * wide as its tab) is shorter by that much on both sides.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int marginDp) {
        // The work is posted to run after the current work, once the tab views have been added.
        tabLayout.post(() -> {
            LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
            // For example, marginDp 10 on a density 3 screen gives 30 px each side, so each
            // indicator is 60 px shorter than before.
            int margin = (int) DeviceUtils.dpToPixel(marginDp);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                tab.setLayoutParams(lp);
            }
            strip.requestLayout();
        });
    }

    /** The page title in the title bar; no title shows an empty bar. */
    public static void setUrlTitle(TitleView titleView, String title) {
        // Null becomes "", so the bar is cleared instead of keeping an earlier title.
        titleView.setTitle(title == null ? "" : title);
    }
}
