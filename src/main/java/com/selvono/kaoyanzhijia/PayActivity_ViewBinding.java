/*
 * Wires a PayActivity to its layout. The constructor looks up each required view by id under a
 * root view, stores it in the activity's fields, and sends clicks on the back layout and the pay
 * button to the activity's onViewClicked. The binding keeps the activity and the two clickable
 * views so that unbind can later clear those fields and detach both listeners. unbind can succeed
 * only once.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f0900da;

  private View view7f09070c;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    // Kept so unbind can remove this click listener later.
    view7f0900da = view;
    // The debouncing listener drops repeat clicks that arrive very close together, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", ImageView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'coursePrice'", TextView.class);
    target.accoutMoney = Utils.findRequiredViewAsType(source, R.id.accout_money, "field 'accoutMoney'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'needPay'", TextView.class);
    target.payOrderForm = Utils.findRequiredViewAsType(source, R.id.pay_orderForm, "field 'payOrderForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promptly_pay, "field 'promptlyPay' and method 'onViewClicked'");
    target.promptlyPay = Utils.castView(view, R.id.promptly_pay, "field 'promptlyPay'", TextView.class);
    view7f09070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.paySuccess = null;
    target.orderNumber = null;
    target.coursePrice = null;
    target.accoutMoney = null;
    target.needPay = null;
    target.payOrderForm = null;
    target.promptlyPay = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
  }
}
