/*
 * Declares the binding type for one cell of the exercise report grid: a tvIndex handle, an
 * ExerciseReportContent item slot, and static factories tied to exam_item_exercise_report. Callers
 * inflate or bind and then call setItem. When bindings execute, the subclass reads the item's
 * index, status and text colour, so those getters must return usable values at that point.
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
import com.selvono.kaoyanzhijia.examination.data.entity.ExerciseReportContent;

/**
 * Binding for exam_item_exercise_report: one question cell of the report grid.
 */
public abstract class ExamItemExerciseReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @Bindable
  protected ExerciseReportContent mItem;

  /**
   * The TextView is the only handle kept. The subclass passes the root view as tvIndex.
   */
  protected ExamItemExerciseReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  /**
   * Stores the item and schedules a rebind. The views are not touched until the pending bindings
   * execute.
   */
  public abstract void setItem(@Nullable ExerciseReportContent item);

  @Nullable
  public ExerciseReportContent getItem() {
    // Returns the last item set, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static ExamItemExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil. With attachToRoot false, the
    // parent only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component. The attached variants funnel here.
    return ViewDataBinding.<ExamItemExerciseReportBinding>inflateInternal(inflater, R.layout.exam_item_exercise_report, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with a null parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ExamItemExerciseReportBinding>inflateInternal(inflater, R.layout.exam_item_exercise_report, null, false, component);
  }

  public static ExamItemExerciseReportBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemExerciseReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from exam_item_exercise_report.
    return (ExamItemExerciseReportBinding)bind(component, view, R.layout.exam_item_exercise_report);
  }
}
