/*
 * Exposes the views of the exam_fragment_debug layout, a SeekBar, a TextView and a ScoreView, as
 * final fields, and offers static factories that inflate that layout or wrap a view already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated counterpart. That counterpart calls ViewDataBinding.inflateInternal or bind
 * with the fixed layout id and casts the result to this type.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.examination.R;

public abstract class ExamFragmentDebugBinding extends  androidx.databinding.ViewDataBinding {

        // views
    @NonNull
    public final android.widget.SeekBar examSeekbar;
    @NonNull
    public final android.widget.TextView examTextview;
    @NonNull
    public final com.selvono.kaoyanzhijia.combiz.widget.ScoreView progressBar;

    /**
     * Subclasses pass views already resolved from the hierarchy, and _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ExamFragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar examSeekbar
        , android.widget.TextView examTextview
        , com.selvono.kaoyanzhijia.combiz.widget.ScoreView progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examSeekbar = examSeekbar;
        this.examTextview = examTextview;
        this.progressBar = progressBar;
    }
    @NonNull
    public static ExamFragmentDebugBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentDebugBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExamFragmentDebugBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_debug, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentDebugBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentDebugBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a view that is not attached and was inflated without parent
        // layout parameters.
        return (ExamFragmentDebugBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_debug, null, false, component);
    }
    public static ExamFragmentDebugBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamFragmentDebugBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from exam_fragment_debug, because the layout id decides which binding
        // class is built before the cast.
        return (ExamFragmentDebugBinding)bind(component, view, R.layout.exam_fragment_debug);
    }
}
