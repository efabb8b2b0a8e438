/*
 * Holds typed references to the identified views of the make-own-paper layout: check boxes, text
 * inputs, their label and unit texts, clear buttons, a start button, a title bar and a constraint
 * barrier. It also carries two bindable variables, a presenter and a view model. Each is set
 * through an abstract setter the subclass implements and read back through a plain getter. The
 * static inflate and bind overloads all end in ViewDataBinding helpers with this layout's id, and
 * the shorter ones fill in the default binding component.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperViewModel;
import com.selvono.kaoyanzhijia.examination.answer.MakeOwnPaperFragment;

public abstract class ExamFragmentMakeOwnPaperBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions other views against the edge of the views it
   * references. It draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Two image buttons; this class attaches no click handling, so listeners have to be set by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageButton btnClearExamTime;

  @NonNull
  public final ImageButton btnClearPagerTitle;

  @NonNull
  public final Button btnStartExam;

  /**
   * Ten check boxes. Their checked state is neither read nor written in this class, so callers
   * query the views directly.
   */
  @NonNull
  public final CheckBox cbAnalysis;

  @NonNull
  public final CheckBox cbCloze;

  @NonNull
  public final CheckBox cbDiscourse;

  @NonNull
  public final CheckBox cbExamMode;

  @NonNull
  public final CheckBox cbFillBlank;

  @NonNull
  public final CheckBox cbIndefinite;

  @NonNull
  public final CheckBox cbJudgement;

  @NonNull
  public final CheckBox cbMultiple;

  @NonNull
  public final CheckBox cbSingle;

  @NonNull
  public final CheckBox cbWrong;

  /**
   * Ten text inputs. Only references are kept here, with no parsing or validation of their text.
   */
  @NonNull
  public final EditText etAnalysisCount;

  @NonNull
  public final EditText etClozeCount;

  @NonNull
  public final EditText etDiscourseCount;

  @NonNull
  public final EditText etExamTime;

  @NonNull
  public final EditText etFillBlankCount;

  @NonNull
  public final EditText etIndefiniteCount;

  @NonNull
  public final EditText etJudgementCount;

  @NonNull
  public final EditText etMultipleCount;

  @NonNull
  public final EditText etPaperTitle;

  @NonNull
  public final EditText etSingleCount;

  /**
   * Custom title bar view from the shared widget package.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Fifteen plain text views. They are held as references only, with no text set by this class.
   */
  @NonNull
  public final TextView tvAnalysisUnit;

  @NonNull
  public final TextView tvClozeUnit;

  @NonNull
  public final TextView tvDiscourseUnit;

  @NonNull
  public final TextView tvExamMode;

  @NonNull
  public final TextView tvExamModeDesc;

  @NonNull
  public final TextView tvExamTimeTitle;

  @NonNull
  public final TextView tvFillBlankUnit;

  @NonNull
  public final TextView tvIndefiniteUnit;

  @NonNull
  public final TextView tvJudgementUnit;

  @NonNull
  public final TextView tvMultipleUnit;

  @NonNull
  public final TextView tvPaperTitleLeft;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvSingleUnit;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvWrongDesc;

  /**
   * Null until setPresenter runs, and getPresenter returns the stored reference as is.
   */
  @Bindable
  protected MakeOwnPaperFragment mPresenter;

  /**
   * Independent of the presenter: setting one variable leaves the other untouched.
   */
  @Bindable
  protected FreePaperViewModel mVm;

  /**
   * Every view arrives by position, and many arguments share a type. A swapped pair in the
   * subclass's call would still compile and silently mislabel the fields, so the order must match
   * exactly.
   */
  protected ExamFragmentMakeOwnPaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageButton btnClearExamTime,
      ImageButton btnClearPagerTitle, Button btnStartExam, CheckBox cbAnalysis, CheckBox cbCloze,
      CheckBox cbDiscourse, CheckBox cbExamMode, CheckBox cbFillBlank, CheckBox cbIndefinite,
      CheckBox cbJudgement, CheckBox cbMultiple, CheckBox cbSingle, CheckBox cbWrong,
      EditText etAnalysisCount, EditText etClozeCount, EditText etDiscourseCount,
      EditText etExamTime, EditText etFillBlankCount, EditText etIndefiniteCount,
      EditText etJudgementCount, EditText etMultipleCount, EditText etPaperTitle,
      EditText etSingleCount, TitleView titleView, TextView tvAnalysisUnit, TextView tvClozeUnit,
      TextView tvDiscourseUnit, TextView tvExamMode, TextView tvExamModeDesc,
      TextView tvExamTimeTitle, TextView tvFillBlankUnit, TextView tvIndefiniteUnit,
      TextView tvJudgementUnit, TextView tvMultipleUnit, TextView tvPaperTitleLeft,
      TextView tvRuleTitle, TextView tvSingleUnit, TextView tvWrong, TextView tvWrongDesc) {
    // The base constructor runs first. Each view field is final and is assigned exactly once
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnClearExamTime = btnClearExamTime;
    this.btnClearPagerTitle = btnClearPagerTitle;
    this.btnStartExam = btnStartExam;
    this.cbAnalysis = cbAnalysis;
    this.cbCloze = cbCloze;
    this.cbDiscourse = cbDiscourse;
    this.cbExamMode = cbExamMode;
    this.cbFillBlank = cbFillBlank;
    this.cbIndefinite = cbIndefinite;
    this.cbJudgement = cbJudgement;
    this.cbMultiple = cbMultiple;
    this.cbSingle = cbSingle;
    this.cbWrong = cbWrong;
    this.etAnalysisCount = etAnalysisCount;
    this.etClozeCount = etClozeCount;
    this.etDiscourseCount = etDiscourseCount;
    this.etExamTime = etExamTime;
    this.etFillBlankCount = etFillBlankCount;
    this.etIndefiniteCount = etIndefiniteCount;
    this.etJudgementCount = etJudgementCount;
    this.etMultipleCount = etMultipleCount;
    this.etPaperTitle = etPaperTitle;
    this.etSingleCount = etSingleCount;
    this.titleView = titleView;
    this.tvAnalysisUnit = tvAnalysisUnit;
    this.tvClozeUnit = tvClozeUnit;
    this.tvDiscourseUnit = tvDiscourseUnit;
    this.tvExamMode = tvExamMode;
    this.tvExamModeDesc = tvExamModeDesc;
    this.tvExamTimeTitle = tvExamTimeTitle;
    this.tvFillBlankUnit = tvFillBlankUnit;
    this.tvIndefiniteUnit = tvIndefiniteUnit;
    this.tvJudgementUnit = tvJudgementUnit;
    this.tvMultipleUnit = tvMultipleUnit;
    this.tvPaperTitleLeft = tvPaperTitleLeft;
    this.tvRuleTitle = tvRuleTitle;
    this.tvSingleUnit = tvSingleUnit;
    this.tvWrong = tvWrong;
    this.tvWrongDesc = tvWrongDesc;
  }

  /**
   * Implemented by the subclass, which decides whether storing the presenter marks anything dirty
   * or requests a rebind.
   */
  public abstract void setPresenter(@Nullable MakeOwnPaperFragment presenter);

  @Nullable
  public MakeOwnPaperFragment getPresenter() {
    return mPresenter;
  }

  /**
   * Same contract as setPresenter, for the view model variable.
   */
  public abstract void setVm(@Nullable FreePaperViewModel vm);

  @Nullable
  public FreePaperViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ExamFragmentMakeOwnPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentMakeOwnPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ExamFragmentMakeOwnPaperBinding>inflateInternal(inflater, R.layout.exam_fragment_make_own_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentMakeOwnPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentMakeOwnPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root view
    // in a hierarchy.
    return ViewDataBinding.<ExamFragmentMakeOwnPaperBinding>inflateInternal(inflater, R.layout.exam_fragment_make_own_paper, null, false, component);
  }

  public static ExamFragmentMakeOwnPaperBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentMakeOwnPaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class for this layout id and casts the result to this type.
    return (ExamFragmentMakeOwnPaperBinding)bind(component, view, R.layout.exam_fragment_make_own_paper);
  }
}
