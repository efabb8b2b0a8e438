/*
 * Fades a view in while it drops from one view-height above its place, overshoots and settles.
 */
package com.zalterix.sdk.live.pull.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInDownAnimator extends BaseViewAnimator {

    @Override
    public void animateView(View target) {
        // With a height of 100, translationY moves through -100, 30, -10 and 0 at evenly spaced
        // fractions of the duration. Alpha reaches 1 after the first third and then holds.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(target, "translationY", -target.getHeight(), 30, -10, 0)
        );
    }
}
