/*
 * Reports app and device facts. Version name and code come from the package manager; brand, model
 * and release come from android.os.Build; TV mode comes from the UI mode service. The no-argument
 * overloads use the context held by LiveLibManager. The device id is read first from the
 * preference cache, then from the telephony device id, then from the build serial, and the first
 * valid value is stored so later calls skip the permission and telephony steps.
 */
package com.zalterix.sdk.live.lib.utils;

import android.Manifest;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.log.LiveLog;

/**
 * desc:设备工具类
 */
public class DeviceUtil {

    private DeviceUtil(){}

    /**
     * 获取版本名称
     * @return
     */
    public static String getVersionName(){
        return getVersionName(LiveLibManager.getContext());
    }

    /**
     * 获取版本名称
     * @param context
     * @return
     */
    public static String getVersionName(Context context){
        // Stays "" when the package lookup throws, so that failure yields an empty string rather
        // than an exception.
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取版本号
     * @param context
     * @return
     */
    public static String getVersionCode(Context context){
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The integer code is turned into text, so code 42 gives "42"; on failure the result
            // stays "".
            version = String.valueOf(packageInfo.versionCode);
        } catch (Exception e){
            LiveLog.e("device", "getVersionCode: exception = " + e.getMessage());
        }
        return version;
    }

    public static String getVersionCode(){
        return getVersionCode(LiveLibManager.getContext());
    }

    public static String getDeviceId(Context context){
        // A cached id is returned before any permission check, so it is still returned after
        // READ_PHONE_STATE is no longer granted.
        String id = LivePrefManager.getInstance().getPreference("device_id", "");
        if(LiveStringUtil.isValid(id)){
            return id;
        }

        if(!CommonUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)){
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return "";

        try {
            id = telephonyManager.getDeviceId();

            if(LiveStringUtil.isValid(id)){
                // Slashes become dashes before caching, so "ab/12" is stored and returned as
                // "ab-12".
                id = id.replace('/', '-');
                LivePrefManager.getInstance().setPreference("device_id", id);
                return id;
            }

            // Used only when the telephony id is not valid; it goes through the same slash
            // replacement and caching.
            if(LiveStringUtil.isValid(Build.SERIAL)){
                id = Build.SERIAL.replace('/', '-');
                LivePrefManager.getInstance().setPreference("device_id", id);
                return id;
            }
        } catch (SecurityException ex){
            LiveLog.e("test", "getDeviceId SecurityException: " + ex.getMessage());
        }
        return "";
    }

    public static String getDeviceId(){
        return getDeviceId(LiveLibManager.getContext());
    }

    /**
     * 获取手机品牌名称
     * @return
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     *获取手机型号
     * @return
     */
    public static String getPhoneModel(){
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     * @return
     */
    public static int getBuildLevel(){
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取系统版本名称
     * @return
     */
    public static String getBuildVersion(){
        return Build.VERSION.RELEASE;
    }

    /*
     * 获取OS操作系统版本号
     */
    public static String getOSVersion(){
        // Returns the same value as getBuildVersion.
        return Build.VERSION.RELEASE;
    }

    /*
     * 获取 clientDevice：品牌 + 型号
     */
    public static String getClientDevice(){
        // Brand and model joined by one space, so brand "Acme" and model "X1" give "Acme X1".
        return getPhoneBrand()+ " " + getPhoneModel();
    }

    /**
     * 判断是否是tv
     * @return
     */
    public static boolean isTV(){
        UiModeManager manager = (UiModeManager) LiveLibManager.getContext().getSystemService(Context.UI_MODE_SERVICE);
        // False when the UI mode service is unavailable.
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
