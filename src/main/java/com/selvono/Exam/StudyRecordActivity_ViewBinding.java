/*
 * Fills StudyRecordActivity's three view fields from a root view and routes clicks on left_layout
 * to its onViewClicked, which closes the activity. unbind clears the fields and removes the
 * listener, and it may be called only once.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  private StudyRecordActivity target;

  /**
   * Kept only so unbind can detach the listener from left_layout.
   */
  private View view2131297518;

  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    // Searches the whole window through its decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyRecordActivity_ViewBinding(final StudyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // The message names both the field and the handler because a missing left_layout breaks both.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyRecordActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
