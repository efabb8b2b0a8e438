/*
 * Declares the binding type for the collection knowledge layout: final handles to the list and its
 * refresh layout, a presenter slot, and static factories. Every inflate overload ends in
 * inflateInternal with the same layout id, either under a parent or detached. bind wraps a view
 * tree that is already inflated. The concrete subclass that the data binding runtime creates
 * supplies setPresenter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionKnowledgeFragment;

/**
 * Binding for exam_fragment_collection_knowledge: a SwipeRefreshLayout at the root wrapping a RecyclerView, plus the presenter variable.
 */
public abstract class ExamFragmentCollectionKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView typeItemRecycler;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout typeItemRefresh;

  @Bindable
  protected CollectionKnowledgeFragment mPresenter;

  /**
   * Stores the views that the subclass pulled out of its bindings array. _localFieldCount is
   * passed through to the base class, which sizes its observer slots from it.
   */
  protected ExamFragmentCollectionKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView typeItemRecycler, androidx.swiperefreshlayout.widget.SwipeRefreshLayout typeItemRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
  }

  public abstract void setPresenter(@Nullable CollectionKnowledgeFragment presenter);

  /**
   * Returns the value last set, or null before any setPresenter call.
   */
  @Nullable
  public CollectionKnowledgeFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentCollectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. The attached variants funnel here.
    return ViewDataBinding.<ExamFragmentCollectionKnowledgeBinding>inflateInternal(inflater, R.layout.exam_fragment_collection_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentCollectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<ExamFragmentCollectionKnowledgeBinding>inflateInternal(inflater, R.layout.exam_fragment_collection_knowledge, null, false, component);
  }

  public static ExamFragmentCollectionKnowledgeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentCollectionKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from exam_fragment_collection_knowledge.
    return (ExamFragmentCollectionKnowledgeBinding)bind(component, view, R.layout.exam_fragment_collection_knowledge);
  }
}
