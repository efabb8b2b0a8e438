/*
 * Binds a PaySuccessActivity in the same way with fewer views. The back layout and the
 * promptly-pay text view both send clicks to onViewClicked, and the title text is only stored.
 * unbind nulls the three fields, removes both listeners, and throws if it is called twice.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0900da;

  private View view7f09070c;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    // Held so unbind can detach this click listener.
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // This view shares onViewClicked with the back layout, and the clicked view is passed on so
    // the single handler can tell the two apart.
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call throws above.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.promptlyPay = null;

    // Both stored views are non-null here, because the constructor sets them and only this guarded
    // path clears them.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
  }
}
