/*
 * Wires the payment-confirmation screen's views into the activity's fields and sends clicks on
 * five of them to one handler. The constructor looks up each view by id under a root view and
 * assigns it to the matching activity field. For each clickable view it also keeps a private
 * reference and attaches a debouncing listener that passes the clicked view to onViewClicked.
 * unbind nulls every activity field, then detaches and drops each stored listener, and it can run
 * only once per binding.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.widget.NoScrollListView;

public class PaymentConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private PaymentConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other private view
   * fields below serve the same purpose.
   */
  private View backLayoutView;

  private View alipayLayoutView;

  private View wxpayLayoutView;

  private View couponLayoutView;

  private View submitOrderView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public PaymentConfirmOrderActivity_ViewBinding(PaymentConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentConfirmOrderActivity_ViewBinding(final PaymentConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView fails with the field name if the found view is not a LinearLayout.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Each clickable view gets its own debouncing listener, but all five call the same
    // onViewClicked, which receives the clicked view so it can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.paymentCourseListView = Utils.findRequiredViewAsType(source, R.id.payment_course_listView, "field 'paymentCourseListView'", NoScrollListView.class);
    target.alipaySelect = Utils.findRequiredViewAsType(source, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", LinearLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.wxpaySelect = Utils.findRequiredViewAsType(source, R.id.wxpay_select, "field 'wxpaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxpay_layout, "field 'wxpayLayout' and method 'onViewClicked'");
    target.wxpayLayout = Utils.castView(view, R.id.wxpay_layout, "field 'wxpayLayout'", LinearLayout.class);
    wxpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.Payment = Utils.findRequiredViewAsType(source, R.id.Payment, "field 'Payment'", TextView.class);
    target.zongPrice = Utils.findRequiredViewAsType(source, R.id.zong_price, "field 'zongPrice'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LinearLayout.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.realityPrice = Utils.findRequiredViewAsType(source, R.id.reality_price, "field 'realityPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a repeated call
    // hits the exception rather than the already-cleared fields.
    PaymentConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.paymentCourseListView = null;
    target.alipaySelect = null;
    target.alipayLayout = null;
    target.viewPay = null;
    target.wxpaySelect = null;
    target.wxpayLayout = null;
    target.Payment = null;
    target.zongPrice = null;
    target.total = null;
    target.couponText = null;
    target.couponLayout = null;
    target.realityPrice = null;
    target.submitOrder = null;

    // Each stored view is non-null here because the constructor either set all five or threw.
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
