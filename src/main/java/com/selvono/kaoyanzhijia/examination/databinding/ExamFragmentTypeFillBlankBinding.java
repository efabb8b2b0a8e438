/*
 * Declares the view references and the presenter and config variables of the
 * exam_fragment_type_fill_blank layout. Its static inflate and bind factories create a binding for
 * that layout through the data binding library. Setters are left to a subclass, and the getters
 * here return the stored fields, which are null until set. Callers inflate or bind first, then set
 * presenter and config.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;

public abstract class ExamFragmentTypeFillBlankBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final ConstraintLayout clAnswer;
    @NonNull
    public final Group groupAnalysis;
    @NonNull
    public final View includeAnalysis;
    @NonNull
    public final View includeTitle;
    @NonNull
    public final View point1;
    @NonNull
    public final RecyclerView rcCorrectAsr;
    @NonNull
    public final RecyclerView rcUserAsr;
    /**
     * The layout's top-level scroll view, not the parent ViewGroup that the inflate overloads call
     * root.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView tvDidInfo;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvRightAnswerTitle;
    @NonNull
    public final TextView tvShowAnalysis;
    @Bindable
    protected BaseTypeFragment mPresenter;
    @Bindable
    protected AnswerModeConfig mConfig;

    /**
     * Only stores the views. _localFieldCount is the number of observable slots the subclass will
     * register.
     */
    protected ExamFragmentTypeFillBlankBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCommit, ConstraintLayout clAnswer, Group groupAnalysis,
        View includeAnalysis, View includeTitle, View point1, RecyclerView rcCorrectAsr,
        RecyclerView rcUserAsr, NestedScrollView root, TextView tvDidInfo, TextView tvQuestion,
        TextView tvRightAnswerTitle, TextView tvShowAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.clAnswer = clAnswer;
        this.groupAnalysis = groupAnalysis;
        this.includeAnalysis = includeAnalysis;
        this.includeTitle = includeTitle;
        this.point1 = point1;
        this.rcCorrectAsr = rcCorrectAsr;
        this.rcUserAsr = rcUserAsr;
        this.root = root;
        this.tvDidInfo = tvDidInfo;
        this.tvQuestion = tvQuestion;
        this.tvRightAnswerTitle = tvRightAnswerTitle;
        this.tvShowAnalysis = tvShowAnalysis;
    }

    /**
     * Abstract: storing the value, flagging it dirty and rebinding are up to the subclass.
     */
    public abstract void setPresenter(@Nullable BaseTypeFragment presenter);

    @Nullable
    public BaseTypeFragment getPresenter() {
        return mPresenter;
    }

    public abstract void setConfig(@Nullable AnswerModeConfig config);

    @Nullable
    public AnswerModeConfig getConfig() {
        return mConfig;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ExamFragmentTypeFillBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentTypeFillBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed as this class.
        return ViewDataBinding.<ExamFragmentTypeFillBlankBinding>inflateInternal(inflater, R.layout.exam_fragment_type_fill_blank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExamFragmentTypeFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentTypeFillBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ExamFragmentTypeFillBlankBinding>inflateInternal(inflater, R.layout.exam_fragment_type_fill_blank, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a hierarchy inflated from this layout; the result is cast to
     * this class.
     */
    public static ExamFragmentTypeFillBlankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamFragmentTypeFillBlankBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ExamFragmentTypeFillBlankBinding)bind(bindingComponent, view, R.layout.exam_fragment_type_fill_blank);
    }
}
