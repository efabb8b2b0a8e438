/*
 * Declares the view holder for the exam_fragment_select_class layout. It exposes seven of its
 * views as final fields and holds a SelectClassFragment presenter variable. A subclass supplies
 * the views through the protected constructor and implements setPresenter. Callers get an instance
 * from the static inflate overloads, which build the tree from
 * R.layout.exam_fragment_select_class, or from bind, which wraps a view already holding that
 * layout. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagFlowLayout;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.selectclass.SelectClassFragment;

public abstract class ExamFragmentSelectClassBinding extends ViewDataBinding {
    @NonNull
    public final TitleView articleTitleView;
    @NonNull
    public final TextView classMainName;
    @NonNull
    public final ExamEmptyView empty;
    @NonNull
    public final TagFlowLayout idFlowLayout;
    @NonNull
    public final RecyclerView typeItemRecycler;
    @NonNull
    public final SwipeRefreshLayout typeItemRefresh;
    @NonNull
    public final View v1;
    /**
     * The subclass setter stores this value without calling notifyPropertyChanged, so property
     * listeners are not told when it changes.
     */
    @Bindable
    protected SelectClassFragment mPresenter;

    /**
     * The parameter order must match the casts at the matching indexes in the subclass super call.
     * v1 is typed only as a plain View.
     */
    protected ExamFragmentSelectClassBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleView articleTitleView
            , TextView classMainName
            , ExamEmptyView empty
            , TagFlowLayout idFlowLayout
            , RecyclerView typeItemRecycler
            , SwipeRefreshLayout typeItemRefresh
            , View v1
    ) {
        // The subclass passes 0 here, so the base class keeps no observable slots for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.articleTitleView = articleTitleView;
        this.classMainName = classMainName;
        this.empty = empty;
        this.idFlowLayout = idFlowLayout;
        this.typeItemRecycler = typeItemRecycler;
        this.typeItemRefresh = typeItemRefresh;
        this.v1 = v1;
    }

    public abstract void setPresenter(@Nullable SelectClassFragment presenter);

    @Nullable
    public SelectClassFragment getPresenter() {
        // Returns the value last passed to setPresenter, or null if it was never called.
        return mPresenter;
    }

    @NonNull
    public static ExamFragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. When false, root only
        // supplies layout params and the tree is returned detached.
        return ViewDataBinding.<ExamFragmentSelectClassBinding>inflateInternal(inflater, R.layout.exam_fragment_select_class, root, attachToRoot, component);
    }

    @NonNull
    public static ExamFragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached and gets no layout params
        // from a container.
        return ViewDataBinding.<ExamFragmentSelectClassBinding>inflateInternal(inflater, R.layout.exam_fragment_select_class, null, false, component);
    }

    public static ExamFragmentSelectClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamFragmentSelectClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an exam_fragment_select_class layout, because
        // the lookup is keyed by that layout id.
        return (ExamFragmentSelectClassBinding)bind(component, view, R.layout.exam_fragment_select_class);
    }
}
