/*
 * Declares the abstract binding for the exam_fragment_free_paper layout, with public references to
 * its views and protected bindable vm and presenter fields. The static inflate and bind methods
 * hand the layout id to ViewDataBinding, which builds the concrete binding. The vm and presenter
 * getters read the fields that the subclass's setters write.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.comsdk.widget.CircleImageView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperFragment;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel;

/**
 * The view fields are final and set once by the constructor, so they stay valid for the life of
 * this binding.
 */
public abstract class ExamFragmentFreePaperBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCombPager;
    @NonNull
    public final Button btnStartExam;
    @NonNull
    public final CheckBox cbExamMode;
    @NonNull
    public final CheckBox cbWrong;
    @NonNull
    public final TextView etExamTime;
    @NonNull
    public final TextView etPaperTitle;
    @NonNull
    public final TextView etRule;
    @NonNull
    public final ConstraintLayout examLinearlayout;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvExamMode;
    @NonNull
    public final TextView tvExamModeDesc;
    @NonNull
    public final TextView tvExamTimeTitle;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPaperTitleLeft;
    @NonNull
    public final TextView tvRuleTitle;
    @NonNull
    public final TextView tvWrong;
    @NonNull
    public final TextView tvWrongDesc;
    /**
     * Written by the subclass's setVm and returned as-is by getVm, so it may be null until a view
     * model is set.
     */
    @Bindable
    protected FreePaperViewModel mVm;
    @Bindable
    protected FreePaperFragment mPresenter;

    /**
     * The arguments are taken in a fixed order that the subclass's call must follow view by view.
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ExamFragmentFreePaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCombPager, Button btnStartExam, CheckBox cbExamMode, CheckBox cbWrong,
        TextView etExamTime, TextView etPaperTitle, TextView etRule,
        ConstraintLayout examLinearlayout, CircleImageView ivAvatar, TitleView titleView,
        TextView tvExamMode, TextView tvExamModeDesc, TextView tvExamTimeTitle,
        TextView tvNickname, TextView tvPaperTitleLeft, TextView tvRuleTitle, TextView tvWrong,
        TextView tvWrongDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCombPager = btnCombPager;
        this.btnStartExam = btnStartExam;
        this.cbExamMode = cbExamMode;
        this.cbWrong = cbWrong;
        this.etExamTime = etExamTime;
        this.etPaperTitle = etPaperTitle;
        this.etRule = etRule;
        this.examLinearlayout = examLinearlayout;
        this.ivAvatar = ivAvatar;
        this.titleView = titleView;
        this.tvExamMode = tvExamMode;
        this.tvExamModeDesc = tvExamModeDesc;
        this.tvExamTimeTitle = tvExamTimeTitle;
        this.tvNickname = tvNickname;
        this.tvPaperTitleLeft = tvPaperTitleLeft;
        this.tvRuleTitle = tvRuleTitle;
        this.tvWrong = tvWrong;
        this.tvWrongDesc = tvWrongDesc;
    }

    /**
     * Abstract because the subclass must also mark its dirty state and request a rebind, not just
     * store the field.
     */
    public abstract void setVm(@Nullable FreePaperViewModel vm);

    @Nullable
    public FreePaperViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable FreePaperFragment presenter);

    @Nullable
    public FreePaperFragment getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ExamFragmentFreePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentFreePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root is used only to create the
        // inflated view's layout params.
        return ViewDataBinding.<ExamFragmentFreePaperBinding>inflateInternal(inflater, R.layout.exam_fragment_free_paper, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentFreePaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached and its layout params are
        // not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentFreePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExamFragmentFreePaperBinding>inflateInternal(inflater, R.layout.exam_fragment_free_paper, null, false, component);
    }
    public static ExamFragmentFreePaperBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamFragmentFreePaperBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view. The result is
        // cast to this type.
        return (ExamFragmentFreePaperBinding)bind(component, view, R.layout.exam_fragment_free_paper);
    }
}
