/*
 * Finds the teacher list view in the fragment's inflated layout, stores it in the fragment's
 * field, and clears that field again on unbind.
 */
package com.selvono.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  public TeacherFragment_ViewBinding(TeacherFragment target, View source) {
    this.target = target;

    target.teacherListView = Utils.findRequiredViewAsType(source, R.id.teacher_list_view, "field 'teacherListView'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    TeacherFragment target = this.target;
    // Unbinding works once only, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherListView = null;
  }
}
