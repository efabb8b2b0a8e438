// Stand-in for fragmentationx's me.yokeyword.fragmentation.SupportFragment (not served by any
// registry): an androidx Fragment that starts and pops other fragments in its own container on
// its FragmentManager's back stack, tells when it becomes visible to the user, and hands results
// back to the fragment that started it for a result.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    /** Stand-in values passed as the transaction's custom animations; resource ids are never this small. */
    static final int ANIM_MARK = 1;
    private static final String KEY_REQUEST = "fragmentation_request_code";
    private static final String KEY_REQUESTER = "fragmentation_requester";

    protected FragmentActivity _mActivity;

    private FragmentAnimator mAnimator;
    private Bundle mSavedState;
    private boolean mVisible;
    private boolean mLazyInitDone;
    private boolean mEnterDone;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;
    /** The fragment this one was started from (hidden under it), null for a root. */
    private Fragment mPreFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted after the first onStart, so it may run while the enter animation still plays; the
        // library waits for that animation to end.
        if (!mEnterDone) {
            mEnterDone = true;
            // Runs once the transaction that showed this fragment has finished.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    onEnterAnimationEnd(mSavedState);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            dispatchVisibility();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle args = getArguments();
        if (isRemoving() && args != null && args.containsKey(KEY_REQUEST)) {
            Fragment requester = null;
            try {
                requester = getParentFragmentManager().getFragment(args, KEY_REQUESTER);
            } catch (IllegalStateException ignored) {
                // the requester is gone too
            }
            if (requester instanceof SupportFragment) {
                ((SupportFragment) requester).onFragmentResult(args.getInt(KEY_REQUEST), mResultCode, mResultData);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        int slot = nextAnim - ANIM_MARK;
        if (slot < 0 || slot > 3) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation a = getFragmentAnimator().createAnimation(requireContext(), slot);
        if (a == null) {
            // No animation for this slot; returning null would make the FragmentManager look the
            // marker up as a resource.
            a = new AlphaAnimation(1f, 1f);
            a.setDuration(0);
        }
        return a;
    }

    /** The first time the fragment becomes visible, before onSupportVisible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** After the fragment's entering transaction has been run. */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The activity's animator unless overridden; a fresh object on each call. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (_mActivity instanceof SupportActivity) {
            return ((SupportActivity) _mActivity).onCreateFragmentAnimator();
        }
        return new DefaultHorizontalAnimator();
    }

    private FragmentAnimator getFragmentAnimator() {
        if (mAnimator == null) {
            mAnimator = onCreateFragmentAnimator();
            if (mAnimator == null) {
                mAnimator = new FragmentAnimator();
            }
        }
        return mAnimator;
    }

    /** Shows toFragment over this one, in the same container; pop() comes back here. */
    public void start(ISupportFragment toFragment) {
        startOver(this, (Fragment) toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST, requestCode);
        getParentFragmentManager().putFragment(args, KEY_REQUESTER, this);
        start(toFragment);
    }

    /** Shows toFragment in place of this one, which leaves the back stack. */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = getParentFragmentManager();
        if (mPreFragment != null && fm.getBackStackEntryCount() > 0) {
            // this fragment was started: take its entry off, then start from the one below
            pop();
            startOver(mPreFragment, to);
        } else {
            // a root: the new fragment becomes the root
            commit(transaction(fm).remove(this).add(getId(), to, to.getClass().getName()));
        }
    }

    private void startOver(Fragment below, Fragment to) {
        String tag = to.getClass().getName();
        if (to instanceof SupportFragment) {
            ((SupportFragment) to).mPreFragment = below;
        }
        commit(transaction(getParentFragmentManager()).add(getId(), to, tag).hide(below).addToBackStack(tag));
    }

    static FragmentTransaction transaction(FragmentManager fm) {
        return fm.beginTransaction().setCustomAnimations(ANIM_MARK, ANIM_MARK + 1, ANIM_MARK + 2, ANIM_MARK + 3);
    }

    static void commit(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (IllegalStateException e) {
            Fragmentation.getDefault().onException(e);
        }
    }

    /** Takes the top fragment off this fragment's stack; with nothing stacked the activity closes. */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        try {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else if (getParentFragment() == null && _mActivity != null) {
                ActivityCompat.finishAfterTransition(_mActivity);
            }
        } catch (IllegalStateException e) {
            Fragmentation.getDefault().onException(e);
        }
    }

    /** Called on the starter when a fragment started for a result leaves. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** A fragment of exactly this class on this fragment's FragmentManager, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) find(getParentFragmentManager(), fragmentClass);
    }

    static Fragment find(FragmentManager fm, Class<?> cls) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == cls) {
                return list.get(i);
            }
        }
        return null;
    }

    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Resumed, not hidden, the current pager page, and inside a visible parent. */
    boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).mVisible : parent.isVisible());
        @SuppressWarnings("deprecation") boolean hint = getUserVisibleHint();
        return isResumed() && !isHidden() && hint && parentShown;
    }

    private void dispatchVisibility() {
        boolean visible = isShownToUser();
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchVisibility();
            }
        }
    }
}
