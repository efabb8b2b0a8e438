/*
 * Binds the exercise report screen's views to an ExerciseReportViewModel, an AnswerModeConfig and
 * an ExerciseReportFragment presenter, tracking what has changed in the mDirtyFlags bit mask. The
 * setters and the change callbacks for the three observable fields of vm (report, exerciseContent,
 * statistic) only set bits in that mask and request a rebind. executeBindings then takes and
 * clears the mask, recomputes only the groups of texts and visibilities whose bits are set, and
 * writes them to the views. The three clickable views share one numbered callback path that ends
 * in presenter.onClick, so the presenter can be set or replaced at any time without rebinding the
 * listeners.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

/**
 * Implementing the callback Listener lets each numbered OnClickListener created in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ExamFragmentExerciseReportBindingImpl extends ExamFragmentExerciseReportBinding implements com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 33 of the bindings array that mapBindings fills. Slots 0 to
        // 13 hold the root and the views that have binding expressions, and the constructor reads
        // them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_view, 14);
        sViewsWithIds.put(R.id.title_view, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.rl_error, 18);
        sViewsWithIds.put(R.id.tv_error_title, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.ll_correct_rate, 21);
        sViewsWithIds.put(R.id.tv_correct_rate_title, 22);
        sViewsWithIds.put(R.id.divider3, 23);
        sViewsWithIds.put(R.id.rl_use_time, 24);
        sViewsWithIds.put(R.id.tv_time_unit, 25);
        sViewsWithIds.put(R.id.tv_use_time_title, 26);
        sViewsWithIds.put(R.id.divider4, 27);
        sViewsWithIds.put(R.id.tv_answer_sheet, 28);
        sViewsWithIds.put(R.id.tv_correct_count, 29);
        sViewsWithIds.put(R.id.tv_error_count, 30);
        sViewsWithIds.put(R.id.tv_not_answer_count, 31);
        sViewsWithIds.put(R.id.recycle, 32);
        sViewsWithIds.put(R.id.ll_bottom, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ExamFragmentExerciseReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, so it must be one more than the highest slot index
        // used (33).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ExamFragmentExerciseReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which are the ids 0, 1 and 2 passed to
        // updateRegistration and matched in onFieldChange. The casts must follow the superclass
        // constructor's parameter order slot by slot.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.selvono.kaoyanzhijia.combiz.widget.ScoreView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.selvono.kaoyanzhijia.combiz.widget.TitleView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            );
        // Views with binding expressions carry layout tags that the binding uses to find them, so
        // those tags are cleared here and left free for other code.
        this.btnAnalisysAll.setTag(null);
        this.btnAnalisysError.setTag(null);
        this.ibShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreView.setTag(null);
        this.tvCommitTime.setTag(null);
        this.tvCorrectRate.setTag(null);
        this.tvError.setTag(null);
        this.tvPaperExerciseContent.setTag(null);
        this.tvRanking.setTag(null);
        this.tvRankingTitle.setTag(null);
        this.tvRankingTotalUser.setTag(null);
        this.tvTotalQuestions.setTag(null);
        this.tvUseTime.setTag(null);
        // Ties the root view to this binding, so a later lookup from the root finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full rebind bit, and every mask tested in executeBindings includes it.
            // For example, 0x40 & 0x49 is non-zero, so the commit time group also runs.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x10, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the BR id to a typed setter. For an id this layout does not declare, it returns
        // false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the masks 0x49, 0x4a and 0x4c. A new vm therefore re-reads all three
     * observable fields and moves the change listeners onto that vm's fields.
     */
    public void setVm(@Nullable com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask tested by executeBindings. The presenter is read only when a click
     * arrives, so setting it updates no view.
     */
    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls within the 0x60 mask, so a new config recomputes the visibility of the score
     * and ranking views.
     */
    public void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is vm.report, 1 is
        // vm.exerciseContent and 2 is vm.statistic. Any other slot is not tracked and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReport((androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse>) object, fieldId);
            case 1 :
                return onChangeVmExerciseContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStatistic((androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse.StatisticBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReport(androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse> VmReport, int fieldId) {
        // Only the BR._all id marks the field dirty. Any other property id is ignored and returns
        // false, so no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExerciseContent(androidx.databinding.ObservableField<java.lang.String> VmExerciseContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatistic(androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse.StatisticBean> VmStatistic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock. A change that arrives during this pass then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmReportAddTime = null;
        int vmStatisticPaperScore = 0;
        androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse> vmReport = null;
        com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse vmReportGet = null;
        int vmStatisticUserRank = 0;
        int vmStatisticTestTime = 0;
        androidx.databinding.ObservableField<java.lang.String> vmExerciseContent = null;
        java.lang.String vmExerciseContentGet = null;
        java.lang.String vmStatisticAccuracyStr = null;
        int vmStatisticErrorQstNum = 0;
        com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel vm = mVm;
        int vmStatisticTotalNum = 0;
        int vmStatisticTotalUser = 0;
        androidx.databinding.ObservableField<com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse.StatisticBean> vmStatistic = null;
        com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse.StatisticBean vmStatisticGet = null;
        com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig config = mConfig;
        boolean configHasScore = false;
        int configHasScoreViewVisibleViewGone = 0;
        java.lang.String userRankText = null;
        java.lang.String testTimeText = null;
        java.lang.String errorQstNumText = null;
        java.lang.String totalQuestionsText = null;
        java.lang.String rankingTotalUserText = null;
        java.lang.String commitTimeText = null;
        java.lang.String exerciseContentText = null;

        // 0x4f covers the three vm field bits, the vm bit and the full rebind bit. A change to
        // only the presenter or the config skips every vm read.
        if ((dirtyFlags & 0x4fL) != 0) {
            // 0x49 means report changed, vm changed or full rebind.
            if ((dirtyFlags & 0x49L) != 0) {

                if (vm != null) {
                    // read vm.report
                    vmReport = vm.report;
                }
                // Registers slot 0 on the current report field, so later sets on it reach
                // onChangeVmReport. When vm is null, vmReport stays null here.
                updateRegistration(0, vmReport);

                if (vmReport != null) {
                    // read vm.report.get()
                    vmReportGet = vmReport.get();
                }

                // If vm, its report field or the report value is null, vmReportAddTime stays null
                // and null is passed as the format argument.
                if (vmReportGet != null) {
                    // read vm.report.get().addTime
                    vmReportAddTime = vmReportGet.getAddTime();
                }

                    // read tvCommitTime.getResources().getString(R.string.exam_exercise_report_add_time, vm.report.get().addTime)
                    commitTimeText = tvCommitTime.getResources().getString(R.string.exam_exercise_report_add_time, vmReportAddTime);
            }
            // 0x4a means exerciseContent changed, vm changed or full rebind. It follows the same
            // read, register and format pattern as the report group.
            if ((dirtyFlags & 0x4aL) != 0) {

                if (vm != null) {
                    // read vm.exerciseContent
                    vmExerciseContent = vm.exerciseContent;
                }
                updateRegistration(1, vmExerciseContent);

                if (vmExerciseContent != null) {
                    // read vm.exerciseContent.get()
                    vmExerciseContentGet = vmExerciseContent.get();
                }

                    // read tvPaperExerciseContent.getResources().getString(R.string.exam_exercise_content, vm.exerciseContent.get())
                    exerciseContentText = tvPaperExerciseContent.getResources().getString(R.string.exam_exercise_content, vmExerciseContentGet);
            }
            // 0x4c means statistic changed, vm changed or full rebind. This group feeds the score,
            // correct rate, error count, ranking, totals and time views.
            if ((dirtyFlags & 0x4cL) != 0) {

                if (vm != null) {
                    // read vm.statistic
                    vmStatistic = vm.statistic;
                }
                updateRegistration(2, vmStatistic);

                if (vmStatistic != null) {
                    // read vm.statistic.get()
                    vmStatisticGet = vmStatistic.get();
                }

                // When statistic is absent, every int keeps its default of 0 and accuracyStr stays
                // null. For example, userRank 0 becomes the text "0" and the correct rate view
                // gets null.
                if (vmStatisticGet != null) {
                    // read vm.statistic.get().userRank
                    vmStatisticUserRank = vmStatisticGet.getUserRank();
                    // read vm.statistic.get().paperScore
                    vmStatisticPaperScore = vmStatisticGet.getPaperScore();
                    // read vm.statistic.get().testTime
                    vmStatisticTestTime = vmStatisticGet.getTestTime();
                    // read vm.statistic.get().totalNum
                    vmStatisticTotalNum = vmStatisticGet.getTotalNum();
                    // read vm.statistic.get().totalUser
                    vmStatisticTotalUser = vmStatisticGet.getTotalUser();
                    // read vm.statistic.get().accuracyStr
                    vmStatisticAccuracyStr = vmStatisticGet.getAccuracyStr();
                    // read vm.statistic.get().errorQstNum
                    vmStatisticErrorQstNum = vmStatisticGet.getErrorQstNum();
                }


                    // read String.valueOf(vm.statistic.get().userRank)
                    userRankText = java.lang.String.valueOf(vmStatisticUserRank);
                    // read String.valueOf(vm.statistic.get().testTime)
                    testTimeText = java.lang.String.valueOf(vmStatisticTestTime);
                    // read String.valueOf(vm.statistic.get().errorQstNum)
                    errorQstNumText = java.lang.String.valueOf(vmStatisticErrorQstNum);
                    // read tvTotalQuestions.getResources().getString(R.string.exam_text_before_with_slash, String.valueOf(vm.statistic.get().totalNum))
                    totalQuestionsText = tvTotalQuestions.getResources().getString(R.string.exam_text_before_with_slash, java.lang.String.valueOf(vmStatisticTotalNum));
                    // read tvRankingTotalUser.getResources().getString(R.string.exam_text_before_with_slash, String.valueOf(vm.statistic.get().totalUser))
                    rankingTotalUserText = tvRankingTotalUser.getResources().getString(R.string.exam_text_before_with_slash, java.lang.String.valueOf(vmStatisticTotalUser));
            }
        }
        // 0x60 means config changed or full rebind.
        if ((dirtyFlags & 0x60L) != 0) {



                // A null config leaves configHasScore false, which hides the score and ranking
                // views.
                if (config != null) {
                    // read config.hasScore()
                    configHasScore = config.hasScore();
                }
            if ((dirtyFlags & 0x60L) != 0) {
                if (configHasScore) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read config.hasScore() ? View.VISIBLE : View.GONE
                configHasScoreViewVisibleViewGone = ((configHasScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The callbacks are final and never replaced, so they only need attaching on a full rebind
        // (bit 0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAnalisysAll.setOnClickListener(mCallback2);
            this.btnAnalisysError.setOnClickListener(mCallback3);
            this.ibShare.setOnClickListener(mCallback1);
        }
        // The same result hides or shows all four views, the score view and the three ranking
        // texts, together.
        if ((dirtyFlags & 0x60L) != 0) {

            this.scoreView.setVisibility(configHasScoreViewVisibleViewGone);
            this.tvRanking.setVisibility(configHasScoreViewVisibleViewGone);
            this.tvRankingTitle.setVisibility(configHasScoreViewVisibleViewGone);
            this.tvRankingTotalUser.setVisibility(configHasScoreViewVisibleViewGone);
        }
        // Uses the values computed in the 0x4c group above, so the two masks must stay the same or
        // the views would get the default values.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.scoreView.setTotalScore(vmStatisticPaperScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorrectRate, vmStatisticAccuracyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, errorQstNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRanking, userRankText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankingTotalUser, rankingTotalUserText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalQuestions, totalQuestionsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTime, testTimeText);
        }
        // Writes the commit time computed under the same 0x49 mask.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommitTime, commitTimeText);
        }
        // Writes the exercise content text computed under the same 0x4a mask.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperExerciseContent, exerciseContentText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment presenter = mPresenter;



        // All three source ids forward the same way. The presenter tells the clicks apart by the
        // View passed in, and mPresenter is read once into a local so one click sees one value.
        switch(sourceId) {
            case 1: {
                // With no presenter set, the click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
        flag 0 (0x1L): vm.report
        flag 1 (0x2L): vm.exerciseContent
        flag 2 (0x4L): vm.statistic
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): config
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): config.hasScore() is false
        flag 8 (0x100L): config.hasScore() is true
    flag mapping end*/
}
