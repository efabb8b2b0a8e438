/*
 * A SkinCompatProgressBar subclass whose constructors each call an empty init hook and whose skin
 * refresh goes entirely to the superclass. It also carries two helpers. One tints the
 * indeterminate drawable of whatever ProgressBar is passed in, not necessarily this one, with a
 * color resource resolved through this view's context. The static one scales the alpha channel of
 * a color.
 */
package com.zalterix.sdk.ui.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import skin.support.widget.SkinCompatProgressBar;

public class YXTProgressBar extends SkinCompatProgressBar {
    public YXTProgressBar(Context context) {
        super(context);
        init();

    }


    public YXTProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YXTProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }




    @Override
    public void applySkin() {
        super.applySkin();
    }

    public void setProgressBarColor(ProgressBar bar, int colorId){
    
    
        // Below Lollipop the indeterminate drawable is wrapped, tinted and unwrapped back into the
        // bar; from Lollipop on, a SRC_IN color filter is set on the existing drawable instead. In
        // both branches colorId must be a color resource id.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            Drawable wrapDrawable = DrawableCompat.wrap(bar.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), colorId));
            bar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        }else{
            bar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_IN);
        
        }
    }
    
    
    
    public static int modulateColorAlpha(int baseColor, float alphaMod) {
        if (alphaMod == 1.0f) {
            return baseColor;
        }
        final int baseAlpha = Color.alpha(baseColor);
        // The scaled alpha is rounded and clamped to 0..255: alpha 200 with alphaMod 0.5 gives
        // (int) 100.5 = 100, while alphaMod 2.0 gives 400, clamped to 255. An alphaMod of exactly
        // 1 returns the color untouched.
        final int alpha = Math.min(Math.max((int) (baseAlpha * alphaMod + 0.5f), 0), 255);
        return ColorUtils.setAlphaComponent(baseColor, alpha);
    }
}
