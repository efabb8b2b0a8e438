/*
 * Bases a view animation on a single AnimatorSet. prepare resets the target and lets the subclass
 * fill the set with child animators, and start then plays the set. restart swaps in a clone of the
 * set and plays that instead. Interpolator, delay and listeners are applied straight to the
 * current set, while duration is stored and applied at each play.
 */
package com.zalterix.sdk.live.pull.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class BaseViewAnimator {

    /**
     * This is stored rather than set on the AnimatorSet at once, so it is applied in playAnimator
     * on every start and restart.
     */
    private long duration = 1000;

    private AnimatorSet animatorSet;

    public BaseViewAnimator() {
        animatorSet = new AnimatorSet();
    }

    /**
     * Resetting first means each run starts from identity values, whatever transform a previous
     * run left on the view.
     */
    public BaseViewAnimator prepare(View target) {
        resetView(target);
        animateView(target);
        return this;
    }

    // Don't call directly, call prepare, start
    protected abstract void animateView(View target);

    public void start() {
        playAnimator();
    }

    /**
     * Later cancel, isRunning and listener calls act on the new clone, which keeps the original's
     * child animators and listeners.
     */
    public void restart() {
        animatorSet = animatorSet.clone();
        playAnimator();
    }

    /**
     * 复原View
     * @param view target
     */
    public void resetView(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
    }

    public void playAnimator() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * 设置时长
     * @param duration ms
     * @return {@link BaseViewAnimator}
     */
    public BaseViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 延迟执行
     * @param startDelay ms
     * @return {@link BaseViewAnimator}
     */
    public BaseViewAnimator setStartDelay2(long startDelay) {
        // This goes straight onto the current set, so it must be called after prepare has filled
        // the set and before start.
        getAnimatorSet().setStartDelay(startDelay);
        return this;
    }

    public BaseViewAnimator addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public boolean isRunning() {
        return this.animatorSet.isRunning();
    }

    public BaseViewAnimator setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

}
