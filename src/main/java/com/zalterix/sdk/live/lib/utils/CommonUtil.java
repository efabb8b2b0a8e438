/*
 * Static checks: three isValid overloads for null, empty strings and empty collections, a
 * main-process test, and a runtime permission check.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Collection;

public class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isValid(Object object) {
        return object != null;
    }

    /**
     * Java picks the overload by static type, so a String passed as Object gets only the null
     * check.
     */
    public static boolean isValid(String string) {
        return !TextUtils.isEmpty(string);
    }

    public static boolean isValid(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** True in the app's own process (its name is the package name), not in a ":sub" process. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED for this context gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
