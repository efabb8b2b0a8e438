/*
 * Static helpers for the upgrade flow: a connectivity check and a readable byte-size formatter.
 */
package com.zalterix.sdk.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class Utils {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, hence false.
        return info != null && info.isConnected();
    }

    /**
     * 字节数转成 B/KB/MB/GB 文字, e.g. 1536 → "1.50KB"
     */
    public static String getByte(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        // Starts at -1 because the loop runs at least once for sizes of 1024 or more; it stops at
        // GB, so 2^40 bytes prints 1024.00GB.
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
