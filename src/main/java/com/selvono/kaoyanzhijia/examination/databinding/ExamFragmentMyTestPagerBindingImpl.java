/*
 * Binds the my-test-paper pager layout. It maps the layout's views into the typed fields of its
 * base binding, keeps one presenter variable, and wires three type tabs to click callbacks.
 * Setting the presenter or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock, and attaches the tab
 * listeners only when bit 0x2 is present. Each tab's listener carries its own source id, and
 * _internalCallbackOnClick sends every one of them to the presenter's onClick, doing nothing while
 * no presenter is set.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentMyTestPagerBindingImpl extends ExamFragmentMyTestPagerBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array that mapBindings fills. Slot 0
        // is the root, and slots 1 to 3 are the views found by their layout tags, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article_titleView, 4);
        sViewsWithIds.put(R.id.type_item_refresh, 5);
        sViewsWithIds.put(R.id.type_item_recycler, 6);
        sViewsWithIds.put(R.id.v_divider_line, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mHotedListener;
    private final android.view.View.OnClickListener mKnownledgeListener;
    private final android.view.View.OnClickListener mLastedListener;

    public ExamFragmentMyTestPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0 through the last id-only view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExamFragmentMyTestPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the lookup tags that mapBindings used to find the click targets.
        this.tvTypeHoted.setTag(null);
        this.tvTypeKnownledge.setTag(null);
        this.tvTypeLasted.setTag(null);
        setRootTag(root);
        // listeners
        mKnownledgeListener = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 3);
        mLastedListener = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        mHotedListener = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. 0x2 is the only bit executeBindings
                // acts on, so this forces the listeners to be attached again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Clicks read mPresenter when they fire, so a new presenter takes effect even before
            // the scheduled rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so any flag set while
            // bindings execute is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvTypeHoted.setOnClickListener(mHotedListener);
            this.tvTypeKnownledge.setOnClickListener(mKnownledgeListener);
            this.tvTypeLasted.setOnClickListener(mLastedListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // all three type tabs forward to the presenter
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // The check uses the local copy, so a concurrent setPresenter(null) between the
                // check and the call cannot cause a NullPointerException. With no presenter the
                // click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
