/*
 * Shows short toasts; the one-argument form uses AppUtil's application as the context.
 */
package com.selvono.kaoyanzhijia.combiz.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(AppUtil.getApplication(), msg);
    }
}
