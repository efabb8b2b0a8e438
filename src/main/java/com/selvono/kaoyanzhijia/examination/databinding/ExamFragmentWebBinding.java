/*
 * Declares the views of the exam_fragment_web layout (a ProgressBar, a RelativeLayout and a
 * TitleView) and its single bindable presenter, plus factories that inflate the layout or bind a
 * view already inflated from it. Each factory without a component argument uses DataBindingUtil's
 * default component and forwards to a deprecated overload, which calls ViewDataBinding with this
 * layout id.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.webview.WebFragment;

public abstract class ExamFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final TitleView vTitle;

  /**
   * Written only by the subclass's setPresenter and read back by getPresenter.
   */
  @Bindable
  protected WebFragment mPresenter;

  /**
   * The three views are handed in by the subclass, which casts them from its bindings array.
   */
  protected ExamFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbar, RelativeLayout rlWebview, TitleView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    this.rlWebview = rlWebview;
    this.vTitle = vTitle;
  }

  public abstract void setPresenter(@Nullable WebFragment Presenter);

  @Nullable
  public WebFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ExamFragmentWebBinding>inflateInternal(inflater, R.layout.exam_fragment_web, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ExamFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ExamFragmentWebBinding>inflateInternal(inflater, R.layout.exam_fragment_web, null, false, _bindingComponent);
  }

  public static ExamFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentWebBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must come from exam_fragment_web for this cast to match the binding the layout id
    // selects.
    return (ExamFragmentWebBinding)bind(_bindingComponent, view, R.layout.exam_fragment_web);
  }
}
