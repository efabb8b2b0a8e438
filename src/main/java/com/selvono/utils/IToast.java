package com.selvono.utils;

import android.content.Context;
import android.widget.Toast;

import com.selvono.base.DemoApplication;

/**
 * Short toasts; the one-argument form uses the Application, for callers without a Context.
 */
public class IToast {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Application context lives as long as the process, so this works without any screen open.
     */
    public static void show(String msg) {
        show(DemoApplication.getInstance(), msg);
    }
}
