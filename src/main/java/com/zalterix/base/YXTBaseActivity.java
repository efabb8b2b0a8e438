/*
 * Base activity that applies the stored app language when its context is attached and rescales
 * screen density to a 1080 design width on every resource lookup and configuration change. It also
 * lets subclasses opt in to a skinned status bar color.
 */
package com.zalterix.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalterix.autosize.AutoSizeCompat;
import com.zalterix.autosize.internal.CustomAdapt;
import com.zalterix.base.utils.YXTLanguageUtils;

import skin.support.R;
import skin.support.content.res.SkinCompatResources;

public class YXTBaseActivity extends AppCompatActivity implements
        CustomAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }



    /**
     * Does nothing unless a subclass makes skinStatusBarColorEnable return true. The color is read
     * from the current skin's resources.
     */
    protected void updateStatusBarColor() {
        if (skinStatusBarColorEnable()) {
            setStatusBarColor(SkinCompatResources.getColor(this, R.color.skin_main_statusbar_bg_color));
        }
    }

    protected boolean skinStatusBarColorEnable() {
        return false;
    }

    protected void setStatusBarColor(int color) {
        setColor(color);
    }

    private void setColor(int color) {
        // The window status bar color can only be set from API 21, so older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 语言切换支持
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here means later resource lookups see the chosen locale.
        super.attachBaseContext(YXTLanguageUtils.changeAppLanguage(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //配置变化后重新适配屏幕密度
        AutoSizeCompat.autoConvertDensity(getResources(),getSizeInDp(), isBaseOnWidth());
    }

    @Override
    public Resources getResources(){
        // Runs on every call, so any resource read, including one after a configuration change,
        // uses the adapted density with width 1080 as the base.
        AutoSizeCompat.autoConvertDensity(super.getResources(),getSizeInDp(), isBaseOnWidth());
        return super.getResources();
    }

    @Override
    public float getSizeInDp() {
        return 1080F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
