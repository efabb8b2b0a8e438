/*
 * Connects a MyOrderActivity's views to its fields by finding each id under one root view, and
 * sends clicks on the back and status-selector layouts to the activity's onViewClicked. The
 * constructor fills every field and attaches debounced listeners. unbind reverses this: it nulls
 * each field and detaches both listeners. A missing id or a wrong view type makes the matching
 * lookup throw, with the quoted description in the message.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.widget.NoScrollListView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Keeps the back layout so unbind can still reach it and remove its listener after the activity
   * field has been nulled.
   */
  private View view2131296334;

  private View view2131296646;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is the root, so the activity's content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296334 = view;
    // Both listeners call the same onViewClicked, which has to tell the two layouts apart by the
    // id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // The list is found under the id swipe_target, the id SwipeToLoadLayout uses to find its
    // content child.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recordListView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.orderNullLayout = Utils.findRequiredViewAsType(source, R.id.order_null_layout, "field 'orderNullLayout'", LinearLayout.class);
    target.statucLayout = Utils.findRequiredViewAsType(source, R.id.statucLayout, "field 'statucLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectStatucLayout, "field 'selectStatucLayout' and method 'onViewClicked'");
    target.selectStatucLayout = Utils.castView(view, R.id.selectStatucLayout, "field 'selectStatucLayout'", LinearLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.order_status_image, "field 'statusImage'", ImageView.class);
    target.statucListView = Utils.findRequiredViewAsType(source, R.id.statucListView, "field 'statucListView'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // this.target is cleared just below, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.orderStatus = null;
    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.orderNullLayout = null;
    target.statucLayout = null;
    target.selectStatucLayout = null;
    target.statusImage = null;
    target.statucListView = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding a reference to it.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
