/*
 * Helpers for showing gifts: counting grid pages, adding size parameters to image URLs, and
 * picking the text or unit that matches the device locale. Locale checks read the language and
 * country from the context's resource configuration. getStringByLang uses them to pick the
 * English, Traditional or Simplified entry of a LiveLanguage, which may first be parsed from JSON.
 * It falls back to a default when the chosen entry or the whole object is missing.
 */
package com.zalterix.sdk.live.chat.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.model.LiveLanguage;
import com.zalterix.sdk.live.lib.utils.GSONUtil;

import java.util.Locale;

public class GiftUtil {

    private static String GIF_SUFFIX = ".gif";

    /**
     * Format used by getCropPicUrl: the URL, then width, height and a png format flag. For
     * example, ("a.jpg", 80, 60) gives "a.jpg@w_80,h_60,f_png".
     */
    private static String REAL_PIC_URL = "%s@w_%d,h_%d,f_png";


    private GiftUtil() {
    }


    /**
     * Ceiling division of gifts by page capacity. For 25 gifts in a 2×4 grid, 25 / 8 is 3
     * remainder 1, so 4 pages; 0 gifts gives 0 pages. rowCount and columnCount must both be
     * non-zero, or the modulo throws ArithmeticException.
     */
    public static int getPageCount(int giftCount, int rowCount, int columnCount) {
        int countPage = rowCount * columnCount;
        if (giftCount % countPage == 0) {
            return giftCount / countPage;
        }
        return (giftCount / countPage + 1);
    }

    public static String getRealPicUrl(String img, int width, int height) {
        // GIF URLs are returned unchanged. Every other URL, null included, gets the size suffix,
        // and a null is formatted as the text "null".
        if (isGifPic(img)) {
            return img;
        }
        return getCropPicUrl(img, width, height);
    }

    public static String getCropPicUrl(String url, int width, int height) {
        return String.format(Locale.getDefault(), REAL_PIC_URL, url, width, height);
    }


    private static boolean isGifPic(final String url) {
        return url != null && url.endsWith(GIF_SUFFIX);
    }

    public static String getDefaultUnit(Context context, String unit) {
        // Outside the zh-CN locale the localized default unit always replaces the given unit. A
        // null unit also falls back to it.
        if (unit == null || !isChineseLocal(context)) {
            return context.getString(R.string.gift_default_unit_live_chat_yxtsdk);
        }
        return unit;
    }

    public static String getStringByLang(Context context, String json, String defaultValue) {
        return getStringByLang(context, GSONUtil.getResponse(json, LiveLanguage.class), defaultValue);
    }

    public static String getStringByLang(Context context, LiveLanguage liveLanguage, String defaultValue) {
        if (liveLanguage ==null) {
            return defaultValue;
        }
        // English is checked first. Any other language that is not Traditional Chinese falls to
        // the Simplified entry, not just zh-CN. An empty chosen entry yields defaultValue rather
        // than trying another language.
        if (isEnglishLocal(context)) {
            return getResult(liveLanguage.getEn(),defaultValue);
        } else if (isTraditionalLocal(context)) {
            return getResult(liveLanguage.getTw(),defaultValue);
        } else {
            return getResult(liveLanguage.getZh(),defaultValue);
        }
    }

    public static boolean isEnglishLocal(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        if (lang.equals("en")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isChineseLocal(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String country = context.getResources().getConfiguration().locale.getCountry();
        if ("zh".equals(language) && "CN".equals(country)) {
            return true;
        }
        return false;
    }

    public static boolean isTraditionalLocal(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String country = context.getResources().getConfiguration().locale.getCountry();
        // Any zh locale whose country is not CN counts as Traditional, including one with no
        // country set.
        if ("zh".equals(language) && !"CN".equals(country)) {
            return true;
        }
        return false;
    }

    private static String getResult(String result, String defaultValue) {
        return TextUtils.isEmpty(result) ? defaultValue : result;
    }


}
