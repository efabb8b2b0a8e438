/*
 * Binds the free-paper exam screen to a FreePaperViewModel and a FreePaperFragment presenter. It
 * fills the paper title, exam time, nickname and avatar from vm.info, keeps two checkboxes in
 * two-way sync with vm.wrong and vm.isExamMode, and passes two button clicks to the presenter.
 * Setters and observable changes only OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * The bits are 0x1 wrong, 0x2 info, 0x4 isExamMode, 0x8 vm, 0x10 presenter and 0x20 full refresh.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvono.kaoyanzhijia.combiz.utils.BindingAdapterUtils;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.comsdk.widget.CircleImageView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperFragment;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel;
import com.selvono.kaoyanzhijia.examination.data.entity.AssembleInfoResponse;
import com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener;

public class ExamFragmentFreePaperBindingImpl extends ExamFragmentFreePaperBinding implements OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds puts the nine views found by id into slots 9–17 of the
     * 18-entry bindings array, and the views in slots 0–8 are the ones whose tags the constructor
     * clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.tv_paper_title_left, 10);
        sViewsWithIds.put(R.id.tv_exam_time_title, 11);
        sViewsWithIds.put(R.id.tv_rule_title, 12);
        sViewsWithIds.put(R.id.et_rule, 13);
        sViewsWithIds.put(R.id.tv_wrong, 14);
        sViewsWithIds.put(R.id.tv_wrong_desc, 15);
        sViewsWithIds.put(R.id.tv_exam_mode, 16);
        sViewsWithIds.put(R.id.tv_exam_mode_desc, 17);
    }
    /**
     * Click relays built in the constructor with source ids 1 and 2; btnStartExam gets id 1 and
     * btnCombPager gets id 2, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // Writes the checkbox state back to vm.isExamMode
    private InverseBindingListener cbExamModeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If vm or its isExamMode is null, the new checkbox state is not stored, and the next
            // pass that reads the model sets the box back (to false when the observable is
            // missing).
            boolean callbackArg_0 = cbExamMode.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            FreePaperViewModel vm = mVm;
            // vm.isExamMode != null
            boolean vmIsExamModeJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            ObservableBoolean vmIsExamMode = null;
            if (vmJavaLangObjectNull) {
                vmIsExamMode = vm.isExamMode;

                vmIsExamModeJavaLangObjectNull = (vmIsExamMode) != (null);
                if (vmIsExamModeJavaLangObjectNull) {
                    vmIsExamMode.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the checkbox state back to vm.wrong
    private InverseBindingListener cbWrongandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null handling as above: a toggle made while vm or vm.wrong is null is not kept
            // anywhere.
            boolean callbackArg_0 = cbWrong.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            FreePaperViewModel vm = mVm;
            // vm.wrong != null
            boolean vmWrongJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            ObservableBoolean vmWrong = null;
            if (vmJavaLangObjectNull) {
                vmWrong = vm.wrong;

                vmWrongJavaLangObjectNull = (vmWrong) != (null);
                if (vmWrongJavaLangObjectNull) {
                    vmWrong.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ExamFragmentFreePaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total view slot count: slots 0–8 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ExamFragmentFreePaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is how many observables this binding can listen to: local field 0 is vm.wrong, 1 is
        // vm.info and 2 is vm.isExamMode, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TitleView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find these nine views.
        this.btnCombPager.setTag(null);
        this.btnStartExam.setTag(null);
        this.cbExamMode.setTag(null);
        this.cbWrong.setTag(null);
        this.etExamTime.setTag(null);
        this.etPaperTitle.setTag(null);
        this.examLinearlayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvNickname.setTag(null);
        // Links this binding to the root view so a later lookup of the binding from that view can
        // find it.
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Schedules the first full pass; the click and inverse listeners are attached only in a
        // pass that has the 0x20 bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is in every mask in executeBindings and so
                // covers any bits that were already pending.
                mDirtyFlags = 0x20L;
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
        // Returns false for an unknown id so the caller knows the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((FreePaperViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((FreePaperFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FreePaperViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three masks (0x29, 0x2a, 0x2c), so a new vm re-reads and re-registers
            // wrong, info and isExamMode.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FreePaperFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in no mask, so a new presenter changes no view; clicks read mPresenter only
            // when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires; localFieldId is the slot given to
        // updateRegistration, and true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWrong((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmInfo((ObservableField<AssembleInfoResponse>) object, fieldId);
            case 2 :
                return onChangeVmIsExamMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWrong(ObservableBoolean VmWrong, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean.set reports) marks the bit;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInfo(ObservableField<AssembleInfoResponse> VmInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsExamMode(ObservableBoolean VmIsExamMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a change that arrives during this pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmInfoGetTitle = null;
        boolean vmWrongGet = false;
        boolean vmIsExamModeGet = false;
        String vmInfoGetNickName = null;
        String vmInfoGetAvatar = null;
        FreePaperViewModel vm = mVm;
        FreePaperFragment presenter = mPresenter;
        AssembleInfoResponse vmInfoGet = null;
        ObservableField<AssembleInfoResponse> vmInfo = null;
        int vmInfoGetLimitTime = 0;
        ObservableBoolean vmIsExamMode = null;
        String anonFetchStringObj1 = null;
        ObservableBoolean vmWrong = null;

        // Example: toggling vm.wrong sets 0x1, and 0x1 & 0x29 is nonzero while the 0x2a and 0x2c
        // tests fail, so only this read and the cbWrong update below run.
        if ((dirtyFlags & 0x29L) != 0) {
                // read vm.wrong.get()
                vmWrong = (vm != null) ? vm.wrong : null;
                // Moves listener slot 0 to the current observable and drops the one from any
                // earlier vm; passing null only unregisters.
                updateRegistration(0, vmWrong);

                vmWrongGet = (vmWrong != null) ? vmWrong.get() : false;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // read vm.isExamMode.get()
                vmIsExamMode = (vm != null) ? vm.isExamMode : null;
                updateRegistration(2, vmIsExamMode);

                vmIsExamModeGet = (vmIsExamMode != null) ? vmIsExamMode.get() : false;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // read vm.info
                vmInfo = (vm != null) ? vm.info : null;
                updateRegistration(1, vmInfo);

                // read vm.info.get()
                vmInfoGet = (vmInfo != null) ? vmInfo.get() : null;

                // With info null the texts and avatar stay null and the limit stays 0, so the
                // minute text is still built, from 0.
                if(vmInfoGet != null) {
                    vmInfoGetTitle = vmInfoGet.getPaperTitle();
                    vmInfoGetNickName = vmInfoGet.getNickName();
                    vmInfoGetAvatar = vmInfoGet.getAvatar();
                    vmInfoGetLimitTime = vmInfoGet.getLimitTime();
                }

                // exam time text in minutes
                anonFetchStringObj1 = etExamTime.getResources().getString(R.string.exam_free_paper_minute, vmInfoGetLimitTime);
        }
        // The listeners are fixed fields, so they are attached only on a full refresh and not on
        // every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnCombPager.setOnClickListener(mCallback12);
            this.btnStartExam.setOnClickListener(mCallback11);
            // User toggles reach cbExamModeandroidCheckedAttrChanged through this call, while the
            // plain checked-change listener slot is left null.
            CompoundButtonBindingAdapter.setListeners(this.cbExamMode, (CompoundButton.OnCheckedChangeListener)null, cbExamModeandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbWrong, (CompoundButton.OnCheckedChangeListener)null, cbWrongandroidCheckedAttrChanged);
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbExamMode, vmIsExamModeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbWrong, vmWrongGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.etExamTime, anonFetchStringObj1);
            TextViewBindingAdapter.setText(this.etPaperTitle, vmInfoGetTitle);
            BindingAdapterUtils.loadImageUrl(this.ivAvatar, vmInfoGetAvatar);
            TextViewBindingAdapter.setText(this.tvNickname, vmInfoGetNickName);
        }
    }

    /**
     * Both buttons call the same presenter.onClick with the clicked view, so the fragment must
     * tell them apart by view; a null presenter turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                FreePaperFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                FreePaperFragment presenter = mPresenter;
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
}
