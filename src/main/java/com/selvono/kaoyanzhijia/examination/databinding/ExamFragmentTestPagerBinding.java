/*
 * Holds typed references to the views of the exam_fragment_test_pager layout, plus a bindable
 * TestPaperFragment presenter, and offers static factories that either inflate that layout or
 * attach to a view that already holds it. The constructor only stores the views it is handed. A
 * concrete subclass looks those views up and implements setPresenter, so the presenter can be read
 * here through getPresenter but is written only by that subclass. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that takes one.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment;

public abstract class ExamFragmentTestPagerBinding extends ViewDataBinding {
  @NonNull
  public final TitleView articleTitleView;

  @NonNull
  public final ConstraintLayout clTypeSelect;

  @NonNull
  public final ImageView imgTypeClass;

  @NonNull
  public final ImageView imgTypeOrder;

  @NonNull
  public final ImageView imgTypeYear;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llTypeClass;

  @NonNull
  public final LinearLayout llTypeOrder;

  @NonNull
  public final LinearLayout llTypeYear;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTypeLasted;

  @NonNull
  public final TextView tvTypeOrder;

  @NonNull
  public final TextView tvTypeYear;

  @NonNull
  public final RecyclerView typeItemRecycler;

  @NonNull
  public final SwipeRefreshLayout typeItemRefresh;

  @NonNull
  public final View vDividerLine;

  /**
   * Written only by the subclass's setPresenter; it starts as null, so getPresenter returns null
   * until a presenter is set.
   */
  @Bindable
  protected TestPaperFragment mPresenter;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks. The view arguments
   * arrive in the same order as the field declarations and are stored as given.
   */
  protected ExamFragmentTestPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView articleTitleView, ConstraintLayout clTypeSelect, ImageView imgTypeClass,
      ImageView imgTypeOrder, ImageView imgTypeYear, LinearLayout llOpenVip,
      LinearLayout llTypeClass, LinearLayout llTypeOrder, LinearLayout llTypeYear,
      TextView tvOpenVip, TextView tvTypeLasted, TextView tvTypeOrder, TextView tvTypeYear,
      RecyclerView typeItemRecycler, SwipeRefreshLayout typeItemRefresh, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitleView = articleTitleView;
    this.clTypeSelect = clTypeSelect;
    this.imgTypeClass = imgTypeClass;
    this.imgTypeOrder = imgTypeOrder;
    this.imgTypeYear = imgTypeYear;
    this.llOpenVip = llOpenVip;
    this.llTypeClass = llTypeClass;
    this.llTypeOrder = llTypeOrder;
    this.llTypeYear = llTypeYear;
    this.tvOpenVip = tvOpenVip;
    this.tvTypeLasted = tvTypeLasted;
    this.tvTypeOrder = tvTypeOrder;
    this.tvTypeYear = tvTypeYear;
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
    this.vDividerLine = vDividerLine;
  }

  /**
   * Implementations store the presenter and schedule a rebind; a null presenter is accepted, and
   * in the shown implementation clicks then do nothing.
   */
  public abstract void setPresenter(@Nullable TestPaperFragment presenter);

  @Nullable
  public TestPaperFragment getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ExamFragmentTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_test_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed explicitly so the returned binding always matches
    // exam_fragment_test_pager; the component may be null.
    return ViewDataBinding.<ExamFragmentTestPagerBinding>inflateInternal(inflater, R.layout.exam_fragment_test_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentTestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_test_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ExamFragmentTestPagerBinding>inflateInternal(inflater, R.layout.exam_fragment_test_pager, null, false, component);
  }

  public static ExamFragmentTestPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExamFragmentTestPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view whose layout is already inflated; the cast relies on the superclass
    // returning a binding for exam_fragment_test_pager.
    return (ExamFragmentTestPagerBinding)bind(component, view, R.layout.exam_fragment_test_pager);
  }
}
