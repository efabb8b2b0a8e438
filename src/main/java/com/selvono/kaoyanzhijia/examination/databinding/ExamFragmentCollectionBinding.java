/*
 * Exposes the layout's views as final fields and the presenter through the Bindable mPresenter.
 * Every inflate and bind overload ends in one of the two deprecated forms that take a component,
 * and the short forms pass DataBindingUtil's default component. setPresenter is left abstract, so
 * the implementing binding decides what the presenter drives.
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
import androidx.viewpager.widget.ViewPager;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;

/**
 * Binding for exam_fragment_collection: title, the two type tabs and the pager of favourite lists.
 */
public abstract class ExamFragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTypeKnowledge;

  @NonNull
  public final TextView tvTypeLasted;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Bindable so data binding can report presenter changes; getPresenter returns it and it stays
   * null until setPresenter runs.
   */
  @Bindable
  protected CollectionFragment mPresenter;

  /**
   * The local field count tells the base class how many observable fields the layout watches; the
   * implementing binding passes 0.
   */
  protected ExamFragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvTypeKnowledge, TextView tvTypeLasted, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvTypeKnowledge = tvTypeKnowledge;
    this.tvTypeLasted = tvTypeLasted;
    this.viewpager = viewpager;
  }

  public abstract void setPresenter(@Nullable CollectionFragment presenter);

  @Nullable
  public CollectionFragment getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the new views are added to root; with root null they are not attached
   * and no parent layout params apply.
   */
  @NonNull
  public static ExamFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentCollectionBinding>inflateInternal(inflater, R.layout.exam_fragment_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
   */
  @NonNull
  public static ExamFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentCollectionBinding>inflateInternal(inflater, R.layout.exam_fragment_collection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views, using the
   * default component.
   */
  public static ExamFragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExamFragmentCollectionBinding)bind(component, view, R.layout.exam_fragment_collection);
  }
}
