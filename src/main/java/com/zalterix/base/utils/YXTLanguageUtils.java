/*
 * Holds the chosen language in a static field and turns it into a context whose configuration uses
 * the matching locale. The context is returned unchanged when no language has been set.
 */
package com.zalterix.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class YXTLanguageUtils {

    public static void setCurrentLanguage(String currentLanguage) {
        YXTLanguageUtils.currentLanguage = currentLanguage;
    }

    public static String getCurrentLanguage() {
        return currentLanguage;
    }

    //标记语言
    private static String currentLanguage;

    /**
     * 获取到上下文
     * 改变语言
     * 重新更新当前的配置
     *
     * @param context 上下文
     * @return 当改变好的一个新的上下文
     */
    public static Context changeAppLanguage(Context context) {
        if (context.getApplicationContext() == null) {
            return context;
        }

        // An unset or empty language returns the given context as it is.
        if (TextUtils.isEmpty(currentLanguage)) {
            return context;
        }

        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = null;

        // These checks run in order and match substrings. A value such as "zh_CN" selects
        // simplified Chinese, but any value containing "en" matches first.
        if (currentLanguage.contains("en")) {
            locale = Locale.ENGLISH;
        } else if (currentLanguage.contains("HK_TW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (currentLanguage.contains("zh_CN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        }


        // apply locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, dm);
            return context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, dm);
        }
        return context;
    }
}
