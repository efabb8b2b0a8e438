/*
 * Declares the view handle for R.layout.exam_item_answer_sheet. It holds one TextView, tvAwsInfo,
 * and a bindable AwsUnitItem item whose setter the subclass implements. inflate creates a fresh
 * tree, optionally attached to parent, and bind wraps an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;

public abstract class ExamItemAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwsInfo;

  /**
   * The last value passed to setItem. It is null until then, and the subclass renders a null item
   * as index 0.
   */
  @Bindable
  protected AwsUnitItem mItem;

  /**
   * tvAwsInfo is fixed at construction; the subclass passes bindings[1].
   */
  protected ExamItemAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAwsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwsInfo = tvAwsInfo;
  }

  public abstract void setItem(@Nullable AwsUnitItem item);

  @Nullable
  public AwsUnitItem getItem() {
    return mItem;
  }

  @NonNull
  public static ExamItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Takes parent so inflation can use its layout parameters even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ExamItemAnswerSheetBinding>inflateInternal(inflater, R.layout.exam_item_answer_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static ExamItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller adds to a container.
    return ViewDataBinding.<ExamItemAnswerSheetBinding>inflateInternal(inflater, R.layout.exam_item_answer_sheet, null, false, component);
  }

  public static ExamItemAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemAnswerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's bind result for this layout's id to this type.
    return (ExamItemAnswerSheetBinding)bind(component, view, R.layout.exam_item_answer_sheet);
  }
}
