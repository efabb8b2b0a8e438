/*
 * Binds a CourseDirectoryFragment to its inflated layout by assigning the grid view and the
 * expandable list view to its fields, and clears both fields on unbind. A missing or wrongly typed
 * view makes the constructor throw instead of leaving a field null.
 */
package com.selvono.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollExpandableListView;
import com.selvono.widget.NoScrollGridView;

/**
 * 目录
 */

public class CourseDirectoryFragment_ViewBinding implements Unbinder {
  private CourseDirectoryFragment target;

  public CourseDirectoryFragment_ViewBinding(CourseDirectoryFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollGridView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", NoScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    CourseDirectoryFragment target = this.target;
    // Because target is nulled on the first call, a second unbind reaches this check and throws,
    // so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.expandableListView = null;
  }
}
