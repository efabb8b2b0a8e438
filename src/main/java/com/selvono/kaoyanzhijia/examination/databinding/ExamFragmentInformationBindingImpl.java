/*
 * Concrete binding for the information layout: it maps six view slots, with the CoordinatorLayout
 * root in slot 0 and five views found by id, and passes those five to the parent. No view here
 * takes a bound value, so executeBindings only clears the dirty flags, and setPresenter just keeps
 * the reference for getPresenter.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.information.InformationFragment;
import com.google.android.material.tabs.TabLayout;

public class ExamFragmentInformationBindingImpl extends ExamFragmentInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–5 are filled by id; slot 0 is the root, kept below as mboundView0 instead of
        // being passed to the parent.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.v_divider_line, 5);
    }
    /**
     * The root stays private to this class, and the constructor clears its tag after mapping.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Every bit is set until invalidateAll narrows it to 0x2; either way, hasPendingBindings
     * reports true until a pass has run.
     */
    private long mDirtyFlags = -1L;

    public ExamFragmentInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExamFragmentInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExamEmptyView) bindings[4]
            , (TabLayout) bindings[2]
            , (TitleView) bindings[1]
            , (View) bindings[5]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setPresenter((InformationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit, sends no property change and requests no
     * rebind, since no view depends on it.
     */
    @Override
    public void setPresenter(@Nullable InformationFragment Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (the count passed to the parent is 0), so no field change can
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
