/*
 * Exposes the refresh layout and recycler as final fields and holds the presenter for the
 * implementing binding to set. Every inflate and bind overload ends in one of the two deprecated
 * forms that take a component, and the short forms pass DataBindingUtil's default component.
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
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionDetailFragment;

/**
 * Binding for exam_fragment_collection_detail: a SwipeRefreshLayout at the root wrapping a RecyclerView, plus the presenter variable.
 */
public abstract class ExamFragmentCollectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView typeItemRecycler;

  @NonNull
  public final SwipeRefreshLayout typeItemRefresh;

  /**
   * Bindable holder read by getPresenter; it stays null until setPresenter runs, so getPresenter
   * can return null.
   */
  @Bindable
  protected CollectionDetailFragment mPresenter;

  /**
   * Both view references are fixed here and never change, since the fields are final.
   */
  protected ExamFragmentCollectionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView typeItemRecycler, SwipeRefreshLayout typeItemRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
  }

  /**
   * Abstract: the implementing binding stores the presenter and decides which views react to it.
   */
  public abstract void setPresenter(@Nullable CollectionDetailFragment presenter);

  @Nullable
  public CollectionDetailFragment getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot true adds the new views to root at once; pass false when something else attaches
   * them later.
   */
  @NonNull
  public static ExamFragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_collection_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ExamFragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentCollectionDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_collection_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static ExamFragmentCollectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentCollectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExamFragmentCollectionDetailBinding)bind(component, view, R.layout.exam_fragment_collection_detail);
  }
}
