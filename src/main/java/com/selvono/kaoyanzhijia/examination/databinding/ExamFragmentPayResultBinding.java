/*
 * Typed holder for the pay-result layout. It has a continue button, an info text, a result image,
 * a title bar and a tip text, plus one bindable presenter. setPresenter is left abstract for the
 * concrete binding, while getPresenter returns the last value set, or null. The static factories
 * either inflate the pay-result layout or wrap a view already inflated from it, and the overloads
 * without a component use DataBindingUtil's default.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment;

public abstract class ExamFragmentPayResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView examClassInfo;

  @NonNull
  public final ImageView imgPayResult;

  @NonNull
  public final TitleView payTitle;

  @NonNull
  public final TextView tvPayTip;

  /**
   * Written by the concrete setPresenter and read back through getPresenter.
   */
  @Bindable
  protected PayResultFragment mPresenter;

  /**
   * View references arrive already mapped from the inflated layout. They are final, so they are
   * assigned once and cannot be swapped later.
   */
  protected ExamFragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, TextView examClassInfo, ImageView imgPayResult, TitleView payTitle,
      TextView tvPayTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.examClassInfo = examClassInfo;
    this.imgPayResult = imgPayResult;
    this.payTitle = payTitle;
    this.tvPayTip = tvPayTip;
  }

  public abstract void setPresenter(PayResultFragment presenter);

  public PayResultFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated views.
    return ViewDataBinding.<ExamFragmentPayResultBinding>inflateInternal(inflater, R.layout.exam_fragment_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<ExamFragmentPayResultBinding>inflateInternal(inflater, R.layout.exam_fragment_pay_result, null, false, component);
  }

  public static ExamFragmentPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from the pay-result layout instead of inflating a new one.
    return (ExamFragmentPayResultBinding)bind(component, view, R.layout.exam_fragment_pay_result);
  }
}
