/*
 * Typed view references for the exam_fragment_type_cloze layout and a bindable TypeClozeViewModel,
 * with static factories that inflate the layout or bind to a view that already holds it. Its
 * fields and factories mirror the type-analysis binding and differ only in the layout id and the
 * view model type. The constructor stores the views it is given, a subclass supplies setVm, and
 * getVm returns null until a view model is set. Overloads without a component use
 * DataBindingUtil's default component and forward to the ones that take one.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvono.kaoyanzhijia.combiz.widget.VerticalDragButton;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeViewModel;

public abstract class ExamFragmentTypeClozeBinding extends ViewDataBinding {
  @NonNull
  public final VerticalDragButton btnDragBar;

  @NonNull
  public final View includeTitle;

  /**
   * Named root but kept as a plain field; the view passed as _root goes to the superclass instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Written only by a subclass's setVm; getVm reads it back.
   */
  @Bindable
  protected TypeClozeViewModel mVm;

  /**
   * Views arrive in field declaration order and are stored as given; _localFieldCount tells the
   * superclass how many observable slots the subclass watches.
   */
  protected ExamFragmentTypeClozeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalDragButton btnDragBar, View includeTitle, ConstraintLayout root,
      NestedScrollView scrollView, TextView tvQuestion, View vDividerLine, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDragBar = btnDragBar;
    this.includeTitle = includeTitle;
    this.root = root;
    this.scrollView = scrollView;
    this.tvQuestion = tvQuestion;
    this.vDividerLine = vDividerLine;
    this.viewpager = viewpager;
  }

  /**
   * The annotation allows null; what a null view model does to the views is up to the
   * implementation.
   */
  public abstract void setVm(@Nullable TypeClozeViewModel vm);

  @Nullable
  public TypeClozeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ExamFragmentTypeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_type_cloze, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTypeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentTypeClozeBinding>inflateInternal(inflater, R.layout.exam_fragment_type_cloze, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentTypeClozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_type_cloze, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTypeClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ExamFragmentTypeClozeBinding>inflateInternal(inflater, R.layout.exam_fragment_type_cloze, null, false, component);
  }

  public static ExamFragmentTypeClozeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExamFragmentTypeClozeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the superclass build a binding for exam_fragment_type_cloze;
    // the cast assumes that is what it returns.
    return (ExamFragmentTypeClozeBinding)bind(component, view, R.layout.exam_fragment_type_cloze);
  }
}
