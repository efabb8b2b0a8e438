/*
 * Declares the binding type for the answer sheet's title row: one TextView handle, a String item
 * slot, and static factories that inflate or wrap exam_item_answer_sheet_title. Callers get an
 * instance from inflate or bind and then call setItem. The subclass writes the string into tvTitle
 * on the next rebind.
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

/**
 * Binding for exam_item_answer_sheet_title: the question type title row of the answer sheet grid.
 */
public abstract class ExamItemAnswerSheetTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mItem;

  /**
   * tvTitle is the only view handle. The subclass passes the root TextView itself, because the
   * layout has no wrapper around it.
   */
  protected ExamItemAnswerSheetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Setting the item only marks it dirty. The text changes when the pending bindings execute, not
   * inside this call.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ExamItemAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. Both the attached and detached variants
    // end in inflateInternal.
    return ViewDataBinding.<ExamItemAnswerSheetTitleBinding>inflateInternal(inflater, R.layout.exam_item_answer_sheet_title, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: with no parent, no layout params are applied to the root.
    return ViewDataBinding.<ExamItemAnswerSheetTitleBinding>inflateInternal(inflater, R.layout.exam_item_answer_sheet_title, null, false, component);
  }

  public static ExamItemAnswerSheetTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemAnswerSheetTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, so the view must come from the answer sheet title layout.
    return (ExamItemAnswerSheetTitleBinding)bind(component, view, R.layout.exam_item_answer_sheet_title);
  }
}
