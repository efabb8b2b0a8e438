/*
 * Exposes the views of the exam_fragment_information layout (an empty-state view, a TabLayout, a
 * title bar, a divider and a ViewPager) plus a bindable InformationFragment presenter. Static
 * inflate and bind overloads create the concrete binding for that layout, using DataBindingUtil's
 * default component unless one is passed in.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.information.InformationFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class ExamFragmentInformationBinding extends ViewDataBinding {
    @NonNull
    public final ExamEmptyView empty;
    @NonNull
    public final TabLayout magicIndicator;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final View vDividerLine;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    protected InformationFragment mPresenter;
    /**
     * Stores the mapped views in final fields, so each field keeps the same view for the life of
     * this binding.
     */
    protected ExamFragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExamEmptyView empty, TabLayout magicIndicator, TitleView titleView, View vDividerLine,
        ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.magicIndicator = magicIndicator;
        this.titleView = titleView;
        this.vDividerLine = vDividerLine;
        this.viewpager = viewpager;
    }
    /**
     * getPresenter returns whatever the implementation's setPresenter last stored, and null before
     * that.
     */
    public abstract void setPresenter(@Nullable InformationFragment presenter);
    @Nullable
    public InformationFragment getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ExamFragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamFragmentInformationBinding>inflateInternal(inflater, R.layout.exam_fragment_information, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller has to add the returned root view to the
        // hierarchy.
        return ViewDataBinding.<ExamFragmentInformationBinding>inflateInternal(inflater, R.layout.exam_fragment_information, null, false, component);
    }
    @NonNull
    public static ExamFragmentInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from exam_fragment_information instead of inflating a new
        // one.
        return (ExamFragmentInformationBinding)bind(component, view, R.layout.exam_fragment_information);
    }
}
