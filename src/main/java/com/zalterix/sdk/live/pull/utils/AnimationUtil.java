/*
 * Builds ObjectAnimators for views without starting them, so callers can add listeners before
 * calling start().
 */
package com.zalterix.sdk.live.pull.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public class AnimationUtil {
    /**
     * Animates translationY from start to end in pixels over duration milliseconds.
     */
    public static ObjectAnimator createTranslationAnimator(View view, float start, float end, int duration, TimeInterpolator interpolator) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", start, end);
        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Scales both axes together from 1 to 1.1 and back to 1 across the whole duration, giving one
     * pulse per run.
     */
    public static ObjectAnimator createPulseAnimator(View view, int duration) {
        PropertyValuesHolder pScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f);
        PropertyValuesHolder pScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(view, pScaleX, pScaleY).setDuration(duration);
    }
}
