/*
 * Typed holder for the paper-summary layout. It has eight view fields plus three bindable
 * variables (a presenter, a view model and an answer-mode config) that the concrete binding reads
 * when it rebinds. The setters are abstract so the concrete class can flag which variable changed.
 * The getters just return the last value set, or null until one is set. Static factories inflate
 * the paper-summary layout or wrap an existing view, and the overloads that omit the component
 * fall back to DataBindingUtil's default.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.PaperSummaryFragment;
import com.selvono.kaoyanzhijia.examination.answer.PaperSummaryViewModel;

public abstract class ExamFragmentPaperSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartExam;

  @NonNull
  public final ConstraintLayout layout_6;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalQuestions;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * In the concrete class, the setters write these fields and notify property observers.
   */
  @Bindable
  protected PaperSummaryFragment mPresenter;

  @Bindable
  protected PaperSummaryViewModel mVm;

  @Bindable
  protected AnswerModeConfig mConfig;

  /**
   * The root, local field count and view references come from the concrete binding after it maps
   * the inflated layout. The argument order must match the parameter list here.
   */
  protected ExamFragmentPaperSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartExam, ConstraintLayout layout_6, RecyclerView recycle,
      TitleView titleView, TextView tvPaperName, TextView tvTitle, TextView tvTotalQuestions,
      TextView tvTotalScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartExam = btnStartExam;
    this.layout_6 = layout_6;
    this.recycle = recycle;
    this.titleView = titleView;
    this.tvPaperName = tvPaperName;
    this.tvTitle = tvTitle;
    this.tvTotalQuestions = tvTotalQuestions;
    this.tvTotalScore = tvTotalScore;
  }

  /**
   * The concrete implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setPresenter(PaperSummaryFragment presenter);

  public PaperSummaryFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(PaperSummaryViewModel vm);

  public PaperSummaryViewModel getVm() {
    return mVm;
  }

  public abstract void setConfig(AnswerModeConfig config);

  public AnswerModeConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ExamFragmentPaperSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentPaperSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ExamFragmentPaperSummaryBinding>inflateInternal(inflater, R.layout.exam_fragment_paper_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentPaperSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentPaperSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return ViewDataBinding.<ExamFragmentPaperSummaryBinding>inflateInternal(inflater, R.layout.exam_fragment_paper_summary, null, false, component);
  }

  public static ExamFragmentPaperSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentPaperSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the paper-summary layout instead of inflating a new one.
    return (ExamFragmentPaperSummaryBinding)bind(component, view, R.layout.exam_fragment_paper_summary);
  }
}
