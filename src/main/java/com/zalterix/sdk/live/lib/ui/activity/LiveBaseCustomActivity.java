/*
 * Adds a toolbar and status bar layer on top of LiveBaseActivity, driven by a global LiveUiConfig.
 * After each setContentView it finds a NavigationView with id nav_view and takes its back icon,
 * title and right text views. It then applies every positive config value through the matching
 * protected setter. Each applied value sets a flag in LiveUiConfigStatus, and that property's
 * setter returns early once its flag is set, so a subclass cannot override a configured value.
 * Unconfigured properties stay freely settable, as do the right-text, visibility, click and
 * title-text setters.
 */
package com.zalterix.sdk.live.lib.ui.activity;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.LiveUiConfig;
import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.ui.navigation.NavigationView;

import skin.support.content.res.SkinCompatResources;

/**
 * Desc: 直播基类配置
 */
public abstract class LiveBaseCustomActivity extends LiveBaseActivity {

    /**
     * This is null when the layout has no nav_view, and then every toolbar setter does nothing.
     */
    public NavigationView navView;
    private ImageView toolbarBackView;
    private TextView toolbarRightTextView;
    private TextView toolbarTitleView;
    /**
     * Created in setContentView. Setters that check a flag read it, so they must not be called
     * before setContentView.
     */
    private LiveUiConfigStatus liveUiConfigStatus;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Order matters: the toolbar views must be found before config is applied, and the status
        // object must exist before initUiFromConfig calls setters that read it.
        super.setContentView(layoutResID);
        initToolsBar();
        liveUiConfigStatus = new LiveUiConfigStatus();
        initUiFromConfig();
    }

    private void initToolsBar() {
        navView = (NavigationView) findViewById(R.id.nav_view);
        if (navView != null) {
            toolbarBackView = navView.getLeft1Imgback();
            toolbarTitleView = navView.getCenterTvTitle();
            toolbarRightTextView = navView.getRight1Tv();
        }
    }

    /**
     * A config value counts as set only when it is greater than zero. For example, a toolbar
     * height of 0 keeps the layout's height and leaves the flag false, so a subclass may still
     * call setToolbarHeight.
     */
    private void initUiFromConfig() {
        LiveUiConfig liveUiConfig = LiveLibManager.getLiveUiConfig();
        if (liveUiConfig != null) {
            int statusBarColor = liveUiConfig.getStatusBarColor();
            if (statusBarColor > 0) {
                // The setter runs while its flag is still false, so it applies; setting the flag
                // afterwards locks the value.
                setWindowStatusBarColor(statusBarColor);
                liveUiConfigStatus.containStatusBarColor = true;
            }
            int toolbarHeight = liveUiConfig.getToolbarHeight();
            if (toolbarHeight > 0) {
                setToolbarHeight(toolbarHeight);
                liveUiConfigStatus.containToolbarHeight = true;
            }
            int toolbarColor = liveUiConfig.getToolbarColor();
            if (toolbarColor > 0) {
                setToolbarColor(toolbarColor);
                liveUiConfigStatus.containToolbarColor = true;
            }

            int toolbarBackIcon = liveUiConfig.getToolbarBackIcon();
            if (toolbarBackIcon > 0) {
                setToolbarBackIcon(toolbarBackIcon);
                liveUiConfigStatus.containToolbarBackIcon = true;
            }
            int toolbarTitleSize = liveUiConfig.getToolbarTitleSize();
            if (toolbarTitleSize > 0) {
                setToolbarTitleSize(toolbarTitleSize);
                liveUiConfigStatus.containToolbarTitleSize = true;
            }
            int toolbarTitleColor = liveUiConfig.getToolbarTitleColor();
            if (toolbarTitleColor > 0) {
                setToolbarTitleColor(toolbarTitleColor);
                liveUiConfigStatus.containToolbarTitleColor = true;
            }
            int toolbarBtnTextColor = liveUiConfig.getToolbarBtnTextColor();
            if (toolbarBtnTextColor > 0) {
                setToolbarBtnTextColor(toolbarBtnTextColor);
                liveUiConfigStatus.containToolbarBtnTextColor = true;
            }

        }
    }

    /**
     * 设置顶部状态颜色
     *
     * @param color
     */
    protected void setWindowStatusBarColor(int color) {
        // The early return keeps the configured color over later calls from subclasses.
        if (liveUiConfigStatus.containStatusBarColor) return;
        // On versions below Lollipop nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The argument is a color resource id, resolved here to a color value.
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * 设置顶部工具栏高度
     *
     * @param dimenId
     */
    protected void setToolbarHeight(int dimenId) {
        if (liveUiConfigStatus.containToolbarHeight) return;
        if (navView != null) {
            ViewGroup.LayoutParams layoutParams = navView.getLayoutParams();
            // The argument is a dimension resource id, converted to pixels for the layout height.
            layoutParams.height = DisplayUtil.getPixelFromId(this, dimenId);
            navView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置顶部工具栏颜色
     *
     * @param color
     */
    protected void setToolbarColor(int color) {
        if (liveUiConfigStatus.containToolbarColor) return;
        if (navView != null) {
            if (navView.getToolbar() != null) {
                // The argument is used as a background resource id, not as a color value.
                navView.getToolbar().setBackgroundResource(color);
            }
        }
    }

    /**
     * 设置后退按钮图标
     *
     * @param resId
     */
    protected void setToolbarBackIcon(int resId) {
        if (liveUiConfigStatus.containToolbarBackIcon) return;
        if (toolbarBackView != null) toolbarBackView.setImageResource(resId);
    }

    /**
     * The right-text setters carry no config flag, so they always apply when the view exists.
     */
    protected void setToolbarRightText(int resId) {
        if (toolbarRightTextView != null) toolbarRightTextView.setText(resId);
    }


    protected void setRightTextVisible(boolean visible) {
        if (toolbarRightTextView != null) {
            toolbarRightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setRightTextClickListener(View.OnClickListener onClickListener) {
        if (toolbarRightTextView != null) toolbarRightTextView.setOnClickListener(onClickListener);
    }

    protected void setToolbarBtnTextColor(int resId) {
        if (liveUiConfigStatus.containToolbarBtnTextColor) return;
        if (toolbarRightTextView != null) {
            // The color is resolved through the skin library, so the current skin's value for that
            // id is used.
            ColorStateList colorStateList = SkinCompatResources.getColorStateList(this, resId);
            toolbarRightTextView.setTextColor(colorStateList);
        }
    }

    /**
     * 设置后退按钮可见性
     *
     * @param v
     */
    protected void setBackClickVisible(boolean v) {
        if (toolbarBackView != null) toolbarBackView.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置后退按钮Click
     *
     * @param onClickListener
     */
    protected void setBackClickListener(View.OnClickListener onClickListener) {
        if (toolbarBackView != null) toolbarBackView.setOnClickListener(onClickListener);
    }

    /**
     * 设置顶部工具栏Title
     *
     * @param title
     */
    protected void setToolbarTitle(String title) {
        if (toolbarTitleView != null) toolbarTitleView.setText(title);
    }

    protected void setToolbarTitle(int resId) {
        if (toolbarTitleView != null) toolbarTitleView.setText(resId);
    }

    protected void setToolbarTitleSize(int resId) {
        if (liveUiConfigStatus.containToolbarTitleSize) return;
        if (toolbarTitleView != null) {
            int size = DisplayUtil.getPixelFromId(this, resId);
            // The pixel unit is used because the size is already in pixels; the default scaled
            // unit would convert it a second time.
            toolbarTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    protected void setToolbarTitleColor(int resId) {
        if (liveUiConfigStatus.containToolbarTitleColor) return;
        if (toolbarTitleView != null) {
            ColorStateList colorStateList = SkinCompatResources.getColorStateList(this, resId);
            toolbarTitleView.setTextColor(colorStateList);
        }
    }

    /**
     * Holds one flag per configurable property, each set to true once the global config has
     * supplied that property.
     */
    private static class LiveUiConfigStatus {
        private boolean containStatusBarColor = false;
        private boolean containToolbarHeight = false;
        private boolean containToolbarColor = false;
        private boolean containToolbarBtnTextColor = false;
        private boolean containToolbarBackIcon = false;
        private boolean containToolbarTitleSize = false;
        private boolean containToolbarTitleColor = false;
    }

}
