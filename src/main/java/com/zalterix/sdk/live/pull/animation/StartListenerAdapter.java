/*
 * Forwards only start events to an AnimatorStartListener. The listener field must be set before
 * the animation starts.
 */
package com.zalterix.sdk.live.pull.animation;

import android.animation.Animator;

class StartListenerAdapter extends AnimatorBuilder.SimpleAnimatorListener {

    AnimatorBuilder.AnimatorStartListener listener;

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onStart(animation);
    }

}
