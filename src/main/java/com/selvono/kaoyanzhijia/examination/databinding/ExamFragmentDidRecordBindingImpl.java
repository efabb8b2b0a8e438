/*
 * Wires the did-record layout: it resolves seven views from the inflated hierarchy, keeps the
 * CoordinatorLayout root privately, and routes clicks on the two text views to the presenter. Each
 * text view gets a click listener carrying a source id, 1 for tvRecordStatus and 2 for
 * tvTypeClass. Every click ends in _internalCallbackOnClick, which reads mPresenter at the moment
 * of the click. setPresenter and invalidateAll raise bits in mDirtyFlags and request a rebind, and
 * executeBindings installs the listeners only on the pass flagged by invalidateAll.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;

public class ExamFragmentDidRecordBindingImpl extends ExamFragmentDidRecordBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 6 are found by id. Slots 1 and 2, the two text views, are located
        // through binding tags instead, and the constructor clears those tags.
        sViewsWithIds.put(R.id.article_titleView, 3);
        sViewsWithIds.put(R.id.type_item_refresh, 4);
        sViewsWithIds.put(R.id.type_item_recycler, 5);
        sViewsWithIds.put(R.id.v_divider_line, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ExamFragmentDidRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two tagged text views at 1 and 2, and the four
        // id-registered views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExamFragmentDidRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecordStatus.setTag(null);
        this.tvTypeClass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the pass that attaches the click listeners; without it executeBindings
                // would skip them.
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
        if (BR.presenter == variableId) {
            setPresenter((DidRecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DidRecordFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the presenter change, and notifyPropertyChanged informs observers of
            // BR.presenter before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DidRecordFragment Presenter = mPresenter;
        // Listeners are set only when 0x2 is raised. A presenter change alone does not need them
        // reattached, because each click reads mPresenter when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvRecordStatus.setOnClickListener(mCallback4);
            this.tvTypeClass.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two registered click sources are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        boolean PresenterJavaLangObjectNull = false;
        DidRecordFragment Presenter = mPresenter;
        // Presenter != null
        PresenterJavaLangObjectNull = (Presenter) != (null);
        // With no presenter, a click on either view is dropped. Both sources call the same onClick
        // with the clicked view, so the presenter tells them apart by that view.
        if (PresenterJavaLangObjectNull) {
            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
