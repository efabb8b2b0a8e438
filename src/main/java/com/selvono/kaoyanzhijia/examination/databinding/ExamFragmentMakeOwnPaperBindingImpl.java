/*
 * Keeps the views of a make-your-own-paper form in step with a FreePaperViewModel in both
 * directions, and forwards three button clicks to a MakeOwnPaperFragment presenter. Setting vm,
 * setting presenter, or a change in any of twenty observables on vm ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes the flags, clears them, and pushes only the
 * flagged values into ten check boxes and ten edit texts. Edits the user makes flow back the other
 * way through the InverseBindingListener fields, which write into those same observables.
 * Listeners are attached only on a pass that carries the full-invalidation bit 0x400000, which the
 * constructor sets by calling invalidateAll.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

/**
 * Implements the click Listener so the three click wrappers built in the constructor can call back
 * into _internalCallbackOnClick. The view fields used throughout (cbAnalysis, etPaperTitle,
 * btnStartExam and the others), plus mVm and mPresenter, are not declared here; they come from
 * ExamFragmentMakeOwnPaperBinding.
 */
public class ExamFragmentMakeOwnPaperBindingImpl extends ExamFragmentMakeOwnPaperBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are passed to mapBindings, so every slot is filled from
     * this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. It covers only slots 24 to 40: the title
     * view, labels and the barrier, which this class never updates. Slots 0 to 23 hold the root
     * layout and the 23 views the binding drives.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title_view lands in slot 24, which the private constructor casts to TitleView. The
        // remaining ids fill slots 25 to 40, with the barrier at 28. Moving an id to another slot
        // number needs the matching change to the casts in the super call.
        sViewsWithIds.put(R.id.title_view, 24);
        sViewsWithIds.put(R.id.tv_paper_title_left, 25);
        sViewsWithIds.put(R.id.tv_exam_time_title, 26);
        sViewsWithIds.put(R.id.tv_rule_title, 27);
        sViewsWithIds.put(R.id.barrier, 28);
        sViewsWithIds.put(R.id.tv_single_unit, 29);
        sViewsWithIds.put(R.id.tv_multiple_unit, 30);
        sViewsWithIds.put(R.id.tv_judgement_unit, 31);
        sViewsWithIds.put(R.id.tv_fill_blank_unit, 32);
        sViewsWithIds.put(R.id.tv_indefinite_unit, 33);
        sViewsWithIds.put(R.id.tv_discourse_unit, 34);
        sViewsWithIds.put(R.id.tv_analysis_unit, 35);
        sViewsWithIds.put(R.id.tv_cloze_unit, 36);
        sViewsWithIds.put(R.id.tv_wrong, 37);
        sViewsWithIds.put(R.id.tv_wrong_desc, 38);
        sViewsWithIds.put(R.id.tv_exam_mode, 39);
        sViewsWithIds.put(R.id.tv_exam_mode_desc, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * The three final click wrappers are created once in the constructor, before invalidateAll.
     * They are reattached on each full-invalidation pass, and the same instances are reused every
     * time rather than rebuilt.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbAnalysisandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after cbAnalysis changes state, both for a user tap and for a setChecked made
        // during executeBindings. ObservableBoolean.set notifies only when the value really
        // differs, so a value that executeBindings has just pushed is written back unchanged and
        // starts no further rebind.
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_materialsQuestion
            boolean callbackArg_0 = cbAnalysis.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            // When vm or its field is null, the new check state is not stored anywhere; the box
            // keeps it, and the model is unchanged until the next push from executeBindings.
            if (vm != null) {
                // The view and model names differ here: cbAnalysis pairs with
                // cb_materialsQuestion, and executeBindings keeps that same pairing in its
                // setChecked(cbAnalysis, ...) call. A rename on either side has to keep both
                // places matched.
                androidx.databinding.ObservableBoolean vmCbMaterialsQuestion = vm.cb_materialsQuestion;
                if (vmCbMaterialsQuestion != null) {
                    vmCbMaterialsQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the cbAnalysis listener, but for cbCloze, whose state goes into
     * vm.cb_clozeQuestion; executeBindings pushes the other way under bit 0x80.
     */
    private androidx.databinding.InverseBindingListener cbClozeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_clozeQuestion
            boolean callbackArg_0 = cbCloze.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbClozeQuestion = vm.cb_clozeQuestion;
                if (vmCbClozeQuestion != null) {
                    vmCbClozeQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbDiscourse, whose state goes into vm.cb_essayQuestion, not a field named
     * after the view; the reverse push uses bit 0x800.
     */
    private androidx.databinding.InverseBindingListener cbDiscourseandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_essayQuestion
            boolean callbackArg_0 = cbDiscourse.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbEssayQuestion = vm.cb_essayQuestion;
                if (vmCbEssayQuestion != null) {
                    vmCbEssayQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbExamMode into vm.isExamMode. This is the only mode toggle in the form, and
     * unlike the question-type boxes its field has no cb_ prefix; the reverse push uses bit 0x8.
     */
    private androidx.databinding.InverseBindingListener cbExamModeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.isExamMode
            boolean callbackArg_0 = cbExamMode.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmIsExamMode = vm.isExamMode;
                if (vmIsExamMode != null) {
                    vmIsExamMode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbFillBlank into vm.cb_completion; the reverse push uses bit 0x100.
     */
    private androidx.databinding.InverseBindingListener cbFillBlankandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_completion
            boolean callbackArg_0 = cbFillBlank.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbCompletion = vm.cb_completion;
                if (vmCbCompletion != null) {
                    vmCbCompletion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbIndefinite into vm.cb_unConfirmChoice; the reverse push uses bit 0x20000.
     */
    private androidx.databinding.InverseBindingListener cbIndefiniteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_unConfirmChoice
            boolean callbackArg_0 = cbIndefinite.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbUnConfirmChoice = vm.cb_unConfirmChoice;
                if (vmCbUnConfirmChoice != null) {
                    vmCbUnConfirmChoice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbJudgement into vm.cb_decideQuestion; the reverse push uses bit 0x10.
     */
    private androidx.databinding.InverseBindingListener cbJudgementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_decideQuestion
            boolean callbackArg_0 = cbJudgement.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbDecideQuestion = vm.cb_decideQuestion;
                if (vmCbDecideQuestion != null) {
                    vmCbDecideQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbMultiple into vm.cb_multipleChoice; the reverse push uses bit 0x400.
     */
    private androidx.databinding.InverseBindingListener cbMultipleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_multipleChoice
            boolean callbackArg_0 = cbMultiple.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbMultipleChoice = vm.cb_multipleChoice;
                if (vmCbMultipleChoice != null) {
                    vmCbMultipleChoice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbSingle into vm.cb_radioChoice; the reverse push uses bit 0x80000.
     */
    private androidx.databinding.InverseBindingListener cbSingleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.cb_radioChoice
            boolean callbackArg_0 = cbSingle.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmCbRadioChoice = vm.cb_radioChoice;
                if (vmCbRadioChoice != null) {
                    vmCbRadioChoice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cbWrong into vm.wrong; the reverse push uses bit 0x4.
     */
    private androidx.databinding.InverseBindingListener cbWrongandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.wrong
            boolean callbackArg_0 = cbWrong.isChecked();
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmWrong = vm.wrong;
                if (vmWrong != null) {
                    vmWrong.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Called by the TextWatcher that executeBindings attaches, after each edit. getTextString
     * turns the whole current text into a String, so vm.materialsQuestion always holds the full
     * field text, never a delta. The field is a String: this class does no parsing or range check
     * on the count.
     */
    private androidx.databinding.InverseBindingListener etAnalysisCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.materialsQuestion
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAnalysisCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            // A round trip for typing 5 runs like this. The watcher reads "5", and
            // materialsQuestion.set("5") notifies BR._all. onChangeVmMaterialsQuestion then sets
            // bit 0x1, and the next pass calls setText(etAnalysisCount, "5"). The adapter sees the
            // same text and leaves the view as it is, so the loop ends there.
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmMaterialsQuestion = vm.materialsQuestion;
                if (vmMaterialsQuestion != null) {
                    vmMaterialsQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etClozeCount into vm.clozeQuestion; the reverse push uses bit 0x200.
     */
    private androidx.databinding.InverseBindingListener etClozeCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.clozeQuestion
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etClozeCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmClozeQuestion = vm.clozeQuestion;
                if (vmClozeQuestion != null) {
                    vmClozeQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etDiscourseCount into vm.essayQuestion; the reverse push uses bit
     * 0x2000.
     */
    private androidx.databinding.InverseBindingListener etDiscourseCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.essayQuestion
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDiscourseCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmEssayQuestion = vm.essayQuestion;
                if (vmEssayQuestion != null) {
                    vmEssayQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etExamTime into vm.limitTime, kept as the raw typed String with no unit
     * or number conversion here; the reverse push uses bit 0x10000.
     */
    private androidx.databinding.InverseBindingListener etExamTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.limitTime
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExamTime);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmLimitTime = vm.limitTime;
                if (vmLimitTime != null) {
                    vmLimitTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etFillBlankCount into vm.completion; the reverse push uses bit 0x40.
     */
    private androidx.databinding.InverseBindingListener etFillBlankCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.completion
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFillBlankCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmCompletion = vm.completion;
                if (vmCompletion != null) {
                    vmCompletion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etIndefiniteCount into vm.unConfirmChoice; the reverse push uses bit
     * 0x8000.
     */
    private androidx.databinding.InverseBindingListener etIndefiniteCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.unConfirmChoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIndefiniteCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmUnConfirmChoice = vm.unConfirmChoice;
                if (vmUnConfirmChoice != null) {
                    vmUnConfirmChoice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etJudgementCount into vm.decideQuestion; the reverse push uses bit 0x2.
     */
    private androidx.databinding.InverseBindingListener etJudgementCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.decideQuestion
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJudgementCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmDecideQuestion = vm.decideQuestion;
                if (vmDecideQuestion != null) {
                    vmDecideQuestion.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etMultipleCount into vm.multipleChoice; the reverse push uses bit 0x20.
     */
    private androidx.databinding.InverseBindingListener etMultipleCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.multipleChoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMultipleCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmMultipleChoice = vm.multipleChoice;
                if (vmMultipleChoice != null) {
                    vmMultipleChoice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etPaperTitle into vm.paperTitle; the reverse push uses bit 0x40000.
     */
    private androidx.databinding.InverseBindingListener etPaperTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.paperTitle
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPaperTitle);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmPaperTitle = vm.paperTitle;
                if (vmPaperTitle != null) {
                    vmPaperTitle.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text write-back for etSingleCount into vm.radioChoice; the reverse push uses bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener etSingleCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.radioChoice
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSingleCount);
            // localize variables for thread safety
            com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmRadioChoice = vm.radioChoice;
                if (vmRadioChoice != null) {
                    vmRadioChoice.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view once and returns an array of 41 slots, indices 0 to 40.
     * Slots 24 to 40 are found through sViewsWithIds, and the rest hold the views the private
     * constructor untags.
     */
    public ExamFragmentMakeOwnPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the superclass in that constructor's parameter order, so every cast must
     * match its parameter. Putting the wrong index in, say an EditText slot where a CheckBox is
     * expected, throws ClassCastException when the layout is bound. The 20 is the number of local
     * observable ids, 0 to 19, used by updateRegistration and onFieldChange.
     */
    private ExamFragmentMakeOwnPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        // These lines clear the tag of each of the 23 driven views, followed by the root layout in
        // slot 0, after mapBindings has already located them.
        this.btnClearExamTime.setTag(null);
        this.btnClearPagerTitle.setTag(null);
        this.btnStartExam.setTag(null);
        this.cbAnalysis.setTag(null);
        this.cbCloze.setTag(null);
        this.cbDiscourse.setTag(null);
        this.cbExamMode.setTag(null);
        this.cbFillBlank.setTag(null);
        this.cbIndefinite.setTag(null);
        this.cbJudgement.setTag(null);
        this.cbMultiple.setTag(null);
        this.cbSingle.setTag(null);
        this.cbWrong.setTag(null);
        this.etAnalysisCount.setTag(null);
        this.etClozeCount.setTag(null);
        this.etDiscourseCount.setTag(null);
        this.etExamTime.setTag(null);
        this.etFillBlankCount.setTag(null);
        this.etIndefiniteCount.setTag(null);
        this.etJudgementCount.setTag(null);
        this.etMultipleCount.setTag(null);
        this.etPaperTitle.setTag(null);
        this.etSingleCount.setTag(null);
        // The root LinearLayout is kept only to clear its tag; no value is bound to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up again
        // from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        // Each wrapper calls _internalCallbackOnClick with the id it is built with: mCallback30
        // uses 1, this one uses 3, and mCallback31 uses 2. executeBindings attaches mCallback30 to
        // btnClearPagerTitle, mCallback31 to btnClearExamTime and mCallback32 to btnStartExam.
        mCallback32 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        // Has to run after the three wrappers exist, because the pass it schedules attaches them
        // to the buttons. It also replaces the all-ones starting value of mDirtyFlags with just
        // the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Assigns 0x400000 instead of OR-ing it in. That one bit is part of every mask in
     * executeBindings (0x500001, 0x500002 and so on all contain it), so alone it forces every
     * observable to be re-read and re-registered and every listener to be attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Schedules a later executeBindings pass instead of running one now, so several
        // invalidations made before that pass are handled together in one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings clears the field under the same
     * lock, so this reads false right after a pass until a setter or observable change sets a bit
     * again. sIncludes is null, so there are no child bindings to check.
     */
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
        // Lets callers set vm or presenter by BR id. A wrong object type fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and then sets bit 0x100000, which is part of every read mask. The next pass
     * therefore re-reads all twenty observables from the new vm and moves each registration off
     * the old one. With a null vm every read gives null, so each box is unchecked and each text
     * field cleared.
     */
    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // This binding is itself observable, so anything watching its vm property is told that it
        // has changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200000, which no mask in executeBindings tests; for example, dirtyFlags of
     * 0x200000 gives 0 against 0x5fffff. The requested pass updates no view. The presenter is read
     * from mPresenter on each click, so a new one takes effect at the next click.
     */
    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under local id 0 to 19 reports a change. The id, not
     * the object, selects the handler, so each case has to match the id used in the
     * updateRegistration calls, or the casts fail. A true result makes the library schedule a
     * rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaterialsQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDecideQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWrong((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsExamMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmCbDecideQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmMultipleChoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCompletion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmCbClozeQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmCbCompletion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmClozeQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmCbMultipleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmCbEssayQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmRadioChoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmEssayQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmCbMaterialsQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeVmUnConfirmChoice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmLimitTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmCbUnConfirmChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeVmPaperTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmCbRadioChoice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField sends from set. It sets bit 0x1, so the
     * 0x500001 block re-reads materialsQuestion and refreshes etAnalysisCount. Any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeVmMaterialsQuestion(androidx.databinding.ObservableField<java.lang.String> VmMaterialsQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives mask 0x500002, which re-reads decideQuestion and sets the text of
     * etJudgementCount.
     */
    private boolean onChangeVmDecideQuestion(androidx.databinding.ObservableField<java.lang.String> VmDecideQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives mask 0x500004, which re-reads wrong and sets the checked state of cbWrong.
     */
    private boolean onChangeVmWrong(androidx.databinding.ObservableBoolean VmWrong, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives mask 0x500008, which re-reads isExamMode and sets the checked state of
     * cbExamMode.
     */
    private boolean onChangeVmIsExamMode(androidx.databinding.ObservableBoolean VmIsExamMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives mask 0x500010, which re-reads cb_decideQuestion and sets cbJudgement.
     */
    private boolean onChangeVmCbDecideQuestion(androidx.databinding.ObservableBoolean VmCbDecideQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives mask 0x500020, which re-reads multipleChoice and sets the text of
     * etMultipleCount.
     */
    private boolean onChangeVmMultipleChoice(androidx.databinding.ObservableField<java.lang.String> VmMultipleChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives mask 0x500040, which re-reads completion and sets the text of
     * etFillBlankCount.
     */
    private boolean onChangeVmCompletion(androidx.databinding.ObservableField<java.lang.String> VmCompletion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives mask 0x500080, which re-reads cb_clozeQuestion and sets cbCloze.
     */
    private boolean onChangeVmCbClozeQuestion(androidx.databinding.ObservableBoolean VmCbClozeQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives mask 0x500100, which re-reads cb_completion and sets cbFillBlank.
     */
    private boolean onChangeVmCbCompletion(androidx.databinding.ObservableBoolean VmCbCompletion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 drives mask 0x500200, which re-reads clozeQuestion and sets the text of
     * etClozeCount.
     */
    private boolean onChangeVmClozeQuestion(androidx.databinding.ObservableField<java.lang.String> VmClozeQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 drives mask 0x500400, which re-reads cb_multipleChoice and sets cbMultiple.
     */
    private boolean onChangeVmCbMultipleChoice(androidx.databinding.ObservableBoolean VmCbMultipleChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 drives mask 0x500800, which re-reads cb_essayQuestion and sets cbDiscourse.
     */
    private boolean onChangeVmCbEssayQuestion(androidx.databinding.ObservableBoolean VmCbEssayQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 drives mask 0x501000, which re-reads radioChoice and sets the text of
     * etSingleCount.
     */
    private boolean onChangeVmRadioChoice(androidx.databinding.ObservableField<java.lang.String> VmRadioChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 drives mask 0x502000, which re-reads essayQuestion and sets the text of
     * etDiscourseCount.
     */
    private boolean onChangeVmEssayQuestion(androidx.databinding.ObservableField<java.lang.String> VmEssayQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 drives mask 0x504000, which re-reads cb_materialsQuestion and sets cbAnalysis.
     */
    private boolean onChangeVmCbMaterialsQuestion(androidx.databinding.ObservableBoolean VmCbMaterialsQuestion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 drives mask 0x508000, which re-reads unConfirmChoice and sets the text of
     * etIndefiniteCount.
     */
    private boolean onChangeVmUnConfirmChoice(androidx.databinding.ObservableField<java.lang.String> VmUnConfirmChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 drives mask 0x510000, which re-reads limitTime and sets the text of etExamTime.
     */
    private boolean onChangeVmLimitTime(androidx.databinding.ObservableField<java.lang.String> VmLimitTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20000 drives mask 0x520000, which re-reads cb_unConfirmChoice and sets cbIndefinite.
     */
    private boolean onChangeVmCbUnConfirmChoice(androidx.databinding.ObservableBoolean VmCbUnConfirmChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40000 drives mask 0x540000, which re-reads paperTitle and sets the text of
     * etPaperTitle.
     */
    private boolean onChangeVmPaperTitle(androidx.databinding.ObservableField<java.lang.String> VmPaperTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80000 drives mask 0x580000, which re-reads cb_radioChoice and sets cbSingle; it is the
     * highest of the twenty per-observable bits.
     */
    private boolean onChangeVmCbRadioChoice(androidx.databinding.ObservableBoolean VmCbRadioChoice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a copy of mDirtyFlags and zeroes it under the lock. A change that arrives during the
     * pass sets fresh bits for the next pass instead of being lost, and the rest of the pass works
     * from the copy without holding the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each null or false default reaches a view only if its read block was skipped, and in
        // that case the matching push below is skipped too, because every push tests the same mask
        // as its read. Changing one mask without the other would push these defaults into views.
        androidx.databinding.ObservableField<java.lang.String> vmMaterialsQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> vmDecideQuestion = null;
        androidx.databinding.ObservableBoolean vmWrong = null;
        androidx.databinding.ObservableBoolean vmIsExamMode = null;
        androidx.databinding.ObservableBoolean vmCbDecideQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> vmMultipleChoice = null;
        androidx.databinding.ObservableField<java.lang.String> vmCompletion = null;
        androidx.databinding.ObservableBoolean vmCbClozeQuestion = null;
        androidx.databinding.ObservableBoolean vmCbCompletion = null;
        androidx.databinding.ObservableField<java.lang.String> vmClozeQuestion = null;
        androidx.databinding.ObservableBoolean vmCbMultipleChoice = null;
        androidx.databinding.ObservableBoolean vmCbEssayQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> vmRadioChoice = null;
        androidx.databinding.ObservableField<java.lang.String> vmEssayQuestion = null;
        androidx.databinding.ObservableBoolean vmCbMaterialsQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> vmUnConfirmChoice = null;
        androidx.databinding.ObservableField<java.lang.String> vmLimitTime = null;
        androidx.databinding.ObservableBoolean vmCbUnConfirmChoice = null;
        androidx.databinding.ObservableField<java.lang.String> vmPaperTitle = null;
        androidx.databinding.ObservableBoolean vmCbRadioChoice = null;
        java.lang.String vmDecideQuestionGet = null;
        boolean vmIsExamModeGet = false;
        java.lang.String vmClozeQuestionGet = null;
        boolean vmCbUnConfirmChoiceGet = false;
        boolean vmWrongGet = false;
        java.lang.String vmPaperTitleGet = null;
        java.lang.String vmMultipleChoiceGet = null;
        boolean vmCbMultipleChoiceGet = false;
        java.lang.String vmCompletionGet = null;
        // mVm is read once into a local, so the whole pass works from one model even if setVm runs
        // in the middle of it.
        com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel vm = mVm;
        boolean vmCbRadioChoiceGet = false;
        boolean vmCbCompletionGet = false;
        java.lang.String vmMaterialsQuestionGet = null;
        com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment presenter = mPresenter;
        boolean vmCbEssayQuestionGet = false;
        java.lang.String vmRadioChoiceGet = null;
        java.lang.String vmEssayQuestionGet = null;
        boolean vmCbClozeQuestionGet = false;
        boolean vmCbDecideQuestionGet = false;
        boolean vmCbMaterialsQuestionGet = false;
        java.lang.String vmLimitTimeGet = null;
        java.lang.String vmUnConfirmChoiceGet = null;

        // 0x5fffff covers bits 0 to 19, vm (bit 20) and full invalidation (bit 22), but not
        // presenter (bit 21), so a pass caused only by setPresenter reads nothing.
        if ((dirtyFlags & 0x5fffffL) != 0) {


            // Each read block tests its own bit plus 0x100000 and 0x400000. If only paperTitle
            // changed, dirtyFlags is 0x40000, so only the 0x540000 block runs and the other
            // nineteen locals keep their defaults.
            if ((dirtyFlags & 0x500001L) != 0) {
                    if (vm != null) {
                        // read vm.materialsQuestion
                        vmMaterialsQuestion = vm.materialsQuestion;
                    }
                    // Runs even when vm is null: registering null clears slot 0 instead of leaving
                    // it listening to the previous model's field, and a new non-null field moves
                    // the listener across.
                    updateRegistration(0, vmMaterialsQuestion);
                    if (vmMaterialsQuestion != null) {
                        vmMaterialsQuestionGet = vmMaterialsQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x500002L) != 0) {
                    if (vm != null) {
                        // read vm.decideQuestion
                        vmDecideQuestion = vm.decideQuestion;
                    }
                    updateRegistration(1, vmDecideQuestion);
                    if (vmDecideQuestion != null) {
                        vmDecideQuestionGet = vmDecideQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x500004L) != 0) {
                    if (vm != null) {
                        // read vm.wrong
                        vmWrong = vm.wrong;
                    }
                    updateRegistration(2, vmWrong);
                    if (vmWrong != null) {
                        vmWrongGet = vmWrong.get();
                    }
            }
            // ObservableBoolean.get returns false for a value that was never set, so an untouched
            // isExamMode leaves cbExamMode unchecked.
            if ((dirtyFlags & 0x500008L) != 0) {
                    if (vm != null) {
                        // read vm.isExamMode
                        vmIsExamMode = vm.isExamMode;
                    }
                    updateRegistration(3, vmIsExamMode);
                    if (vmIsExamMode != null) {
                        vmIsExamModeGet = vmIsExamMode.get();
                    }
            }
            if ((dirtyFlags & 0x500010L) != 0) {
                    if (vm != null) {
                        // read vm.cb_decideQuestion
                        vmCbDecideQuestion = vm.cb_decideQuestion;
                    }
                    updateRegistration(4, vmCbDecideQuestion);
                    if (vmCbDecideQuestion != null) {
                        vmCbDecideQuestionGet = vmCbDecideQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x500020L) != 0) {
                    if (vm != null) {
                        // read vm.multipleChoice
                        vmMultipleChoice = vm.multipleChoice;
                    }
                    updateRegistration(5, vmMultipleChoice);
                    if (vmMultipleChoice != null) {
                        vmMultipleChoiceGet = vmMultipleChoice.get();
                    }
            }
            if ((dirtyFlags & 0x500040L) != 0) {
                    if (vm != null) {
                        // read vm.completion
                        vmCompletion = vm.completion;
                    }
                    updateRegistration(6, vmCompletion);
                    if (vmCompletion != null) {
                        vmCompletionGet = vmCompletion.get();
                    }
            }
            // Registration ids follow the bit numbers exactly, so id 7 here matches case 7 in
            // onFieldChange and bit 0x80.
            if ((dirtyFlags & 0x500080L) != 0) {
                    if (vm != null) {
                        // read vm.cb_clozeQuestion
                        vmCbClozeQuestion = vm.cb_clozeQuestion;
                    }
                    updateRegistration(7, vmCbClozeQuestion);
                    if (vmCbClozeQuestion != null) {
                        vmCbClozeQuestionGet = vmCbClozeQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x500100L) != 0) {
                    if (vm != null) {
                        // read vm.cb_completion
                        vmCbCompletion = vm.cb_completion;
                    }
                    updateRegistration(8, vmCbCompletion);
                    if (vmCbCompletion != null) {
                        vmCbCompletionGet = vmCbCompletion.get();
                    }
            }
            if ((dirtyFlags & 0x500200L) != 0) {
                    if (vm != null) {
                        // read vm.clozeQuestion
                        vmClozeQuestion = vm.clozeQuestion;
                    }
                    updateRegistration(9, vmClozeQuestion);
                    if (vmClozeQuestion != null) {
                        vmClozeQuestionGet = vmClozeQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x500400L) != 0) {
                    if (vm != null) {
                        // read vm.cb_multipleChoice
                        vmCbMultipleChoice = vm.cb_multipleChoice;
                    }
                    updateRegistration(10, vmCbMultipleChoice);
                    if (vmCbMultipleChoice != null) {
                        vmCbMultipleChoiceGet = vmCbMultipleChoice.get();
                    }
            }
            if ((dirtyFlags & 0x500800L) != 0) {
                    if (vm != null) {
                        // read vm.cb_essayQuestion
                        vmCbEssayQuestion = vm.cb_essayQuestion;
                    }
                    updateRegistration(11, vmCbEssayQuestion);
                    if (vmCbEssayQuestion != null) {
                        vmCbEssayQuestionGet = vmCbEssayQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x501000L) != 0) {
                    if (vm != null) {
                        // read vm.radioChoice
                        vmRadioChoice = vm.radioChoice;
                    }
                    updateRegistration(12, vmRadioChoice);
                    if (vmRadioChoice != null) {
                        vmRadioChoiceGet = vmRadioChoice.get();
                    }
            }
            if ((dirtyFlags & 0x502000L) != 0) {
                    if (vm != null) {
                        // read vm.essayQuestion
                        vmEssayQuestion = vm.essayQuestion;
                    }
                    updateRegistration(13, vmEssayQuestion);
                    if (vmEssayQuestion != null) {
                        vmEssayQuestionGet = vmEssayQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x504000L) != 0) {
                    if (vm != null) {
                        // read vm.cb_materialsQuestion
                        vmCbMaterialsQuestion = vm.cb_materialsQuestion;
                    }
                    updateRegistration(14, vmCbMaterialsQuestion);
                    if (vmCbMaterialsQuestion != null) {
                        vmCbMaterialsQuestionGet = vmCbMaterialsQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x508000L) != 0) {
                    if (vm != null) {
                        // read vm.unConfirmChoice
                        vmUnConfirmChoice = vm.unConfirmChoice;
                    }
                    updateRegistration(15, vmUnConfirmChoice);
                    if (vmUnConfirmChoice != null) {
                        vmUnConfirmChoiceGet = vmUnConfirmChoice.get();
                    }
            }
            // limitTime is read as a plain String and pushed to etExamTime unchanged; any minutes
            // or format rule is applied outside this class.
            if ((dirtyFlags & 0x510000L) != 0) {
                    if (vm != null) {
                        // read vm.limitTime
                        vmLimitTime = vm.limitTime;
                    }
                    updateRegistration(16, vmLimitTime);
                    if (vmLimitTime != null) {
                        vmLimitTimeGet = vmLimitTime.get();
                    }
            }
            if ((dirtyFlags & 0x520000L) != 0) {
                    if (vm != null) {
                        // read vm.cb_unConfirmChoice
                        vmCbUnConfirmChoice = vm.cb_unConfirmChoice;
                    }
                    updateRegistration(17, vmCbUnConfirmChoice);
                    if (vmCbUnConfirmChoice != null) {
                        vmCbUnConfirmChoiceGet = vmCbUnConfirmChoice.get();
                    }
            }
            if ((dirtyFlags & 0x540000L) != 0) {
                    if (vm != null) {
                        // read vm.paperTitle
                        vmPaperTitle = vm.paperTitle;
                    }
                    updateRegistration(18, vmPaperTitle);
                    if (vmPaperTitle != null) {
                        vmPaperTitleGet = vmPaperTitle.get();
                    }
            }
            // The last read block: id 19 and mask 0x580000, matching onChangeVmCbRadioChoice.
            if ((dirtyFlags & 0x580000L) != 0) {
                    if (vm != null) {
                        // read vm.cb_radioChoice
                        vmCbRadioChoice = vm.cb_radioChoice;
                    }
                    updateRegistration(19, vmCbRadioChoice);
                    if (vmCbRadioChoice != null) {
                        vmCbRadioChoiceGet = vmCbRadioChoice.get();
                    }
            }
        }
        // Listeners are attached only when the full-invalidation bit is set, in practice the first
        // pass after construction or a later invalidateAll. setVm does not reattach them and needs
        // no reattachment, because each listener reads mVm at the moment it fires.
        if ((dirtyFlags & 0x400000L) != 0) {

            // The clear-exam-time button gets id 2, the clear-title button id 1 and the start
            // button id 3. All three end in the same presenter.onClick call.
            this.btnClearExamTime.setOnClickListener(mCallback31);
            this.btnClearPagerTitle.setOnClickListener(mCallback30);
            this.btnStartExam.setOnClickListener(mCallback32);
            // Passing null as the plain OnCheckedChangeListener leaves only the write-back
            // listener attached. Any listener set on these boxes directly from elsewhere is
            // replaced on the next full-invalidation pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAnalysis, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAnalysisandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCloze, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbClozeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbDiscourse, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbDiscourseandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbExamMode, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbExamModeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFillBlank, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbFillBlankandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbIndefinite, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbIndefiniteandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbJudgement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbJudgementandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbMultiple, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbMultipleandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSingle, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSingleandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbWrong, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbWrongandroidCheckedAttrChanged);
            // setTextWatcher swaps out the watcher this adapter added before, so repeated full
            // passes do not stack watchers. With all three plain callbacks null, the only thing
            // run after an edit is the write-back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnalysisCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnalysisCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etClozeCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etClozeCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDiscourseCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDiscourseCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExamTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etExamTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFillBlankCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFillBlankCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIndefiniteCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIndefiniteCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJudgementCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJudgementCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMultipleCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMultipleCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPaperTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPaperTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSingleCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSingleCountandroidTextAttrChanged);
        }
        // Check boxes are pushed only for their own bit, vm or full invalidation. If the user
        // unchecks cbAnalysis, the listener sets cb_materialsQuestion to false and bit 0x4000 is
        // set. This block then calls setChecked(false), which finds the box already unchecked and
        // changes nothing.
        if ((dirtyFlags & 0x504000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAnalysis, vmCbMaterialsQuestionGet);
        }
        if ((dirtyFlags & 0x500080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCloze, vmCbClozeQuestionGet);
        }
        if ((dirtyFlags & 0x500800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDiscourse, vmCbEssayQuestionGet);
        }
        // cbExamMode follows vm.isExamMode, pushed under bit 0x8.
        if ((dirtyFlags & 0x500008L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbExamMode, vmIsExamModeGet);
        }
        if ((dirtyFlags & 0x500100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFillBlank, vmCbCompletionGet);
        }
        if ((dirtyFlags & 0x520000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbIndefinite, vmCbUnConfirmChoiceGet);
        }
        if ((dirtyFlags & 0x500010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbJudgement, vmCbDecideQuestionGet);
        }
        if ((dirtyFlags & 0x500400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMultiple, vmCbMultipleChoiceGet);
        }
        // cbSingle follows vm.cb_radioChoice under the highest per-observable mask, 0x580000.
        if ((dirtyFlags & 0x580000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSingle, vmCbRadioChoiceGet);
        }
        if ((dirtyFlags & 0x500004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbWrong, vmWrongGet);
        }
        // Text pushes mirror the check-box pushes. setText leaves the view untouched when its text
        // already equals the value, or when the value is null and the view is empty, so a round
        // trip started by typing ends here.
        if ((dirtyFlags & 0x500001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnalysisCount, vmMaterialsQuestionGet);
        }
        if ((dirtyFlags & 0x500200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etClozeCount, vmClozeQuestionGet);
        }
        if ((dirtyFlags & 0x502000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDiscourseCount, vmEssayQuestionGet);
        }
        // etExamTime gets vm.limitTime exactly as stored, null included, which empties the field.
        if ((dirtyFlags & 0x510000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExamTime, vmLimitTimeGet);
        }
        if ((dirtyFlags & 0x500040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFillBlankCount, vmCompletionGet);
        }
        if ((dirtyFlags & 0x508000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIndefiniteCount, vmUnConfirmChoiceGet);
        }
        if ((dirtyFlags & 0x500002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJudgementCount, vmDecideQuestionGet);
        }
        if ((dirtyFlags & 0x500020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMultipleCount, vmMultipleChoiceGet);
        }
        // etPaperTitle follows vm.paperTitle; the clear-title button only reaches the presenter,
        // and any clearing shows up here through that field.
        if ((dirtyFlags & 0x540000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPaperTitle, vmPaperTitleGet);
        }
        // The last push; etSingleCount follows vm.radioChoice under mask 0x501000.
        if ((dirtyFlags & 0x501000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSingleCount, vmRadioChoiceGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Entry point for the three click wrappers. sourceId is the id each wrapper was built
        // with: 1 for clear title, 2 for clear exam time, 3 for start. Every case passes the
        // clicked view, so that view is the only thing that tells the presenter which button was
        // pressed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is ignored and no error is raised.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from btnClearExamTime. It is handled the same way as id 1, with
            // mPresenter read fresh for this click.
            case 2: {
                // localize variables for thread safety
                com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from btnStartExam. This class only forwards the click: it does not read
            // or check any vm value before calling the presenter.
            case 3: {
                // localize variables for thread safety
                com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment presenter = mPresenter;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.materialsQuestion
        flag 1 (0x2L): vm.decideQuestion
        flag 2 (0x4L): vm.wrong
        flag 3 (0x8L): vm.isExamMode
        flag 4 (0x10L): vm.cb_decideQuestion
        flag 5 (0x20L): vm.multipleChoice
        flag 6 (0x40L): vm.completion
        flag 7 (0x80L): vm.cb_clozeQuestion
        flag 8 (0x100L): vm.cb_completion
        flag 9 (0x200L): vm.clozeQuestion
        flag 10 (0x400L): vm.cb_multipleChoice
        flag 11 (0x800L): vm.cb_essayQuestion
        flag 12 (0x1000L): vm.radioChoice
        flag 13 (0x2000L): vm.essayQuestion
        flag 14 (0x4000L): vm.cb_materialsQuestion
        flag 15 (0x8000L): vm.unConfirmChoice
        flag 16 (0x10000L): vm.limitTime
        flag 17 (0x20000L): vm.cb_unConfirmChoice
        flag 18 (0x40000L): vm.paperTitle
        flag 19 (0x80000L): vm.cb_radioChoice
        flag 20 (0x100000L): vm
        flag 21 (0x200000L): presenter
        flag 22 (0x400000L): null
    flag mapping end*/
}
