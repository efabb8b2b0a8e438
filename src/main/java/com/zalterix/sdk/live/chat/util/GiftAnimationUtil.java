/*
 * Builds ObjectAnimators for gift display effects: a horizontal slide, a scale pulse with a brief
 * fade, a vertical fade-out and an endless rotation. It also chains them into AnimatorSets that
 * start at once. The factory methods only configure animators, and nothing runs until a
 * startAnimation overload plays them, so callers build the pieces first and then pass them in.
 * Each startAnimation returns the running set, so the caller can cancel it or listen to it.
 */
package com.zalterix.sdk.live.chat.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public class GiftAnimationUtil {
    public static ObjectAnimator createTranslateAnimator(View view, float start, float end, int defaultDuration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        animator.setInterpolator(interpolator);
        animator.setDuration(defaultDuration);
        return animator;
    }

    /**
     * Scale goes 1.2 → 0.8 → 1 on both axes while alpha dips 1 → 0 → 1, all within one duration.
     * No interpolator is set, so the platform default applies.
     */
    public static ObjectAnimator createScaleAnimator(View view, int defaultDuration) {
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1f);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0, 1f);
        ObjectAnimator numAnim = ObjectAnimator.ofPropertyValuesHolder(view, x, y, alpha);
        numAnim.setDuration(defaultDuration);
        return numAnim;
    }

    /**
     * Moves the view along Y from start to end while fading it fully out. It begins only after
     * delay ms, so the effect ends at delay plus duration.
     */
    public static ObjectAnimator createFadeAnimator(View view, float start, float end, int defaultDuration, int delay) {
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", start, end);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, y, alpha);
        animator.setStartDelay(delay);
        animator.setDuration(defaultDuration);
        return animator;
    }

    /**
     * Repeats forever, so the caller must cancel it. The repeat mode is left at its default, so
     * each cycle restarts at start instead of reversing.
     */
    public static ObjectAnimator createRotateAnimator(View view, float start, float end, int defaultDuration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", start, end);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        animator.setDuration(defaultDuration);
        return animator;
    }

    /**
     * Plays the scale animator to the end, then the translate animator. Any start delay set on
     * either animator still applies inside the set.
     */
    public static AnimatorSet startAnimation(ObjectAnimator scaleAnimator, ObjectAnimator translateAnimator) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleAnimator).before(translateAnimator);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 按顺序依次播放五个动画
     */
    public static AnimatorSet startAnimation(ObjectAnimator nameScaleAnimator, ObjectAnimator nameFadeAnimator, ObjectAnimator imgAnimator, ObjectAnimator picScaleAnimator, ObjectAnimator picFadeAnimator) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The chain runs name scale, name fade, image, picture scale, then picture fade. Each
        // after() link waits for the previous step to end, so the five run strictly one after
        // another.
        animatorSet.play(nameScaleAnimator).before(nameFadeAnimator);
        animatorSet.play(imgAnimator).after(nameFadeAnimator);
        animatorSet.play(picScaleAnimator).after(imgAnimator);
        animatorSet.play(picFadeAnimator).after(picScaleAnimator);
        animatorSet.start();
        return animatorSet;
    }
}
