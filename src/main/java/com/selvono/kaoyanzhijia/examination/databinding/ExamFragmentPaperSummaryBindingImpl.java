/*
 * Concrete paper-summary binding. It fills the summary texts from the view model's observable exam
 * info, toggles the total-score line from the config, and forwards the start button's click to the
 * presenter. Each setter, and each change of the watched examInfo field, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the flags under the lock, recomputes
 * only the values whose masks hit those bits, then applies them to the views. Registration slot 0
 * tracks vm.examInfo, so replacing the view model or its field changes which observable triggers
 * rebinds.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentPaperSummaryBindingImpl extends ExamFragmentPaperSummaryBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 8. Slots 1 to 5 are the tagged text views and the button,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.recycle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mStartExamListener;

    public ExamFragmentPaperSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0 through the recycler at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExamFragmentPaperSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0, used for vm.examInfo in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnStartExam.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPaperName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalQuestions.setTag(null);
        this.tvTotalScore.setTag(null);
        setRootTag(root);
        // listeners
        mStartExamListener = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit. Every mask in executeBindings includes it, so a
                // full invalidation recomputes and reapplies all texts, the visibility and the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.selvono.kaoyanzhijia.examination.answer.PaperSummaryViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.answer.PaperSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit falls in the 0x13 mask, so a new view model reloads the exam texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // The config bit falls in the 0x18 mask, so only the total-score visibility is
            // recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExamInfo((androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExamInfo(androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse> VmExamInfo, int fieldId) {
        // Only a whole-object change, BR._all, as raised by ObservableField.set, sets the examInfo
        // bit and asks for a rebind.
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
        com.selvono.kaoyanzhijia.examination.answer.PaperSummaryViewModel vm = mVm;
        com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment presenter = mPresenter;
        com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig config = mConfig;
        java.lang.String vmExamInfoPaperName = null;
        java.lang.String tvTitleText = null;
        java.lang.String tvTotalQuestionsText = null;
        java.lang.String tvTotalScoreText = null;
        int configHasScoreVisibility = 0;

        // 0x13 combines examInfo (0x1), vm (0x2) and the initial bit (0x10). For example, a setVm
        // call sets 0x2, and 0x2 & 0x13 is nonzero, so this block runs.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse> vmExamInfo = null;
            com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse vmExamInfoGet = null;
            int vmExamInfoTotalPart = 0;
            float vmExamInfoTotalScore = 0.0f;
            int vmExamInfoTotalNum = 0;

            if (vm != null) {
                // read vm.examInfo
                vmExamInfo = vm.examInfo;
            }
            // Called even when vmExamInfo is null, so the listener on a previous examInfo field is
            // dropped and only the current field can trigger a rebind.
            updateRegistration(0, vmExamInfo);
            if (vmExamInfo != null) {
                // read vm.examInfo.get()
                vmExamInfoGet = vmExamInfo.get();
            }
            // With no view model or no exam info, the counts stay 0 and the name stays null. The
            // formatted texts then show zeros and the paper name shows no text.
            if (vmExamInfoGet != null) {
                vmExamInfoTotalPart = vmExamInfoGet.getTotalPart();
                vmExamInfoTotalScore = vmExamInfoGet.getTotalScore();
                vmExamInfoPaperName = vmExamInfoGet.getPaperName();
                vmExamInfoTotalNum = vmExamInfoGet.getTotalNum();
            }
            tvTitleText = tvTitle.getResources().getString(R.string.exam_divided_into_how_many_parts, vmExamInfoTotalPart);
            tvTotalQuestionsText = tvTotalQuestions.getResources().getString(R.string.exam_paper_summary_question_total_counts, vmExamInfoTotalNum);
            // the total score is shown as a whole number
            tvTotalScoreText = tvTotalScore.getResources().getString(R.string.exam_paper_summary_total_score, (int) vmExamInfoTotalScore);
        }
        // 0x18 combines config (0x8) and the initial bit (0x10), so a vm change alone skips this
        // block.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean configHasScore = false;
            if (config != null) {
                // read config.hasScore()
                configHasScore = config.hasScore();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(configHasScore) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A null config leaves configHasScore false, so the total-score line is removed with
            // GONE rather than just made invisible.
            configHasScoreVisibility = configHasScore ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The listener is attached only on a full invalidation, since it does not depend on any
        // variable. Clicks read mPresenter when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnStartExam.setOnClickListener(mStartExamListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Texts are applied only after all values are computed, using the same mask as the
            // block that computed them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperName, vmExamInfoPaperName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalQuestions, tvTotalQuestionsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalScore, tvTotalScoreText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The text update runs first, so a hidden total score still receives its new text.
            this.tvTotalScore.setVisibility(configHasScoreVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // The check uses the local copy, so a presenter cleared between the check and the call
        // cannot cause a NullPointerException. With no presenter the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.examInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): config
        flag 4 (0x10L): null
        flag 5 (0x20L): config.hasScore() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): config.hasScore() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
