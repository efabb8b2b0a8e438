/*
 * Drives the empty-state view from the view model: its hasData flag sets visibility and its status
 * number goes to setStatus. setVm and the two observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads the
 * observables and updates only what the bits require. Listener registration on hasData and status
 * is refreshed each time they are read, so swapping view models moves the listeners to the new
 * fields.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentKnowledgeExerciseBindingImpl extends ExamFragmentKnowledgeExerciseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and the list get slots 2 and 3 by id. Slot 0 (the root) and slot 1 (the
        // empty view) are found by their binding tags instead.
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.recycle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExamFragmentKnowledgeExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: root, empty view, title bar, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExamFragmentKnowledgeExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches vm.hasData and slot 1 watches vm.status.
        super(bindingComponent, root, 2
            , (com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[2]
            );
        this.empty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for everything. On its own it passes both the 0xd and the 0xe masks
                // in executeBindings.
                mDirtyFlags = 0x8L;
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
            setVm((com.selvono.kaoyanzhijia.examination.exercise.KnowledgeExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.exercise.KnowledgeExerciseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks vm itself and falls in both masks, so a new view model updates visibility
            // and status together.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's own vm property about the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasData(androidx.databinding.ObservableBoolean VmHasData, int fieldId) {
        // Observable primitives report changes with BR._all. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A change that arrives during this
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvono.kaoyanzhijia.examination.exercise.KnowledgeExerciseViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmHasData = null;
        androidx.databinding.ObservableInt vmStatusObservable = null;
        int vmStatus = 0;
        boolean boolean8 = false;

        // 0xf covers every input flag, so with none set no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is hasData, vm or everything. Example: if only status changed, the flags are
            // 0x2, 0x2 & 0xd is 0, and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.hasData
                        vmHasData = vm.hasData;
                    }
                    // Re-registers slot 0 on the current observable. When vm is null, null is
                    // passed, which drops the old listener.
                    updateRegistration(0, vmHasData);


                    // read !vm.hasData
                    boolean8 = !(vmHasData != null ? vmHasData.get() : false);
                // The 0x10 and 0x20 bits go into the local copy only. mDirtyFlags itself is not
                // changed here.
                if((dirtyFlags & 0xdL) != 0) {
                    if(boolean8) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0xe is status, vm or everything. Example: a hasData change alone gives 0x1, which is
            // outside 0xe, so setStatus is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatusObservable = vm.status;
                    }
                    updateRegistration(1, vmStatusObservable);

                    // vmStatus stays 0 when vm or its status field is null.
                    if (vmStatusObservable != null) {
                        vmStatus = vmStatusObservable.get();
                    }
            }
        }
        // A missing vm or hasData counts as false, so boolean8 becomes true and the empty view is
        // shown as VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.empty.setVisibility((boolean8) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.empty.setStatus(vmStatus);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasData
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.hasData is false
        flag 5 (0x20L): vm.hasData is true
    flag mapping end*/
}
