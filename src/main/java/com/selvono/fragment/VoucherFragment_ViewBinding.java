/*
 * Looks up a VoucherFragment's views under a root view and stores them in the fragment's fields.
 * It also sends clicks on three coupon tab layouts to the fragment's onViewClicked method. All
 * lookups happen once, in the constructor. unbind later clears the fragment's fields and detaches
 * the listeners. Each clickable view is also kept in a field here, so unbind can still reach it
 * after the fragment's own field has been nulled. unbind can succeed only once.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value means the bindings are already cleared.
   */
  private VoucherFragment target;

  /**
   * Holds the same layout as availableCouponLayout, so unbind can remove its listener.
   */
  private View view7f0900cf;

  private View view7f090a65;

  private View view7f09068f;

  /**
   * There is no one-argument constructor, so the caller must pass a root view that contains every
   * id below.
   */
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing any view fails here at bind time.
    target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
    target.availableView = Utils.findRequiredView(source, R.id.available_view, "field 'availableView'");
    // This view backs both a field and the click handler, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.available_coupon_layout, "field 'availableCouponLayout' and method 'onViewClicked'");
    target.availableCouponLayout = Utils.castView(view, R.id.available_coupon_layout, "field 'availableCouponLayout'", LinearLayout.class);
    view7f0900cf = view;
    // The debouncing listener drops rapid repeat clicks, and the three layouts share one handler
    // that receives the clicked view v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.usedText = Utils.findRequiredViewAsType(source, R.id.used_text, "field 'usedText'", TextView.class);
    target.usedView = Utils.findRequiredView(source, R.id.used_view, "field 'usedView'");
    view = Utils.findRequiredView(source, R.id.used_coupon_layout, "field 'usedCouponLayout' and method 'onViewClicked'");
    target.usedCouponLayout = Utils.castView(view, R.id.used_coupon_layout, "field 'usedCouponLayout'", LinearLayout.class);
    view7f090a65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pastText = Utils.findRequiredViewAsType(source, R.id.past_text, "field 'pastText'", TextView.class);
    target.pastView = Utils.findRequiredView(source, R.id.past_view, "field 'pastView'");
    view = Utils.findRequiredView(source, R.id.past_coupon_layout, "field 'pastCouponLayout' and method 'onViewClicked'");
    target.pastCouponLayout = Utils.castView(view, R.id.past_coupon_layout, "field 'pastCouponLayout'", LinearLayout.class);
    view7f09068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is filled from the voucher_fra id as a FrameLayout.
    target.availablePastCouponLayout = Utils.findRequiredViewAsType(source, R.id.voucher_fra, "field 'availablePastCouponLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, and its fields no longer reach the views.
    target.availableText = null;
    target.availableView = null;
    target.availableCouponLayout = null;
    target.usedText = null;
    target.usedView = null;
    target.usedCouponLayout = null;
    target.pastText = null;
    target.pastView = null;
    target.pastCouponLayout = null;
    target.availablePastCouponLayout = null;

    // The listeners are detached through the locally kept views, because the fragment's fields are
    // already null.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090a65.setOnClickListener(null);
    view7f090a65 = null;
    view7f09068f.setOnClickListener(null);
    view7f09068f = null;
  }
}
