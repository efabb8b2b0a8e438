// Stand-in for fragmentationx's me.yokeyword.fragmentation.ISupportFragment (not served by any
// registry): a fragment that SupportActivity/SupportFragment can load, start and pop.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** Result code of setFragmentResult; the same value as Activity.RESULT_OK. */
    int RESULT_OK = -1;

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
