/*
 * Holds typed references to the views of the exam_fragment_type_analysis layout together with a
 * bindable TypeAnalysisViewModel, and provides static factories to inflate that layout or bind an
 * inflated view. Construction only stores the views. A subclass locates them and implements setVm,
 * while getVm returns whatever was last stored, or null before that. Overloads without a component
 * use DataBindingUtil's default component and forward to the overloads that take one.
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
import com.selvono.kaoyanzhijia.examination.answer.question.analysis.TypeAnalysisViewModel;

public abstract class ExamFragmentTypeAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final VerticalDragButton btnDragBar;

  @NonNull
  public final View includeTitle;

  /**
   * Top-level ConstraintLayout of the layout. In the subclass constructor a parameter named root
   * shadows this field, so this.root is needed to reach it there.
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
   * Written by the subclass's setVm; the subclass reads its topMargin to position btnDragBar.
   */
  @Bindable
  protected TypeAnalysisViewModel mVm;

  /**
   * The shown subclass passes 1 as _localFieldCount, which reserves one observable slot for
   * vm.topMargin.
   */
  protected ExamFragmentTypeAnalysisBinding(Object _bindingComponent, View _root,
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
   * Accepts null; the shown subclass then uses a top margin of 0 for btnDragBar.
   */
  public abstract void setVm(@Nullable TypeAnalysisViewModel vm);

  @Nullable
  public TypeAnalysisViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ExamFragmentTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_type_analysis, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is named explicitly so the returned binding always matches
    // exam_fragment_type_analysis, with its views already looked up.
    return ViewDataBinding.<ExamFragmentTypeAnalysisBinding>inflateInternal(inflater, R.layout.exam_fragment_type_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exam_fragment_type_analysis, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExamFragmentTypeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ExamFragmentTypeAnalysisBinding>inflateInternal(inflater, R.layout.exam_fragment_type_analysis, null, false, component);
  }

  public static ExamFragmentTypeAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExamFragmentTypeAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the superclass returning
    // a binding for exam_fragment_type_analysis.
    return (ExamFragmentTypeAnalysisBinding)bind(component, view, R.layout.exam_fragment_type_analysis);
  }
}
