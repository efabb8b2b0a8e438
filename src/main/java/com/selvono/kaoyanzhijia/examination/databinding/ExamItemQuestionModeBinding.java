/*
 * Declares the binding type for one question type row: handles for the mode and score texts, two
 * @Bindable slots (a QuestionNumListBean item and an AnswerModeConfig), and static factories tied
 * to exam_item_question_mode. Callers inflate or bind and then set both variables. The subclass
 * supplies setItem and setConfig, and the getters return what was last stored.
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
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse;

/**
 * Binding for exam_item_question_mode: one question type row (type and count, score) with the item and config variables.
 */
public abstract class ExamItemQuestionModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuestionMode;

  @NonNull
  public final TextView tvScore;

  @Bindable
  protected ExamInfoResponse.QuestionNumListBean mItem;

  @Bindable
  protected AnswerModeConfig mConfig;

  /**
   * The text views are passed in the order tvQuestionMode then tvScore, and the subclass must keep
   * to that order.
   */
  protected ExamItemQuestionModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestionMode, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestionMode = tvQuestionMode;
    this.tvScore = tvScore;
  }

  /**
   * Implementations store the row's question type entry and schedule a rebind.
   */
  public abstract void setItem(@Nullable ExamInfoResponse.QuestionNumListBean item);

  @Nullable
  public ExamInfoResponse.QuestionNumListBean getItem() {
    // Returns the last entry set, or null if none has been set.
    return mItem;
  }

  /**
   * The config is a separate variable from the item, so each setter schedules its own rebind.
   */
  public abstract void setConfig(@Nullable AnswerModeConfig config);

  @Nullable
  public AnswerModeConfig getConfig() {
    // Returns the last config set, or null if none has been set.
    return mConfig;
  }

  @NonNull
  public static ExamItemQuestionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemQuestionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. The attached variants funnel here.
    return ViewDataBinding.<ExamItemQuestionModeBinding>inflateInternal(inflater, R.layout.exam_item_question_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemQuestionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemQuestionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root gets no layout params from a container.
    return ViewDataBinding.<ExamItemQuestionModeBinding>inflateInternal(inflater, R.layout.exam_item_question_mode, null, false, component);
  }

  public static ExamItemQuestionModeBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemQuestionModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from exam_item_question_mode.
    return (ExamItemQuestionModeBinding)bind(component, view, R.layout.exam_item_question_mode);
  }
}
