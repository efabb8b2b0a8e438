/*
 * Offers process-level helpers: stopping the services that run in this app's process, killing the
 * process, and checking or requesting runtime permissions. endApplication runs the first two in
 * that order, so the services get a stop request before the process is killed.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.log.LiveLog;

import java.util.List;

import org.acra.util.SystemServices;

/**
 * desc:app相关操作
 */

public class LiveAppUtils {

    private LiveAppUtils(){}

    /**
     * 结束当前进程中所有service，然后结束进程
     */
    public static void endApplication() {
        stopServices();
        killProcessAndExit();
    }

    /**
     * 停止当前进程中运行的所有service
     */
    public static void stopServices() {
        try {
            // Integer.MAX_VALUE asks for as many running services as are available; the loop keeps
            // only entries whose pid matches this process.
            List<ActivityManager.RunningServiceInfo> runningServices = SystemServices.getActivityManager(LiveLibManager.getContext()).getRunningServices(Integer.MAX_VALUE);
            int ownPid = android.os.Process.myPid();

            for (ActivityManager.RunningServiceInfo service : runningServices) {
                if (service.pid == ownPid) {
                    try {
                        LiveLog.d("test", "service: " + service.service.flattenToShortString());
                        Intent serviceIntent = new Intent();
                        serviceIntent.setComponent(service.service);
                        LiveLibManager.getContext().stopService(serviceIntent);
                    } catch (SecurityException e) {
                        LiveLog.e("test", "Unable to stop Service " + service.service.getClassName() + ". Permission denied");
                    }
                }
            }
        }
        catch (SystemServices.ServiceNotReachedException e) {
            LiveLog.e("test", "Unable to stop services", e);
        }
    }

    public static void killProcessAndExit() {
        int pid = android.os.Process.myPid();
        // Killing its own pid normally ends the process at once; System.exit follows as a second
        // way out in case the call returns.
        android.os.Process.killProcess(pid);
        System.exit(0);
    }

    /**
     * 判断Android M一系列权限
     * @param context
     * @param permissions
     * @return
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Before Android 6.0, permissions are granted at install time, so every check reports
        // true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Returns false at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                return false;
            }
        }

        return true;
    }
    /**
     * context为Activity时请求权限
     * @param context
     * @param permissions
     * @param requestCode
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode){
        // A non-Activity context is ignored with no error. The user's answer arrives in the
        // Activity's onRequestPermissionsResult with the given requestCode.
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
