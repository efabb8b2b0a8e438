/*
 * Binding class for the correction dialog layout. It holds direct references to the dialog's
 * buttons, check boxes, text fields and spinner, plus the bindable view model and presenter. A
 * subclass implements setVm and setPresenter. The static inflate methods build a new view tree
 * from R.layout.exam_dialog_fragment_correction, while the bind methods attach to an existing one;
 * both resolve to the concrete binding through ViewDataBinding.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.CorrectionDialogFragment;
import com.selvono.kaoyanzhijia.examination.answer.CorrectionViewModel;

/**
 * Abstract because setVm and setPresenter, which take the bound values, are implemented by a
 * subclass.
 */
public abstract class ExamDialogFragmentCorrectionBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the binding's lifetime.
   */
  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbAnalysis;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbTypo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected CorrectionViewModel mVm;

  @Bindable
  protected CorrectionDialogFragment mPresenter;

  protected ExamDialogFragmentCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancle, Button btnCommit, CheckBox cbAnalysis,
      CheckBox cbAnswer, CheckBox cbOther, CheckBox cbTypo, EditText etContent,
      ConstraintLayout root, Spinner spinner, TextView tvContent, TextView tvRange,
      TextView tvTitle, TextView tvType) {
    // _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnCommit = btnCommit;
    this.cbAnalysis = cbAnalysis;
    this.cbAnswer = cbAnswer;
    this.cbOther = cbOther;
    this.cbTypo = cbTypo;
    this.etContent = etContent;
    this.root = root;
    this.spinner = spinner;
    this.tvContent = tvContent;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setVm(@Nullable CorrectionViewModel vm);

  @Nullable
  public CorrectionViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable CorrectionDialogFragment presenter);

  @Nullable
  public CorrectionDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamDialogFragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamDialogFragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the correction layout, attaching it to root only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<ExamDialogFragmentCorrectionBinding>inflateInternal(inflater, R.layout.exam_dialog_fragment_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ExamDialogFragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamDialogFragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere and the caller must add it.
    return ViewDataBinding.<ExamDialogFragmentCorrectionBinding>inflateInternal(inflater, R.layout.exam_dialog_fragment_correction, null, false, component);
  }

  public static ExamDialogFragmentCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamDialogFragmentCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up against the correction layout id and casts the result to this type.
    return (ExamDialogFragmentCorrectionBinding)bind(component, view, R.layout.exam_dialog_fragment_correction);
  }
}
