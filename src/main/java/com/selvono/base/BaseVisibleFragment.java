package com.selvono.base;

/**
 * A BaseFragment for pager pages: each time the page becomes the one shown, initData runs again
 * until the subclass sets mHasLoadedOnce after its data has arrived.
 */
public abstract class BaseVisibleFragment extends BaseFragment {
    protected boolean mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists. The first load then comes from
        // onViewCreated, and this only repeats it while nothing has loaded.
        if (isVisibleToUser && getView() != null && !mHasLoadedOnce) {
            initData();
        }
    }
}
