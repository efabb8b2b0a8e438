/*
 * Wraps the information-detail layout with typed references to its list and its pull-to-refresh
 * container, plus one bindable presenter slot. Every static inflate and bind overload ends in a
 * ViewDataBinding helper with this layout's id. A subclass supplies the views and implements
 * setPresenter.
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
import com.selvono.kaoyanzhijia.examination.ui.information.InformationDetailFragment;

public abstract class ExamFragmentInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView typeItemRecycler;

  @NonNull
  public final SwipeRefreshLayout typeItemRefresh;

  /**
   * Stays null until setPresenter is called, and getPresenter returns it with no default.
   */
  @Bindable
  protected InformationDetailFragment mPresenter;

  /**
   * The subclass calls this after it has found each view. _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ExamFragmentInformationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView typeItemRecycler, SwipeRefreshLayout typeItemRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
  }

  public abstract void setPresenter(@Nullable InformationDetailFragment presenter);

  @Nullable
  public InformationDetailFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and leaves the inflating to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root. Otherwise root only supplies layout
    // parameters. The binding attached to the new root view is returned.
    return ViewDataBinding.<ExamFragmentInformationDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_information_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ExamFragmentInformationDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_information_detail, null, false, component);
  }

  public static ExamFragmentInformationDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; passes the default component on to the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentInformationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class registered for this layout id and casts the result to this type.
    return (ExamFragmentInformationDetailBinding)bind(component, view, R.layout.exam_fragment_information_detail);
  }
}
