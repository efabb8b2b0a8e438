/*
 * Converts dp to pixels and reads screen size, status bar height and orientation from a Context's
 * resources, the default display or an activity's window. Every method is static and keeps no
 * state. Each call reads the current metrics or configuration afresh, so results follow rotation
 * and configuration changes.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel instead
        // of truncating it: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 and not 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getPixelFromId(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDeviceWidth(Context context) {
        // Reads the resources' display metrics, not the display's real metrics that
        // getScreenHeight uses, so the two can describe different areas.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole display's height, system bars included. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // Looks up the platform's own "status_bar_height" dimen by name; getIdentifier returns 0
        // when no such resource exists, and the method then answers 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isContextPortrait(Context context) {
        // True only for ORIENTATION_PORTRAIT; isPortrait below also counts an undefined
        // orientation as portrait, because it only rejects landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** The activity's window is taller than wide. */
    public static boolean isActivityPortrait(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A square window, where height equals width, counts as portrait.
        return metrics.heightPixels >= metrics.widthPixels;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width of the activity's content root; the screen width before it is laid out (or relaid after a turn). */
    public static int getRootWidth(Activity activity) {
        int width = activity.getWindow().getDecorView().getWidth();
        // Once laid out, the width is capped at the screen width: a decor width of 2400 with a
        // screen width of 1080 returns 1080.
        return width > 0 ? Math.min(width, getScreenWidth(activity)) : getScreenWidth(activity);
    }
}
