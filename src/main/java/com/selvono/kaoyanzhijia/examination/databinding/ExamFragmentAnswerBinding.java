/*
 * Declares the typed binding for the exam_fragment_answer layout. It holds final references to ten
 * views found at bind time, plus three bindable variables: an AnswerFragment presenter, an
 * AnswerViewModel and an AnswerModeConfig. Subclasses supply the setters, and the getters return
 * the protected fields. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using the default DataBindingComponent unless one is passed.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;

@SuppressWarnings("unchecked")
public abstract class ExamFragmentAnswerBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbFavorite;
    @NonNull
    public final com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView empty;
    @NonNull
    public final ImageButton ibAnswerSheet;
    @NonNull
    public final ImageButton ibCorrection;
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final ImageButton ibPause;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvAnswerTime;
    @NonNull
    public final ViewPager viewpager;
    /**
     * These fields are protected so an implementing subclass can assign them. Each stays null
     * until assigned, and its getter returns it as is.
     */
    @Bindable
    protected com.selvono.kaoyanzhijia.examination.answer.AnswerFragment mPresenter;
    @Bindable
    protected com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel mVm;
    @Bindable
    protected com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig mConfig;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The view arguments are stored as given.
     */
    protected ExamFragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbFavorite
        , com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView empty
        , ImageButton ibAnswerSheet
        , ImageButton ibCorrection
        , ImageButton ibDelete
        , ImageButton ibPause
        , ImageButton ibShare
        , TitleView titleView
        , TextView tvAnswerTime
        , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFavorite = cbFavorite;
        this.empty = empty;
        this.ibAnswerSheet = ibAnswerSheet;
        this.ibCorrection = ibCorrection;
        this.ibDelete = ibDelete;
        this.ibPause = ibPause;
        this.ibShare = ibShare;
        this.titleView = titleView;
        this.tvAnswerTime = tvAnswerTime;
        this.viewpager = viewpager;
    }

    /**
     * Null is accepted here, as it is for the other two variables.
     */
    public abstract void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerFragment Presenter);
    @Nullable
    public com.selvono.kaoyanzhijia.examination.answer.AnswerFragment getPresenter() {
        return mPresenter;
    }
    public abstract void setVm(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel Vm);
    @Nullable
    public com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel getVm() {
        return mVm;
    }
    public abstract void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config);
    @Nullable
    public com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig getConfig() {
        return mConfig;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static ExamFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding that ViewDataBinding.inflateInternal creates for
     * R.layout.exam_fragment_answer to this type.
     */
    @NonNull
    @Deprecated
    public static ExamFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExamFragmentAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_answer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to the
     * hierarchy itself.
     */
    @NonNull
    public static ExamFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ExamFragmentAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_answer, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one, again with the
     * default component.
     */
    @NonNull
    public static ExamFragmentAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExamFragmentAnswerBinding)bind(component, view, R.layout.exam_fragment_answer);
    }
}
