// Stand-in for fragmentationx's me.yokeyword.fragmentation.anim.FragmentAnimator (not served by
// any registry): the four animations of a fragment (entering, leaving, and both again on pop).
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FragmentAnimator {
    public static final int SLOT_ENTER = 0, SLOT_EXIT = 1, SLOT_POP_ENTER = 2, SLOT_POP_EXIT = 3;

    /** Anim resource ids by slot; 0 means no animation. */
    protected final int[] mAnims = new int[4];

    public FragmentAnimator() {
    }

    public void setEnter(int enter) {
        mAnims[SLOT_ENTER] = enter;
    }

    public void setExit(int exit) {
        mAnims[SLOT_EXIT] = exit;
    }

    public void setPopEnter(int popEnter) {
        mAnims[SLOT_POP_ENTER] = popEnter;
    }

    public void setPopExit(int popExit) {
        mAnims[SLOT_POP_EXIT] = popExit;
    }

    /**
     * The animation of one slot, or null for none.
     */
    public Animation createAnimation(Context context, int slot) {
        int res = mAnims[slot];
        return res == 0 ? null : AnimationUtils.loadAnimation(context, res);
    }
}
