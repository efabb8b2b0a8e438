/*
 * Exposes the views of the exam_fragment_did_record layout as final fields and holds a bindable
 * DidRecordFragment presenter, whose setter the concrete subclass implements. Static inflate
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts call ViewDataBinding.inflateInternal with the fixed layout id
 * and cast the result, and bind does the same for a view already inflated from that layout. The
 * views are fixed at construction, while the presenter can change at any time through
 * setPresenter.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;

public abstract class ExamFragmentDidRecordBinding extends  androidx.databinding.ViewDataBinding {

        // views
    @NonNull
    public final com.selvono.kaoyanzhijia.combiz.widget.TitleView articleTitleView;
    @NonNull
    public final android.widget.TextView tvRecordStatus;
    @NonNull
    public final android.widget.TextView tvTypeClass;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView typeItemRecycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout typeItemRefresh;
    @NonNull
    public final android.view.View vDividerLine;

        // variables
    @Bindable
    protected DidRecordFragment mPresenter;

    /**
     * Receives the six views already resolved by the subclass. The argument order must match the
     * field assignments, and _localFieldCount is forwarded for ViewDataBinding's observable
     * tracking.
     */
    protected ExamFragmentDidRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvono.kaoyanzhijia.combiz.widget.TitleView articleTitleView
        , android.widget.TextView tvRecordStatus
        , android.widget.TextView tvTypeClass
        , androidx.recyclerview.widget.RecyclerView typeItemRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout typeItemRefresh
        , android.view.View vDividerLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleTitleView = articleTitleView;
        this.tvRecordStatus = tvRecordStatus;
        this.tvTypeClass = tvTypeClass;
        this.typeItemRecycler = typeItemRecycler;
        this.typeItemRefresh = typeItemRefresh;
        this.vDividerLine = vDividerLine;
    }
        //begin bindable
    public abstract void setPresenter(@Nullable DidRecordFragment Presenter);
    /**
     * Returns whatever the subclass setter last stored, or null before any presenter is set.
     */
    @Nullable
    public DidRecordFragment getPresenter() {
        return mPresenter;
    }
        //end
    @NonNull
    public static ExamFragmentDidRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload that takes a component, using DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentDidRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExamFragmentDidRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_did_record, root, attachToRoot, component);
    }
    @NonNull
    public static ExamFragmentDidRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamFragmentDidRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root receives no parent layout
        // parameters.
        return (ExamFragmentDidRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exam_fragment_did_record, null, false, component);
    }
    public static ExamFragmentDidRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamFragmentDidRecordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of exam_fragment_did_record, since the layout id,
        // not the view, picks the binding class.
        return (ExamFragmentDidRecordBinding)bind(component, view, R.layout.exam_fragment_did_record);
    }
}
