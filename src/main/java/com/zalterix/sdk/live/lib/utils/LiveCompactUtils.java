package com.zalterix.sdk.live.lib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Phone screen compatibility for the live screens: on screens with a cutout the window may lay
 * out under it, so the player can use the full short edge.
 */
public class LiveCompactUtils {

    private LiveCompactUtils() {
    }

    /**
     * layoutInDisplayCutoutMode exists only from API 28, so older devices keep their default
     * layout.
     */
    public static void compactUI(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed params take effect only when they are set back on the window.
            activity.getWindow().setAttributes(params);
        }
    }
}
