/*
 * Declares the view handle for R.layout.exam_fragment_wrong_question. It exposes six views as
 * final fields: a title view, three tab TextViews, a divider and a NoScrollViewPager. It also
 * holds one bindable WrongQuestionFragment presenter. Callers get an instance from inflate, which
 * builds a new view tree, or from bind, which wraps a tree that already exists. Each overload
 * without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). A subclass implements setPresenter and turns the stored
 * presenter into click handling.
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

import com.selvono.kaoyanzhijia.combiz.widget.NoScrollViewPager;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionFragment;

public abstract class ExamFragmentWrongQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTypeHoted;

  @NonNull
  public final TextView tvTypeKnowledge;

  @NonNull
  public final TextView tvTypeLasted;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The subclass reads this when a tab is clicked. It stays null until setPresenter runs, so
   * getPresenter can return null.
   */
  @Bindable
  protected WrongQuestionFragment mPresenter;

  /**
   * The views arrive already looked up, so these fields are fixed for the binding's lifetime.
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected ExamFragmentWrongQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView titleView, TextView tvTypeHoted, TextView tvTypeKnowledge,
      TextView tvTypeLasted, View vDividerLine, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvTypeHoted = tvTypeHoted;
    this.tvTypeKnowledge = tvTypeKnowledge;
    this.tvTypeLasted = tvTypeLasted;
    this.vDividerLine = vDividerLine;
    this.viewpager = viewpager;
  }

  /**
   * Left abstract so the subclass can both store the value and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable WrongQuestionFragment presenter);

  @Nullable
  public WrongQuestionFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentWrongQuestionBinding>inflateInternal(inflater, R.layout.exam_fragment_wrong_question, parent, attachToParent, component);
  }

  @NonNull
  public static ExamFragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root comes back detached and the caller must add it to a container.
    return ViewDataBinding.<ExamFragmentWrongQuestionBinding>inflateInternal(inflater, R.layout.exam_fragment_wrong_question, null, false, component);
  }

  public static ExamFragmentWrongQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentWrongQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (ExamFragmentWrongQuestionBinding)bind(component, view, R.layout.exam_fragment_wrong_question);
  }
}
