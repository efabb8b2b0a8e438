/*
 * Exposes the views of the exam_fragment_exercise_report layout as final fields and declares three
 * bindable variables: an ExerciseReportFragment presenter, an ExerciseReportViewModel and an
 * AnswerModeConfig. The concrete subclass implements their setters, and the getters return
 * whatever those setters last stored. The constructor stores the views handed in by the subclass,
 * in the order of its parameter list. Static inflate overloads without a component pass
 * DataBindingUtil's default component to deprecated counterparts, which call
 * ViewDataBinding.inflateInternal with the fixed layout id and cast the result. bind wraps a view
 * already inflated from that layout.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportViewModel;

public abstract class ExamFragmentExerciseReportBinding extends  androidx.databinding.ViewDataBinding {

        // views
    @NonNull
    public final android.widget.Button btnAnalisysAll;
    /**
     * Like every view field here, btnAnalisysError is final and set once by the constructor, so
     * adding or removing a view means changing both the field and the constructor.
     */
    @NonNull
    public final android.widget.Button btnAnalisysError;
    /**
     * The four divider fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    /**
     * ibShare is an ImageButton, unlike the two Button fields above, so text-setting calls do not
     * apply to it.
     */
    @NonNull
    public final android.widget.ImageButton ibShare;
    /**
     * The container fields keep their concrete types, LinearLayout, ConstraintLayout and
     * RelativeLayout, so callers can use the layout-specific methods of each type directly.
     */
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llCorrectRate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlError;
    @NonNull
    public final android.widget.RelativeLayout rlTitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlUseTime;
    /**
     * scoreView has the same ScoreView widget type as progressBar in the debug binding.
     */
    @NonNull
    public final com.selvono.kaoyanzhijia.combiz.widget.ScoreView scoreView;
    /**
     * scrollView is a NestedScrollView from androidx.core, so the nested-scrolling methods are
     * available on it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.selvono.kaoyanzhijia.combiz.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvAnswerSheet;
    @NonNull
    public final android.widget.TextView tvCommitTime;
    @NonNull
    public final android.widget.TextView tvCorrectCount;
    @NonNull
    public final android.widget.TextView tvCorrectRate;
    @NonNull
    public final android.widget.TextView tvCorrectRateTitle;
    @NonNull
    public final android.widget.TextView tvError;
    @NonNull
    public final android.widget.TextView tvErrorCount;
    @NonNull
    public final android.widget.TextView tvErrorTitle;
    @NonNull
    public final android.widget.TextView tvNotAnswerCount;
    @NonNull
    public final android.widget.TextView tvPaperExerciseContent;
    @NonNull
    public final android.widget.TextView tvRanking;
    @NonNull
    public final android.widget.TextView tvRankingTitle;
    @NonNull
    public final android.widget.TextView tvRankingTotalUser;
    @NonNull
    public final android.widget.TextView tvTimeUnit;
    @NonNull
    public final android.widget.TextView tvTotalQuestions;
    @NonNull
    public final android.widget.TextView tvUseTime;
    @NonNull
    public final android.widget.TextView tvUseTimeTitle;

        // variables
    @Bindable
    protected ExerciseReportFragment mPresenter;
    /**
     * mVm starts null and holds whatever setVm last stored.
     */
    @Bindable
    protected ExerciseReportViewModel mVm;
    /**
     * mConfig holds the value last passed to setConfig, or null before the first call.
     */
    @Bindable
    protected AnswerModeConfig mConfig;

    /**
     * Takes 33 views in the order of the field assignments below. The subclass must keep exactly
     * this order: many of them share the TextView type, so a swap would still compile but would
     * put the wrong view in a field.
     */
    protected ExamFragmentExerciseReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAnalisysAll
        , android.widget.Button btnAnalisysError
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
        , android.widget.ImageButton ibShare
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llCorrectRate
        , androidx.recyclerview.widget.RecyclerView recycle
        , androidx.constraintlayout.widget.ConstraintLayout rlError
        , android.widget.RelativeLayout rlTitleView
        , androidx.constraintlayout.widget.ConstraintLayout rlUseTime
        , com.selvono.kaoyanzhijia.combiz.widget.ScoreView scoreView
        , androidx.core.widget.NestedScrollView scrollView
        , com.selvono.kaoyanzhijia.combiz.widget.TitleView titleView
        , android.widget.TextView tvAnswerSheet
        , android.widget.TextView tvCommitTime
        , android.widget.TextView tvCorrectCount
        , android.widget.TextView tvCorrectRate
        , android.widget.TextView tvCorrectRateTitle
        , android.widget.TextView tvError
        , android.widget.TextView tvErrorCount
        , android.widget.TextView tvErrorTitle
        , android.widget.TextView tvNotAnswerCount
        , android.widget.TextView tvPaperExerciseContent
        , android.widget.TextView tvRanking
        , android.widget.TextView tvRankingTitle
        , android.widget.TextView tvRankingTotalUser
        , android.widget.TextView tvTimeUnit
        , android.widget.TextView tvTotalQuestions
        , android.widget.TextView tvUseTime
        , android.widget.TextView tvUseTimeTitle
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its field observers from it before
        // any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAnalisysAll = btnAnalisysAll;
        this.btnAnalisysError = btnAnalisysError;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.ibShare = ibShare;
        this.llBottom = llBottom;
        this.llCorrectRate = llCorrectRate;
        this.recycle = recycle;
        this.rlError = rlError;
        this.rlTitleView = rlTitleView;
        this.rlUseTime = rlUseTime;
        this.scoreView = scoreView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.tvAnswerSheet = tvAnswerSheet;
        this.tvCommitTime = tvCommitTime;
        this.tvCorrectCount = tvCorrectCount;
        this.tvCorrectRate = tvCorrectRate;
        this.tvCorrectRateTitle = tvCorrectRateTitle;
        this.tvError = tvError;
        this.tvErrorCount = tvErrorCount;
        this.tvErrorTitle = tvErrorTitle;
        this.tvNotAnswerCount = tvNotAnswerCount;
        this.tvPaperExerciseContent = tvPaperExerciseContent;
        this.tvRanking = tvRanking;
        this.tvRankingTitle = tvRankingTitle;
        this.tvRankingTotalUser = tvRankingTotalUser;
        this.tvTimeUnit = tvTimeUnit;
        this.tvTotalQuestions = tvTotalQuestions;
        this.tvUseTime = tvUseTime;
        this.tvUseTimeTitle = tvUseTimeTitle;
    }
        //begin bindable
    public abstract void setPresenter(@Nullable ExerciseReportFragment Presenter);
    @Nullable
    public ExerciseReportFragment getPresenter() {
        return mPresenter;
    }
    /**
     * Implemented by the concrete binding; getVm below only returns the stored field.
     */
    public abstract void setVm(@Nullable ExerciseReportViewModel Vm);
    @Nullable
    public ExerciseReportViewModel getVm() {
        return mVm;
    }
    /**
     * Like setVm, this is implemented by the concrete subclass, and the annotation allows a null
     * config.
     */
    public abstract void setConfig(@Nullable AnswerModeConfig Config);
    @Nullable
    public AnswerModeConfig getConfig() {
        return mConfig;
    }
        //end
    @NonNull
    public static ExamFragmentExerciseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component used here may be null when none has been set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentExerciseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this layout id, so the cast relies on the id
        // naming exam_fragment_exercise_report.
        return (ExamFragmentExerciseReportBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_exercise_report, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentExerciseReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentExerciseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached.
        return (ExamFragmentExerciseReportBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_exercise_report, null, false, component);
    }
    public static ExamFragmentExerciseReportBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamFragmentExerciseReportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects the root view of exam_fragment_exercise_report; the layout id, not the view,
        // decides which binding class is built.
        return (ExamFragmentExerciseReportBinding)bind(component, view, R.layout.exam_fragment_exercise_report);
    }
}
