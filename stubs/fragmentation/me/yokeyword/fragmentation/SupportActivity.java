// Stand-in for fragmentationx's me.yokeyword.fragmentation.SupportActivity (not served by any
// registry): an AppCompatActivity that loads a root fragment into a container and hands the back
// key to the visible fragments before popping its back stack or closing.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private boolean mDispatchingBack;

    /** The animator the fragments start from; a fresh object on each call. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment root = (Fragment) toFragment;
        // The root goes in without a back-stack entry, unlike the library, which adds one for it;
        // so counts of entries here are one lower.
        SupportFragment.commit(getSupportFragmentManager().beginTransaction()
                .add(containerId, root, root.getClass().getName()));
    }

    /** A fragment of exactly this class on the activity's FragmentManager, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The innermost visible fragment gets the back key first, then its parents; if none consumes
     * it, onBackPressedSupport runs. A call made while a fragment is handling the key (a fragment
     * calling onBackPressed from onBackPressedSupport) is left to that outer dispatch.
     */
    @Override
    public void onBackPressed() {
        if (mDispatchingBack) {
            return;
        }
        mDispatchingBack = true;
        try {
            for (Fragment f = activeFragment(getSupportFragmentManager()); f != null; f = f.getParentFragment()) {
                if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                    return;
                }
            }
            onBackPressedSupport();
        } finally {
            mDispatchingBack = false;
        }
    }

    /** Pops the top started fragment, or closes the activity when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            try {
                fm.popBackStack();
            } catch (IllegalStateException e) {
                Fragmentation.getDefault().onException(e);
            }
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static Fragment activeFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).isShownToUser()) {
                Fragment child = activeFragment(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
