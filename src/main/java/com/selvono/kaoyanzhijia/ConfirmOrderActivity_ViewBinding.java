/*
 * Binds views from a layout into ConfirmOrderActivity's fields and routes clicks on five of them
 * (back, alipay, wxpay, coupon and submit layouts) to the activity's single onViewClicked handler.
 * The constructor does all lookups at once, and unbind reverses them. Views are looked up by id
 * under a source view, cast to the field's declared type, and stored directly on the target. The
 * clickable views are also remembered here so their listeners can be detached later.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those fields before it detaches
   * the click listeners.
   */
  private View backLayoutView;
  private View alipayLayoutView;
  private View wxpayLayoutView;
  private View couponLayoutView;
  private View submitOrderView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searching from the window's decor view lets any id in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change of widget type
    // fails at bind time rather than at use.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops a click that arrives before an earlier accepted click's frame
    // has passed, shared across all such listeners, so a fast double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click sources share this one handler, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler combine lookup and cast in one call and keep no extra
    // reference here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.playNum, "field 'playNum'", TextView.class);
    target.alipaySelect = Utils.findRequiredViewAsType(source, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", LinearLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wxpaySelect = Utils.findRequiredViewAsType(source, R.id.wxpay_select, "field 'wxpaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxpay_layout, "field 'wxpayLayout' and method 'onViewClicked'");
    target.wxpayLayout = Utils.castView(view, R.id.wxpay_layout, "field 'wxpayLayout'", LinearLayout.class);
    wxpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.Payment = Utils.findRequiredViewAsType(source, R.id.Payment, "field 'Payment'", TextView.class);
    target.zongPrice = Utils.findRequiredViewAsType(source, R.id.zong_price, "field 'zongPrice'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LinearLayout.class);
    // viewOne is stored as a plain View with no cast, so any widget type at that id is accepted.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.couponCancel = Utils.findRequiredViewAsType(source, R.id.coupon_cancel, "field 'couponCancel'", LinearLayout.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.couponZongLayout = Utils.findRequiredViewAsType(source, R.id.coupon_zong_layout, "field 'couponZongLayout'", RelativeLayout.class);
    target.realityPrice = Utils.findRequiredViewAsType(source, R.id.reality_price, "field 'realityPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before its fields are cleared, so a second unbind fails
    // fast with IllegalStateException.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.courseImage = null;
    target.courseName = null;
    target.playNum = null;
    target.alipaySelect = null;
    target.alipayLayout = null;
    target.wxpaySelect = null;
    target.wxpayLayout = null;
    target.Payment = null;
    target.zongPrice = null;
    target.total = null;
    target.viewOne = null;
    target.couponCancel = null;
    target.couponText = null;
    target.couponLayout = null;
    target.couponZongLayout = null;
    target.realityPrice = null;
    target.submitOrder = null;

    // Removing each listener matters because the anonymous listeners capture the activity; a view
    // that outlives it would otherwise keep it reachable.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wxpayLayoutView.setOnClickListener(null);
    wxpayLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
