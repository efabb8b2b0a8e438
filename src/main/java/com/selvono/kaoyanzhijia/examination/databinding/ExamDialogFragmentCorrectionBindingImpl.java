/*
 * Keeps the correction dialog's four checkboxes in two-way sync with boolean observables on a
 * CorrectionViewModel, and sends clicks on the root, the two buttons and the checkboxes to the
 * view model or the presenter fragment. Setters and observable changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the observables whose bits are set, re-registers listeners on them and
 * pushes their values into the checkboxes. Checkbox toggles flow the other way through the four
 * InverseBindingListeners, which write into the same observables. Click listeners are attached
 * only on a full pass, such as the first one after invalidateAll.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamDialogFragmentCorrectionBindingImpl extends ExamDialogFragmentCorrectionBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the layout ids of views without binding
     * expressions to their slot in the array filled by mapBindings, so slots 7 to 12 are found by
     * id. Slots 0 to 6 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_range, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.et_content, 12);
    }
    /**
     * There is one click callback per clickable view. Each wraps this binding with a source id
     * from 1 to 7 that _internalCallbackOnClick switches on, so the id, not the field name,
     * decides which action a click runs.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private androidx.databinding.InverseBindingListener cbAnalysisandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when cbAnalysis changes its checked state and copies that state into
        // vm.analysisChecked. With no view model, or a null observable, the new state is dropped
        // and the view model is left unchanged.
        @Override
        public void onChange() {
            // Inverse of vm.analysisChecked.get()
            //         is vm.analysisChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAnalysis.isChecked();
            // localize variables for thread safety
            // vm.analysisChecked
            androidx.databinding.ObservableBoolean vmAnalysisChecked = null;
            // vm
            com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
            // vm.analysisChecked != null
            boolean vmAnalysisCheckedJavaLangObjectNull = false;



            vmAnalysisCheckedJavaLangObjectNull = (vm) != (null);
            if (vmAnalysisCheckedJavaLangObjectNull) {




                vmAnalysisChecked = vm.analysisChecked;

                vmAnalysisCheckedJavaLangObjectNull = (vmAnalysisChecked) != (null);
                if (vmAnalysisCheckedJavaLangObjectNull) {




                    // Setting the observable notifies this binding through onFieldChange, which
                    // marks bit 0x2 and schedules a pass that writes back the value the box
                    // already shows.
                    vmAnalysisChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the analysis listener, but for cbAnswer and vm.answerChecked, whose change later
     * marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener cbAnswerandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.answerChecked.get()
            //         is vm.answerChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAnswer.isChecked();
            // localize variables for thread safety
            // vm.answerChecked != null
            boolean vmAnswerCheckedJavaLangObjectNull = false;
            // vm
            com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
            // vm.answerChecked
            androidx.databinding.ObservableBoolean vmAnswerChecked = null;


            vmAnswerCheckedJavaLangObjectNull = (vm) != (null);
            if (vmAnswerCheckedJavaLangObjectNull) {




                vmAnswerChecked = vm.answerChecked;

                vmAnswerCheckedJavaLangObjectNull = (vmAnswerChecked) != (null);
                if (vmAnswerCheckedJavaLangObjectNull) {




                    vmAnswerChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for cbOther and vm.otherChecked, marking bit 0x8.
     */
    private androidx.databinding.InverseBindingListener cbOtherandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.otherChecked.get()
            //         is vm.otherChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbOther.isChecked();
            // localize variables for thread safety
            // vm
            com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
            // vm.otherChecked
            androidx.databinding.ObservableBoolean vmOtherChecked = null;
            // vm.otherChecked != null
            boolean vmOtherCheckedJavaLangObjectNull = false;



            vmOtherCheckedJavaLangObjectNull = (vm) != (null);
            if (vmOtherCheckedJavaLangObjectNull) {




                vmOtherChecked = vm.otherChecked;

                vmOtherCheckedJavaLangObjectNull = (vmOtherChecked) != (null);
                if (vmOtherCheckedJavaLangObjectNull) {




                    vmOtherChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for cbTypo and vm.typoChecked, marking bit 0x1.
     */
    private androidx.databinding.InverseBindingListener cbTypoandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.typoChecked.get()
            //         is vm.typoChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbTypo.isChecked();
            // localize variables for thread safety
            // vm
            com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
            // vm.typoChecked != null
            boolean vmTypoCheckedJavaLangObjectNull = false;
            // vm.typoChecked
            androidx.databinding.ObservableBoolean vmTypoChecked = null;


            vmTypoCheckedJavaLangObjectNull = (vm) != (null);
            if (vmTypoCheckedJavaLangObjectNull) {




                vmTypoChecked = vm.typoChecked;

                vmTypoCheckedJavaLangObjectNull = (vmTypoChecked) != (null);
                if (vmTypoCheckedJavaLangObjectNull) {




                    vmTypoChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * This is the pending-work bitmask, with bit meanings listed at the end of the class. It
     * starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ExamDialogFragmentCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, which matches the highest
        // index, 12, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExamDialogFragmentCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable local fields, ids 0 to 3, that onFieldChange
        // and updateRegistration use.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags by which mapBindings located these views. setRootTag then stores this
        // binding on the root view.
        this.btnCancle.setTag(null);
        this.btnCommit.setTag(null);
        this.cbAnalysis.setTag(null);
        this.cbAnswer.setTag(null);
        this.cbOther.setTag(null);
        this.cbTypo.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind everything, because bit 0x40 is part of every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since a full pass already covers what every other bit
                // would trigger.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, which is the gap between a setter
            // or observable change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. A wrong object type for a known id fails in the
     * cast, and an unknown id returns false without touching any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which is in all four checkbox masks, so replacing the view model re-reads
     * and re-registers every observable on the next pass. A null view model leaves all four boxes
     * unchecked.
     */
    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Click handlers read mPresenter at the moment a click arrives, so a new presenter applies
     * from the next click on.
     */
    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Maps the local field id given to updateRegistration back to its observable: 0 is typo, 1
     * analysis, 2 answer and 3 other. Any other id returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTypoChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmAnalysisChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAnswerChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmOtherChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks bit 0x1; ObservableBoolean.set reports this as BR._all.
     * Returning true tells the caller a rebind is needed.
     */
    private boolean onChangeVmTypoChecked(androidx.databinding.ObservableBoolean VmTypoChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the typo handler, marking bit 0x2 for the analysis observable.
     */
    private boolean onChangeVmAnalysisChecked(androidx.databinding.ObservableBoolean VmAnalysisChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for the answer observable.
     */
    private boolean onChangeVmAnswerChecked(androidx.databinding.ObservableBoolean VmAnswerChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for the other observable.
     */
    private boolean onChangeVmOtherChecked(androidx.databinding.ObservableBoolean VmOtherChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and zeroes them under the lock. Any change that arrives mid-pass
     * therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmTypoChecked = false;
        boolean vmAnalysisChecked = false;
        com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
        boolean vmAnswerChecked = false;
        boolean vmOtherChecked = false;
        androidx.databinding.ObservableBoolean vmAnalysisCheckedAndroidDatabindingObservableObjectNull = null;
        androidx.databinding.ObservableBoolean vmAnswerCheckedAndroidDatabindingObservableObjectNull = null;
        androidx.databinding.ObservableBoolean vmTypoCheckedAndroidDatabindingObservableObjectNull = null;
        androidx.databinding.ObservableBoolean vmOtherCheckedAndroidDatabindingObservableObjectNull = null;
        com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment presenter = mPresenter;

        // 0x52 is 0x40 (full pass) plus 0x10 (vm replaced) plus 0x2 (analysisChecked changed). For
        // example, a lone analysis toggle leaves dirtyFlags at 0x2, which hits this block and the
        // cbAnalysis setChecked below but skips the other three.
        if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.analysisChecked
                    vmAnalysisCheckedAndroidDatabindingObservableObjectNull = vm.analysisChecked;
                }
                // Moves the listener on slot 1 to the current observable and drops the old one.
                // With a null view model it registers null, and the box falls back to false.
                updateRegistration(1, vmAnalysisCheckedAndroidDatabindingObservableObjectNull);


                if (vmAnalysisCheckedAndroidDatabindingObservableObjectNull != null) {
                    // read vm.analysisChecked.get()
                    vmAnalysisChecked = vmAnalysisCheckedAndroidDatabindingObservableObjectNull.get();
                }
        }
        // 0x54 is 0x40, 0x10 and 0x4, for answerChecked, which is registered on slot 2.
        if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.answerChecked
                    vmAnswerCheckedAndroidDatabindingObservableObjectNull = vm.answerChecked;
                }
                updateRegistration(2, vmAnswerCheckedAndroidDatabindingObservableObjectNull);


                if (vmAnswerCheckedAndroidDatabindingObservableObjectNull != null) {
                    // read vm.answerChecked.get()
                    vmAnswerChecked = vmAnswerCheckedAndroidDatabindingObservableObjectNull.get();
                }
        }
        // 0x51 is 0x40, 0x10 and 0x1, for typoChecked, which is registered on slot 0.
        if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.typoChecked
                    vmTypoCheckedAndroidDatabindingObservableObjectNull = vm.typoChecked;
                }
                updateRegistration(0, vmTypoCheckedAndroidDatabindingObservableObjectNull);


                if (vmTypoCheckedAndroidDatabindingObservableObjectNull != null) {
                    // read vm.typoChecked.get()
                    vmTypoChecked = vmTypoCheckedAndroidDatabindingObservableObjectNull.get();
                }
        }
        // 0x58 is 0x40, 0x10 and 0x8, for otherChecked, which is registered on slot 3.
        if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.otherChecked
                    vmOtherCheckedAndroidDatabindingObservableObjectNull = vm.otherChecked;
                }
                updateRegistration(3, vmOtherCheckedAndroidDatabindingObservableObjectNull);


                if (vmOtherCheckedAndroidDatabindingObservableObjectNull != null) {
                    // read vm.otherChecked.get()
                    vmOtherChecked = vmOtherCheckedAndroidDatabindingObservableObjectNull.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attaches the seven click callbacks and connects each checkbox's checked-change to
            // its inverse listener, with no extra OnCheckedChangeListener. A CompoundButton
            // toggles before firing click listeners, so the observable already holds the new state
            // when checkChanged runs.
            this.btnCancle.setOnClickListener(mCallback22);
            this.btnCommit.setOnClickListener(mCallback23);
            this.cbAnalysis.setOnClickListener(mCallback18);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAnalysis, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAnalysisandroidCheckedAttrChanged);
            this.cbAnswer.setOnClickListener(mCallback20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAnswer, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAnswerandroidCheckedAttrChanged);
            this.cbOther.setOnClickListener(mCallback21);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbOther, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbOtherandroidCheckedAttrChanged);
            this.cbTypo.setOnClickListener(mCallback19);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTypo, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTypoandroidCheckedAttrChanged);
            this.root.setOnClickListener(mCallback17);
        }
        // Values are pushed only after all reads, so each box gets the value fetched in this pass.
        // The adapter's setChecked leaves the view alone when it already matches, which ends the
        // write-back started by an inverse listener.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAnalysis, vmAnalysisChecked);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAnswer, vmAnswerChecked);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOther, vmOtherChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypo, vmTypoChecked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId picks the action. Ids 1, 6 and 7 (root, btnCancle, btnCommit) call
        // presenter.onClick with the clicked view. Ids 2 to 5 (cbAnalysis, cbTypo, cbAnswer,
        // cbOther) call vm.checkChanged with 2, 1, 3 and 4. Each case does nothing while its
        // target is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // The presenter receives the clicked view itself, so it must tell root,
                    // btnCancle and btnCommit apart by that view.
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The number given to checkChanged is not the source id. Source 2 (cbAnalysis)
                    // passes 2, while source 3 (cbTypo) passes 1.
                    vm.checkChanged(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.checkChanged(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.checkChanged(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.checkChanged(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    // flag mapping
    //   flag 0 (0x1L): vm.typoChecked
    //   flag 1 (0x2L): vm.analysisChecked
    //   flag 2 (0x4L): vm.answerChecked
    //   flag 3 (0x8L): vm.otherChecked
    //   flag 4 (0x10L): vm
    //   flag 5 (0x20L): presenter
    //   flag 6 (0x40L): invalidate all
    // flag mapping end
}
