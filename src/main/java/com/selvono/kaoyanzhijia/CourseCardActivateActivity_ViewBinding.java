/*
 * Attaches CourseCardActivateActivity's views and clicks to a given root view, which defaults to
 * the activity's decor view. It assigns five view fields on the target and routes the back and
 * submit buttons to the same onViewClicked, which tells them apart by view id. The two clicked
 * views are kept in fields so that unbind can detach their listeners and clear the target's
 * references.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CourseCardActivateActivity's @BindView fields and its @OnClick method, written in the form
 * of the other bindings of this package; unbind() may be called only once.
 */
public class CourseCardActivateActivity_ViewBinding implements Unbinder {
  private CourseCardActivateActivity target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View backLayoutView;

  private View btnSubmitView;

  public CourseCardActivateActivity_ViewBinding(CourseCardActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseCardActivateActivity_ViewBinding(final CourseCardActivateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_activate = Utils.findRequiredViewAsType(source, R.id.tv_activate, "field 'tv_activate'", TextView.class);
    target.ll_course_card = Utils.findRequiredViewAsType(source, R.id.ll_course_card, "field 'll_course_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous class captures target,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCardActivateActivity target = this.target;
    // The target is cleared first, so a second call to unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.et_account = null;
    target.et_password = null;
    target.tv_activate = null;
    target.ll_course_card = null;

    // Removing the listeners stops the views from keeping the activity alive through the captured
    // target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
