package com.selvono.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Message helper of the payment result screen.
 */
public class ConstantUtils {
    /**
     * Same short toast as IToast.show(context, msg), kept under this class's name.
     */
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
