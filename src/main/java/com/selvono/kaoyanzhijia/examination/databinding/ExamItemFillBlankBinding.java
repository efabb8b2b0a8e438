/*
 * Declares the binding type for a fill-in-the-blank row: handles to the answer EditText and the
 * number TextView, and static factories tied to exam_item_fill_blank. The layout declares no
 * variables, so the binding only gives callers typed access to the views. Reading or filling in
 * the answer is left to whoever holds etAnswer.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvono.kaoyanzhijia.examination.R;

/**
 * Binding for exam_item_fill_blank: the blank's number and its answer field.
 */
public abstract class ExamItemFillBlankBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvIndex;

  /**
   * The views arrive in the order etAnswer then tvIndex, matching slots 2 and 1 of the subclass's
   * bindings array.
   */
  protected ExamItemFillBlankBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ExamItemFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. The attached variants end here.
    return ViewDataBinding.<ExamItemFillBlankBinding>inflateInternal(inflater, R.layout.exam_item_fill_blank, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemFillBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout params until it is added to a container.
    return ViewDataBinding.<ExamItemFillBlankBinding>inflateInternal(inflater, R.layout.exam_item_fill_blank, null, false, component);
  }

  public static ExamItemFillBlankBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemFillBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from exam_item_fill_blank.
    return (ExamItemFillBlankBinding)bind(component, view, R.layout.exam_item_fill_blank);
  }
}
