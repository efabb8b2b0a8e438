/*
 * Wraps the my-test-paper layout: a title bar, three text views, a list inside a pull-to-refresh
 * container, a divider and a bindable presenter. Every inflate and bind overload resolves this
 * layout's id through a ViewDataBinding helper. A subclass supplies the views and implements
 * setPresenter.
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

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment;

public abstract class ExamFragmentMyTestPagerBinding extends ViewDataBinding {
  @NonNull
  public final TitleView articleTitleView;

  @NonNull
  public final TextView tvTypeHoted;

  @NonNull
  public final TextView tvTypeKnownledge;

  @NonNull
  public final TextView tvTypeLasted;

  @NonNull
  public final RecyclerView typeItemRecycler;

  @NonNull
  public final SwipeRefreshLayout typeItemRefresh;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View vDividerLine;

  /**
   * Null until setPresenter runs, and getPresenter returns it unchanged.
   */
  @Bindable
  protected MyTestPaperFragment mPresenter;

  /**
   * Seven views come in by position. The three TextView arguments share a type, so a swapped order
   * would still compile and mislabel the fields.
   */
  protected ExamFragmentMyTestPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView articleTitleView, TextView tvTypeHoted,
      TextView tvTypeKnownledge, TextView tvTypeLasted, RecyclerView typeItemRecycler,
      SwipeRefreshLayout typeItemRefresh, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitleView = articleTitleView;
    this.tvTypeHoted = tvTypeHoted;
    this.tvTypeKnownledge = tvTypeKnownledge;
    this.tvTypeLasted = tvTypeLasted;
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
    this.vDividerLine = vDividerLine;
  }

  public abstract void setPresenter(@Nullable MyTestPaperFragment presenter);

  @Nullable
  public MyTestPaperFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentMyTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentMyTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ExamFragmentMyTestPagerBinding>inflateInternal(inflater, R.layout.exam_fragment_my_test_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentMyTestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentMyTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching, so the caller has to add the returned root view itself.
    return ViewDataBinding.<ExamFragmentMyTestPagerBinding>inflateInternal(inflater, R.layout.exam_fragment_my_test_pager, null, false, component);
  }

  public static ExamFragmentMyTestPagerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentMyTestPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class for this layout id and casts the result to this type.
    return (ExamFragmentMyTestPagerBinding)bind(component, view, R.layout.exam_fragment_my_test_pager);
  }
}
