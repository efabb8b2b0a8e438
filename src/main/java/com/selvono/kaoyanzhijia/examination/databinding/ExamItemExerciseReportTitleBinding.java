/*
 * Declares the binding type for the title row of the exercise report grid: one TextView handle, a
 * String item slot, and static factories that inflate or wrap exam_item_exercise_report_title.
 * Callers get an instance from inflate or bind and then call setItem. The subclass writes the
 * string into tvTitle when bindings next execute.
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
 * Binding for exam_item_exercise_report_title: the question type title row of the report grid.
 */
public abstract class ExamItemExerciseReportTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mItem;

  /**
   * The subclass passes the root TextView as tvTitle, because the layout has no wrapper view.
   */
  protected ExamItemExerciseReportTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the string and mark it dirty. The text is written on the next rebind,
   * not in this call.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // Returns the last string set, or null before any setItem call.
    return mItem;
  }

  @NonNull
  public static ExamItemExerciseReportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemExerciseReportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. Both attached and detached inflation end
    // in inflateInternal.
    return ViewDataBinding.<ExamItemExerciseReportTitleBinding>inflateInternal(inflater, R.layout.exam_item_exercise_report_title, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemExerciseReportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemExerciseReportTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so no container layout params reach the root.
    return ViewDataBinding.<ExamItemExerciseReportTitleBinding>inflateInternal(inflater, R.layout.exam_item_exercise_report_title, null, false, component);
  }

  public static ExamItemExerciseReportTitleBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemExerciseReportTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from exam_item_exercise_report_title.
    return (ExamItemExerciseReportTitleBinding)bind(component, view, R.layout.exam_item_exercise_report_title);
  }
}
