/*
 * Static entry point of the SDK. init saves the context, passes the platform to the log uploader
 * and sets up request URLs through LiveLibHttpConfig. The other helpers depend on that stored
 * context: until init runs, the app checks return false and the photo selector gets a null
 * context. The class also holds a settable UI configuration and can install a default
 * photo-selector theme.
 */
package com.zalterix.sdk.live.lib;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.sdk.live.lib.utils.LocalPhotoLoader;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.ThemeConfig;

public class LiveLibManager {

    private static Context context;

    public static Context getContext(){
        return context;
    }

    public static boolean isPushApp(){
        if(context != null){
            // Detects the host app from the lower-cased simple class name of the stored context.
            // For example, a context class named PushApplication yields true, so the result
            // depends on which Context was passed to init.
            return context.getClass().getSimpleName().toLowerCase().contains("push");
        }
        return false;
    }

    public static boolean isAssistantApp(){
        if(context != null){
            // Same test as isPushApp, using the substring "assis".
            return context.getClass().getSimpleName().toLowerCase().contains("assis");
        }
        return false;
    }

    /**
     * sdk 初始化，负责初始化网络请求相关的Url以及相关的日志上传
     *
     * @param context 上下文
     */
    public static void init(Context context,String platform,boolean isTestEnvironment){
        init(context,platform,isTestEnvironment,null);
    }

    /**
     * sdk 初始化，负责初始化网络请求相关的Url以及相关的日志上传
     *
     * @param context 上下文
     * @param liveUrlOption 包括直播，组件，奇达直播，奇达云中心的Url
     */
    public static void init(Context context,String platform,boolean isTestEnvironment ,LiveUrlOption liveUrlOption) {
        LiveLibManager.context = context;
        LogUploader.setPlatform(platform);
        // A null liveUrlOption means every URL comes from the environment defaults.
        LiveLibHttpConfig.getInstance().initHttpConfig(isTestEnvironment,liveUrlOption);
    }

    public static void initDefaultPhotoSelector(){
        ThemeConfig themeConfig = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.parseColor("#393A3F"))
                .setTitleBarTextColor(Color.WHITE)
                .setTitleBarIconColor(Color.WHITE)
                .setCropControlColor(Color.parseColor("#41aa92"))
                .setTitleBarTitleBarIconConfirmTextColor(Color.parseColor("#ffffff"))
                .setTitleBarRightPhotoSelectText(R.string.photo_select_live_lib_yxtsdk)
                .setTitleBarRightPhotoEditeText(R.string.photo_edit_live_lib_yxtsdk)
                .build();

        // Uses the context stored by init, so call this only after init.
        GalleryFinal.getInstance().init(context, themeConfig, new LocalPhotoLoader());
    }

    public static LiveUiConfig getLiveUiConfig() {
        return liveUiConfig;
    }

    /**
     * Stays null until setLiveUiConfig is called, and getLiveUiConfig returns it as is.
     */
    private static LiveUiConfig liveUiConfig;

    public static void setLiveUiConfig(LiveUiConfig liveUiConfig) {
        LiveLibManager.liveUiConfig = liveUiConfig;
    }


}
