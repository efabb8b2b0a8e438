/*
 * Holds the views of the select-class layout without binding any data to them. All seven non-root
 * views are found by resource id, none gets a listener or a computed value, and executeBindings
 * only clears the dirty flags. The presenter setter just stores the reference for getPresenter,
 * with no dirty bit and no rebind.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentSelectClassBindingImpl extends ExamFragmentSelectClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the root at slot 0. Each number must match the cast at the same
        // index in the constructor's super call.
        sViewsWithIds.put(R.id.type_item_refresh, 1);
        sViewsWithIds.put(R.id.type_item_recycler, 2);
        sViewsWithIds.put(R.id.v_1, 3);
        sViewsWithIds.put(R.id.class_main_name, 4);
        sViewsWithIds.put(R.id.id_flow_layout, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.article_titleView, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ExamFragmentSelectClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ExamFragmentSelectClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so onFieldChange never has a registration to report.
        super(bindingComponent, root, 0
                , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView) bindings[6]
                , (com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagFlowLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other views were found by id alone.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2. The pass this requests has no view to
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this stays true only until the first executeBindings, because
            // setPresenter never raises a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not use it.
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.ui.selectclass.SelectClassFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.ui.selectclass.SelectClassFragment Presenter) {
        // Only stores the reference. It raises no dirty bit, sends no notifyPropertyChanged and
        // requests no rebind, so the layout is not refreshed for a new presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags is all this pass does. That is what makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
