/*
 * Typed holder for the notes layout's text field and title bar. Its static factories either
 * inflate the notes layout or wrap a view already inflated from it. Each factory without a
 * component argument delegates to its overload using DataBindingUtil's default component.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.R;

public abstract class ExamFragmentNotesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores the two views the concrete binding resolved. The local field count tells the base class
   * how many observables it may watch.
   */
  protected ExamFragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNotes, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNotes = etNotes;
    this.titleView = titleView;
  }

  @NonNull
  public static ExamFragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ExamFragmentNotesBinding>inflateInternal(inflater, R.layout.exam_fragment_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ExamFragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamFragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ExamFragmentNotesBinding>inflateInternal(inflater, R.layout.exam_fragment_notes, null, false, component);
  }

  public static ExamFragmentNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamFragmentNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the notes layout rather than inflating a new one.
    return (ExamFragmentNotesBinding)bind(component, view, R.layout.exam_fragment_notes);
  }
}
