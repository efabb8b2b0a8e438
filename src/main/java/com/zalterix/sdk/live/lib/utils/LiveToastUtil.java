package com.zalterix.sdk.live.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class LiveToastUtil {

    private LiveToastUtil() {
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
