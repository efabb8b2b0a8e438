/*
 * Holds references to the answer-sheet layout's views and its presenter and config variables,
 * leaving the setters to a subclass. Static factories produce an instance by inflating the layout
 * or by binding an existing view. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which call into ViewDataBinding with
 * R.layout.exam_fragment_answer_sheet.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.AnswerSheetFragment;

public abstract class ExamFragmentAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvDidRight;

  @NonNull
  public final TextView tvDidWrong;

  @NonNull
  public final TextView tvDidnot;

  @NonNull
  public final View vDividerLine;

  /**
   * The getters return these fields as they stand, so each one reads null until it has been set.
   */
  @Bindable
  protected AnswerSheetFragment mPresenter;

  @Bindable
  protected AnswerModeConfig mConfig;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the concrete
   * binding tracks; the view references are stored exactly as given.
   */
  protected ExamFragmentAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, RecyclerView recycle, TitleView titleView, TextView tvDid,
      TextView tvDidRight, TextView tvDidWrong, TextView tvDidnot, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.recycle = recycle;
    this.titleView = titleView;
    this.tvDid = tvDid;
    this.tvDidRight = tvDidRight;
    this.tvDidWrong = tvDidWrong;
    this.tvDidnot = tvDidnot;
    this.vDividerLine = vDividerLine;
  }

  /**
   * Subclasses implement this, and the layout's expressions use the value as their presenter.
   */
  public abstract void setPresenter(@Nullable AnswerSheetFragment Presenter);

  @Nullable
  public AnswerSheetFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable AnswerModeConfig Config);

  @Nullable
  public AnswerModeConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ExamFragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root; root may be null.
   */
  @Deprecated
  @NonNull
  public static ExamFragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamFragmentAnswerSheetBinding>inflateInternal(inflater, R.layout.exam_fragment_answer_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamFragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has to be added to a container
    // by the caller.
    return ViewDataBinding.<ExamFragmentAnswerSheetBinding>inflateInternal(inflater, R.layout.exam_fragment_answer_sheet, null, false, component);
  }

  @NonNull
  public static ExamFragmentAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamFragmentAnswerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the answer-sheet layout and casts the resulting binding to this
    // type.
    return (ExamFragmentAnswerSheetBinding)bind(component, view, R.layout.exam_fragment_answer_sheet);
  }
}
