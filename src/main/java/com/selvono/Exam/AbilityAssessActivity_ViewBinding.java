/*
 * Binds the views of an AbilityAssessActivity from a source hierarchy into the activity's fields,
 * sends clicks on four layouts to its onViewClicked, and undoes both in unbind. The constructor
 * runs each lookup once, in order, and a missing or wrongly typed view throws at that point,
 * leaving the fields assigned before it set. The four clickable views are also kept in this
 * object's own fields, because unbind still needs them to detach listeners after the activity's
 * fields are cleared. unbind may be called only once per instance.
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

public class AbilityAssessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so null marks an instance that has
   * already been unbound.
   */
  private AbilityAssessActivity target;

  /**
   * Kept only so unbind can remove the click listener from the left layout; the next three fields
   * do the same for the record, error and collection layouts.
   */
  private View view7f0904ee;

  private View view7f09073a;

  private View view7f0902b2;

  private View view7f0901d0;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup throws.
   */
  public AbilityAssessActivity_ViewBinding(AbilityAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbilityAssessActivity_ViewBinding(final AbilityAssessActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // Fetched as a plain View first because the same object is needed twice: cast into the typed
    // field, and kept as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view7f0904ee = view;
    // The debouncing listener drops a click that arrives before the next frame after an earlier
    // one, so a quick double tap calls onViewClicked once. The clicked view is passed on, which
    // lets one activity method tell the four layouts apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.rightLayoutTv = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'rightLayoutTv'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.rightNumber = Utils.findRequiredViewAsType(source, R.id.right_number, "field 'rightNumber'", TextView.class);
    target.wrongNumber = Utils.findRequiredViewAsType(source, R.id.wrong_number, "field 'wrongNumber'", TextView.class);
    target.averageScoreNumber = Utils.findRequiredViewAsType(source, R.id.average_score_number, "field 'averageScoreNumber'", TextView.class);
    target.assessmentImage = Utils.findRequiredViewAsType(source, R.id.assessment_image, "field 'assessmentImage'", ImageView.class);
    // Same pattern as the left layout: typed field, kept reference, then a listener that forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.assessmentText = Utils.findRequiredViewAsType(source, R.id.assessment_text, "field 'assessmentText'", TextView.class);
  }

  @Override
  public void unbind() {
    AbilityAssessActivity target = this.target;
    // A second call fails here instead of nulling fields again on an activity this object no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.setImage = null;
    target.rightLayout = null;
    target.leftText = null;
    target.rightLayoutTv = null;
    target.ranking = null;
    target.totalNumber = null;
    target.rightNumber = null;
    target.wrongNumber = null;
    target.averageScoreNumber = null;
    target.assessmentImage = null;
    target.recordLayout = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.assessmentText = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity, so
    // views that outlive it do not keep it reachable.
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
