/*
 * Resolves the resource ids used for skinnable navigation bar and button styling, then applies
 * skin-aware colors and drawables to views. init must run before the static ids are read, since
 * until then they all hold zero. Each id is looked up by name and type in the context's package,
 * falling back to the library's compiled id when that lookup finds nothing. The setters resolve
 * ids through SkinCompatResources, so the value of the currently active skin is applied rather
 * than the plain resource.
 */
package com.zalterix.sdk.live.lib.ui.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.log.LiveLog;

import skin.support.content.res.SkinCompatResources;

public class LiveSkinRes {

    private static final String TAG = LiveSkinRes.class.getSimpleName();

    /** 导航条 **/
    // 导航条返回按钮
    public static int SKIN_NAV_BAR_BACK_ICON;
    // 导航条左侧文字（包括返回侧的返回、取消）
    public static int SKIN_NAV_BAR_LEFT_TEXT_COLOR;
    // 导航条右侧文字，操作可用的
    public static int SKIN_NAV_BAR_RIGHT_TEXT_ENABLE_COLOR;
    // 导航条右侧文字，操作不可用的
    public static int SKIN_NAV_BAR_RIGHT_TEXT_DISABLE_COLOR;
    // 导航条中间的title颜色
    public static int SKIN_NAV_BAR_TITLE_COLOR;
    // 导航条背景色
    public static int SKIN_NAV_BAR_BACKGROUND_COLOR;

    /** 按钮 **/
    // 按钮字颜色（主题色背景时）
    public static int SKIN_BUTTON_TEXT_COLOR;
    // 按钮可用时的背景色
    public static int SKIN_BUTTON_BG_ENABLE_COLOR;
    // 按钮不可用时的背景色
    public static int SKIN_BUTTON_BG_DISABLE_COLOR;

    /** 主题色 **/
    public static int SKIN_MAIN_COLOR;

    /**
     * 初始化获取皮肤资源
     *
     * @param context context
     */
    public static void init(Context context) {
        SKIN_NAV_BAR_BACK_ICON = getDrawableRes(context, "skin_nav_back_icon", R.drawable.skin_nav_back_icon);
        SKIN_NAV_BAR_LEFT_TEXT_COLOR = getColorRes(context, "skin_nav_normal_color", R.color.skin_nav_normal_color);
        // The enabled right-side text uses the same resource name as the left-side text, so both
        // fields end up with the same id.
        SKIN_NAV_BAR_RIGHT_TEXT_ENABLE_COLOR = getColorRes(context, "skin_nav_normal_color", R.color.skin_nav_normal_color);
        SKIN_NAV_BAR_RIGHT_TEXT_DISABLE_COLOR = getColorRes(context, "skin_nav_disabled_color", R.color.skin_nav_disabled_color);
        SKIN_NAV_BAR_TITLE_COLOR = getColorRes(context, "skin_nav_title_color", R.color.skin_nav_title_color);
        SKIN_NAV_BAR_BACKGROUND_COLOR = getColorRes(context, "skin_nav_bg_color", R.color.skin_nav_bg_color);
        SKIN_BUTTON_TEXT_COLOR = getColorRes(context, "skin_text_in_main_color", R.color.skin_text_in_main_color);
        SKIN_BUTTON_BG_ENABLE_COLOR = getColorRes(context, "skin_main_color", R.color.skin_main_color);
        // The disabled button background, the enabled one and the main color all resolve
        // "skin_main_color", so these three fields hold the same id.
        SKIN_BUTTON_BG_DISABLE_COLOR = getColorRes(context, "skin_main_color", R.color.skin_main_color);
        SKIN_MAIN_COLOR = getColorRes(context, "skin_main_color", R.color.skin_main_color);
    }


    /**
     * getIdentifier returns 0 when no drawable with that name exists; any value of 0 or below is
     * treated as missing, logged, and replaced by defResId, e.g. an undeclared
     * "skin_nav_back_icon" yields R.drawable.skin_nav_back_icon.
     */
    private static int getDrawableRes(Context c, String resName, int defResId) {
        int defaultIcon = c.getResources().getIdentifier(resName, "drawable", c.getPackageName());
        if (defaultIcon <= 0) {
            LiveLog.v(TAG, "no resource found for:" + resName);
            return defResId;
        }
        return defaultIcon;
    }


    /**
     * Same lookup as getDrawableRes but for the "color" type; a name with no matching color
     * returns defResId after logging.
     */
    private static int getColorRes(Context c, String resName, int defResId) {
        int defaultColor = c.getResources().getIdentifier(resName, "color", c.getPackageName());
        if (defaultColor <= 0) {
            LiveLog.v(TAG, "no resource found for:" + resName);
            return defResId;
        }
        return defaultColor;
    }


    /**
     * 设置使用皮肤包TextView控件文字颜色
     * @param textView TextView
     * @param colorId color id
     */
    public static void setTextColor(TextView textView, int colorId) {
        // A null view, or a view without a context, is left unchanged rather than raising.
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        if (context != null) {
            // A ColorStateList keeps any per-state colors (pressed, disabled) from the skin,
            // unlike the single int used for backgrounds.
            ColorStateList colorStateList = SkinCompatResources.getColorStateList(context, colorId);
            textView.setTextColor(colorStateList);
        }
    }


    /**
     * 设置使用皮肤包VIew控件背景色
     * @param view View
     * @param colorId color id
     */
    public static void setBgColor(View view, int colorId) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context != null) {
            // getColor gives one int, so the background does not vary with view state.
            int color = SkinCompatResources.getColor(context, colorId);
            view.setBackgroundColor(color);
        }
    }


    /**
     * 设置使用皮肤包ImageView控件图片
     * @param imageView ImageView
     * @param imgResId img res id
     */
    public static void setImageRes(ImageView imageView, int imgResId) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context != null) {
            // The drawable comes from the active skin, so the same id can show a different image
            // after a skin switch.
            Drawable drawable = SkinCompatResources.getDrawable(context, imgResId);
            imageView.setImageDrawable(drawable);
        }
    }
}
