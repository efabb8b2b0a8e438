/*
 * Wires a CourseFragment to its layout: the constructor looks up each required view, stores the
 * typed ones in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's search() or onClick(View). The views that received listeners are also kept in this
 * object's own fields, so unbind can detach those listeners after nulling the fragment's
 * references. The flow layout, subject, teacher and sort views all share onClick, so the fragment
 * must tell them apart by the View it is given. Construction throws if any required view is absent
 * or of the wrong type.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

/**
 * 课程列表
 */
public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * These five fields each hold a view that got a click listener, so unbind can clear it later.
   * The three row layouts have no field on the fragment and are kept only here.
   */
  private View courseSearchView;
  private View flowlayoutView;
  private View subjectLayoutView;
  private View teacherLayoutView;
  private View sortLayoutView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    // The view is looked up untyped and then cast, because the same instance is needed both as the
    // fragment's ImageView field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.course_search, "field 'courseSearch' and method 'search'");
    target.courseSearch = Utils.castView(view, R.id.course_search, "field 'courseSearch'", ImageView.class);
    courseSearchView = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a quick double tap calls search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list_view, "field 'courseListView'", NoScrollListView.class);
    target.recycleView_left = Utils.findRequiredViewAsType(source, R.id.recycleView_left, "field 'recycleView_left'", RecyclerView.class);
    target.recycleView_right = Utils.findRequiredViewAsType(source, R.id.recycleView_right, "field 'recycleView_right'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_flowlayout, "field 'll_flowlayout' and method 'onClick'");
    target.ll_flowlayout = Utils.castView(view, R.id.ll_flowlayout, "field 'll_flowlayout'", LinearLayout.class);
    flowlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets no fragment field; only its click is bound, and onClick receives this layout
    // as its argument.
    view = Utils.findRequiredView(source, R.id.subject_layout, "method 'onClick'");
    subjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_layout, "method 'onClick'");
    teacherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onClick'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Entries follow subject, teacher, sort order, so index 0, 1 and 2 of textViewList and
    // imageViewList refer to the same row. Required lookups never yield null, so each list ends up
    // with three items.
    target.textViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'textViewList'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'textViewList'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.subject_image, "field 'imageViewList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'imageViewList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.courseSearch = null;
    target.courseListView = null;
    target.recycleView_left = null;
    target.recycleView_right = null;
    target.ll_flowlayout = null;
    target.textViewList = null;
    target.imageViewList = null;

    // Listeners capture the fragment, so they are removed from the views themselves; otherwise the
    // view tree would keep reaching the fragment.
    courseSearchView.setOnClickListener(null);
    courseSearchView = null;
    flowlayoutView.setOnClickListener(null);
    flowlayoutView = null;
    subjectLayoutView.setOnClickListener(null);
    subjectLayoutView = null;
    teacherLayoutView.setOnClickListener(null);
    teacherLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
