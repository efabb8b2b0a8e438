/*
 * Keeps the drag button's top margin in step with the cloze view model. Setting vm, or a change in
 * its topMargin value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * reads topMargin and passes it to BindingAdapterUtils.setTopMargin. Views are found once in the
 * constructor through mapBindings and the static id table. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by the setter, the change callback and the binding pass.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.widget.VerticalDragButton;
import com.selvono.kaoyanzhijia.comsdk.util.BindingAdapterUtils;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeViewModel;

public class ExamFragmentTypeClozeBindingImpl extends ExamFragmentTypeClozeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array for views found by id. Slots 0 to 2
        // hold the root, mboundView1 and the drag button, which are found from their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tv_question, 5);
        sViewsWithIds.put(R.id.v_divider_line, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bit 0x1 is a topMargin change, 0x2 a new vm and 0x4 a full invalidate. It starts with every
     * bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ExamFragmentTypeClozeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 8, one past the highest slot index used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExamFragmentTypeClozeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which executeBindings
        // uses for vm.topMargin.
        super(bindingComponent, root, 1
            , (VerticalDragButton) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ViewPager) bindings[7]
            );
        this.btnDragBar.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding return
        // this object.
        setRootTag(root);
        // Schedules the first bind, so the margin is applied even before a vm is set; with no vm
        // the value passed is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((TypeClozeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TypeClozeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only flag 0x2 is set here. The next pass re-reads vm.topMargin and moves the
            // observable registration to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTopMargin((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTopMargin(ObservableInt VmTopMargin, int fieldId) {
        // ObservableInt reports its changes with BR._all, so only that id marks the margin dirty.
        // Returning true makes the base class request a rebind.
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypeClozeViewModel vm = mVm;
        ObservableInt vmTopMargin = null;
        int vmTopMarginGet = 0;

        // 0x7 covers all three flags, so any pending change recomputes the margin.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.topMargin
                    vmTopMargin = vm.topMargin;
                }
                // Registers or replaces the listener in slot 0; passing null drops it when vm or
                // its field is null.
                updateRegistration(0, vmTopMargin);


                if (vmTopMargin != null) {
                    // read vm.topMargin.get()
                    vmTopMarginGet = vmTopMargin.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with vm null the button gets 0; with topMargin holding 24 it gets 24.
            BindingAdapterUtils.setTopMargin(this.btnDragBar, vmTopMarginGet);
        }
    }
}
