/*
 * Declares the views and the two bindable variables of the exam_fragment_type_single layout, plus
 * static factories that inflate the layout or attach to a view already inflated from it.
 * Subclasses implement setPresenter and setConfig, which write mPresenter and mConfig and decide
 * how the views react; the getters only read those fields back. Each factory without a component
 * argument passes DataBindingUtil's default component to the deprecated overload that does the
 * work.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;

/**
 * The view fields are final and set once in the constructor, so holders can read them directly
 * instead of looking views up by id.
 */
public abstract class ExamFragmentTypeSingleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Group groupAnalysis;

  @NonNull
  public final View includeAnalysis;

  @NonNull
  public final View includeAnswer;

  @NonNull
  public final View includeTitle;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvShowAnalysis;

  @Bindable
  protected BaseTypeFragment mPresenter;

  @Bindable
  protected AnswerModeConfig mConfig;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch, and it goes
   * straight to ViewDataBinding.
   */
  protected ExamFragmentTypeSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, Group groupAnalysis, View includeAnalysis, View includeAnswer,
      View includeTitle, RecyclerView recycle, NestedScrollView root, TextView tvQuestion,
      TextView tvShowAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.groupAnalysis = groupAnalysis;
    this.includeAnalysis = includeAnalysis;
    this.includeAnswer = includeAnswer;
    this.includeTitle = includeTitle;
    this.recycle = recycle;
    this.root = root;
    this.tvQuestion = tvQuestion;
    this.tvShowAnalysis = tvShowAnalysis;
  }

  public abstract void setPresenter(@Nullable BaseTypeFragment Presenter);

  @Nullable
  public BaseTypeFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable AnswerModeConfig Config);

  @Nullable
  public AnswerModeConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ExamFragmentTypeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentTypeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ExamFragmentTypeSingleBinding>inflateInternal(inflater, R.layout.exam_fragment_type_single, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ExamFragmentTypeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentTypeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes no parent and false for attach, so the returned binding's root view is not attached
    // anywhere.
    return ViewDataBinding.<ExamFragmentTypeSingleBinding>inflateInternal(inflater, R.layout.exam_fragment_type_single, null, false, _bindingComponent);
  }

  public static ExamFragmentTypeSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentTypeSingleBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Expects view to be the root of an exam_fragment_type_single inflation; the layout id decides
    // which binding class is created, which is why the cast holds.
    return (ExamFragmentTypeSingleBinding)bind(_bindingComponent, view, R.layout.exam_fragment_type_single);
  }
}
