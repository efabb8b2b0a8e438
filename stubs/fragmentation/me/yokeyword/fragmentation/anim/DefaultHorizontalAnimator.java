// Stand-in for fragmentationx's me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (not
// served by any registry): a started fragment slides in from the right over the previous one,
// which moves out to the left; pop plays it backwards.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    /** Marks a slot that still holds the built-in slide (no resource of its own). */
    private static final int BUILT_IN = -1;
    private static final long DURATION = 300;

    public DefaultHorizontalAnimator() {
        java.util.Arrays.fill(mAnims, BUILT_IN);
    }

    @Override
    public Animation createAnimation(Context context, int slot) {
        if (mAnims[slot] != BUILT_IN) {
            return super.createAnimation(context, slot);
        }
        float from, to;
        switch (slot) {
            case SLOT_ENTER: from = 1f; to = 0f; break;
            case SLOT_EXIT: from = 0f; to = -0.3f; break;
            case SLOT_POP_ENTER: from = -0.3f; to = 0f; break;
            default: from = 0f; to = 1f; break;
        }
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(DURATION);
        return a;
    }
}
