/*
 * Keeps the drag button's top margin in step with the view model. On each binding pass it reads
 * vm.topMargin, an ObservableInt, watches it through local field slot 0, and passes its value to
 * BindingAdapterUtils.setTopMargin for btnDragBar. Three dirty bits feed executeBindings: 0x1 when
 * the observed int changes, 0x2 when setVm runs, and 0x4 from invalidateAll. Either a new view
 * model or a change to its topMargin leads, through requestRebind, to another pass that re-reads
 * the value and moves the registration to the current ObservableInt.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentTypeAnalysisBindingImpl extends ExamFragmentTypeAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by view id. Slots 0 to 2 (the root ConstraintLayout, mboundView1
        // and btnDragBar) are found by binding tags, giving the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.include_title, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tv_question, 5);
        sViewsWithIds.put(R.id.v_divider_line, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.topMargin
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/

    public ExamFragmentTypeAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExamFragmentTypeAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which executeBindings and
        // onFieldChange use for vm.topMargin.
        super(bindingComponent, root, 1
            , (com.selvono.kaoyanzhijia.combiz.widget.VerticalDragButton) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.btnDragBar.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // this.root is the ConstraintLayout field taken from bindings[0], while the bare root on
        // the next line is the constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left, yet executeBindings tests the mask 0x7, so a full pass
                // still re-reads topMargin and applies it.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 forces the next pass to read topMargin from the new view model and register
            // on it instead of the previous one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field and is registered in executeBindings; returning
                // true from here signals that a rebind is needed.
                return onChangeVmTopMargin((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTopMargin(androidx.databinding.ObservableInt VmTopMargin, int fieldId) {
        // An ObservableInt reports its changes with BR._all, so only that id sets bit 0x1; any
        // other id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmTopMargin = null;
        int vmTopMarginGet = 0;
        com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisViewModel vm = mVm;

        // Any of the three bits leads to the same work, so a margin change, a new view model and a
        // full invalidation all follow one path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.topMargin
                    vmTopMargin = vm.topMargin;
                }
                // Called even when vmTopMargin is null, so after setVm(null) the old ObservableInt
                // is no longer observed and its changes stop causing rebinds.
                updateRegistration(0, vmTopMargin);


                // Defaults to 0 when the view model or its field is null. For example, topMargin
                // holding 24 yields setTopMargin(btnDragBar, 24), while setVm(null) yields
                // setTopMargin(btnDragBar, 0).
                if (vmTopMargin != null) {
                    // read vm.topMargin.get()
                    vmTopMarginGet = vmTopMargin.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.selvono.kaoyanzhijia.comsdk.util.BindingAdapterUtils.setTopMargin(this.btnDragBar, vmTopMarginGet);
        }
    }
}
