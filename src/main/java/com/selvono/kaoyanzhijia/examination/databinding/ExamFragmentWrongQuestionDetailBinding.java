/*
 * Declares the view handle for R.layout.exam_fragment_wrong_question_detail. It exposes a
 * RecyclerView and the root SwipeRefreshLayout as final fields, plus one bindable
 * WrongQuestionDetailFragment presenter. Instances come from inflate, which builds a new tree, or
 * from bind, which wraps an existing one. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to their twins. setPresenter is left to the subclass.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionDetailFragment;

public abstract class ExamFragmentWrongQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView typeItemRecycler;

  @NonNull
  public final SwipeRefreshLayout typeItemRefresh;

  /**
   * Holds whatever setPresenter last stored. It is null until then, so getPresenter can return
   * null.
   */
  @Bindable
  protected WrongQuestionDetailFragment mPresenter;

  /**
   * typeItemRefresh is the layout's root view, since the subclass passes bindings[0] here.
   */
  protected ExamFragmentWrongQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView typeItemRecycler, SwipeRefreshLayout typeItemRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeItemRecycler = typeItemRecycler;
    this.typeItemRefresh = typeItemRefresh;
  }

  public abstract void setPresenter(@Nullable WrongQuestionDetailFragment presenter);

  @Nullable
  public WrongQuestionDetailFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ExamFragmentWrongQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWrongQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent at once. With false, parent is only
    // used while inflating.
    return ViewDataBinding.<ExamFragmentWrongQuestionDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_wrong_question_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ExamFragmentWrongQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentWrongQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached and carries no parent-derived layout parameters.
    return ViewDataBinding.<ExamFragmentWrongQuestionDetailBinding>inflateInternal(inflater, R.layout.exam_fragment_wrong_question_detail, null, false, component);
  }

  public static ExamFragmentWrongQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentWrongQuestionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows ViewDataBinding's bind result for this layout's id to this type.
    return (ExamFragmentWrongQuestionDetailBinding)bind(component, view, R.layout.exam_fragment_wrong_question_detail);
  }
}
