/*
 * Declares the view fields and the bindable QuestTypeResponse for the exam_fragment_guide layout.
 * Its static factories inflate or bind that layout and return a concrete binding whose setData
 * redraws the views.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.QuestTypeResponse;

public abstract class ExamFragmentGuideBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout examLinearlayout2;
    @NonNull
    public final ImageView ivSwipeLeft;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected QuestTypeResponse mData;
    /**
     * _localFieldCount is how many observables the concrete binding may track; the four views
     * arrive already mapped by the subclass.
     */
    protected ExamFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout examLinearlayout2, ImageView ivSwipeLeft, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examLinearlayout2 = examLinearlayout2;
        this.ivSwipeLeft = ivSwipeLeft;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the value and schedule a rebind; getData returns the last stored
     * value, or null before any call.
     */
    public abstract void setData(@Nullable QuestTypeResponse data);
    @Nullable
    public QuestTypeResponse getData() {
        return mData;
    }

    @NonNull
    public static ExamFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamFragmentGuideBinding>inflateInternal(inflater, R.layout.exam_fragment_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached to anything and the caller must
        // add it.
        return ViewDataBinding.<ExamFragmentGuideBinding>inflateInternal(inflater, R.layout.exam_fragment_guide, null, false, component);
    }
    @NonNull
    public static ExamFragmentGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from exam_fragment_guide instead of inflating a new one.
        return (ExamFragmentGuideBinding)bind(component, view, R.layout.exam_fragment_guide);
    }
}
