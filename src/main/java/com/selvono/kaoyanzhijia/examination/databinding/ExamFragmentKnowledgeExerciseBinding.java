/*
 * Wraps the knowledge-exercise layout with typed references to an empty-state view, a list and a
 * title bar, plus a bindable view model slot. The inflate and bind overloads resolve this layout's
 * id through ViewDataBinding helpers. A subclass wires up the views and implements setVm so that a
 * new view model reaches the screen.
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

import com.selvono.kaoyanzhijia.combiz.adapter.ExamEmptyView;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.exercise.KnowledgeExerciseViewModel;

public abstract class ExamFragmentKnowledgeExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ExamEmptyView empty;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleView titleView;

  /**
   * Null until setVm runs, and getVm hands it back unchanged.
   */
  @Bindable
  protected KnowledgeExerciseViewModel mVm;

  /**
   * Receives views the subclass has already found. _localFieldCount sizes the table of observable
   * fields the base class watches.
   */
  protected ExamFragmentKnowledgeExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExamEmptyView empty, RecyclerView recycle, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycle = recycle;
    this.titleView = titleView;
  }

  public abstract void setVm(@Nullable KnowledgeExerciseViewModel vm);

  @Nullable
  public KnowledgeExerciseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ExamFragmentKnowledgeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentKnowledgeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<ExamFragmentKnowledgeExerciseBinding>inflateInternal(inflater, R.layout.exam_fragment_knowledge_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentKnowledgeExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentKnowledgeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no parent-derived layout parameters and is not
    // attached.
    return ViewDataBinding.<ExamFragmentKnowledgeExerciseBinding>inflateInternal(inflater, R.layout.exam_fragment_knowledge_exercise, null, false, component);
  }

  public static ExamFragmentKnowledgeExerciseBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentKnowledgeExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class for this layout id and casts the result to this type.
    return (ExamFragmentKnowledgeExerciseBinding)bind(component, view, R.layout.exam_fragment_knowledge_exercise);
  }
}
