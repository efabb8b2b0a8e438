/*
 * Binds the confirm-order screen's views from the activity's layout into fields of
 * ConfirmOrderLiveActivity and hooks five of them (back, the two payment-option rows, coupon row
 * and submit button) to the activity's single onViewClicked handler. The constructor does all
 * lookups in one pass and fails fast if any required view is absent or has the wrong type. unbind
 * reverses this: it clears every bound field on the activity, removes the click listeners and
 * drops the reference to the activity, and may be called once only.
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

public class ConfirmOrderLiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and that null is what marks the
     * bindings as already cleared.
     */
    private ConfirmOrderLiveActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener later; the views
     * bound as plain fields need no such handle.
     */
    private View view7f0900da;
    private View view7f090082;
    private View view7f09081e;
    private View view7f09020b;
    private View view7f090ae0;

    public ConfirmOrderLiveActivity_ViewBinding(ConfirmOrderLiveActivity target) {
        // Looks up views under the window's decor view, so the activity's content must already be
        // set before this binding is created, or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderLiveActivity_ViewBinding(final ConfirmOrderLiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source; the description string is
        // used in that error message to name the field and method involved.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and fails with an exception naming
        // the field if the layout declares a different type.
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        view7f0900da = view;
        // All five clickable views share target.onViewClicked, so the activity must tell them
        // apart by view id; the debouncing listener filters rapid repeat taps before they reach
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
        target.playNum = Utils.findRequiredViewAsType(source, R.id.playNum, "field 'playNum'", TextView.class);
        target.alipaySelect = Utils.findRequiredViewAsType(source, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
        target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", LinearLayout.class);
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type in the layout is accepted for
        // viewPay, viewOne and viewTwo.
        target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
        target.wxpaySelect = Utils.findRequiredViewAsType(source, R.id.wxpay_select, "field 'wxpaySelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wxpay_layout, "field 'wxpayLayout' and method 'onViewClicked'");
        target.wxpayLayout = Utils.castView(view, R.id.wxpay_layout, "field 'wxpayLayout'", LinearLayout.class);
        view7f090ae0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Payment = Utils.findRequiredViewAsType(source, R.id.Payment, "field 'Payment'", TextView.class);
        target.zongPrice = Utils.findRequiredViewAsType(source, R.id.zong_price, "field 'zongPrice'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LinearLayout.class);
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.couponCancel = Utils.findRequiredViewAsType(source, R.id.coupon_cancel, "field 'couponCancel'", LinearLayout.class);
        target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
        target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponZongLayout = Utils.findRequiredViewAsType(source, R.id.coupon_zong_layout, "field 'couponZongLayout'", RelativeLayout.class);
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.realityPrice = Utils.findRequiredViewAsType(source, R.id.reality_price, "field 'realityPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
        target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
        view7f09081e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderLiveActivity target = this.target;
        // A second unbind on the same binding throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard above even if a step below
        // throws.
        this.target = null;

        target.backLayout = null;
        target.titleText = null;
        target.courseImage = null;
        target.courseName = null;
        target.playNum = null;
        target.alipaySelect = null;
        target.alipayLayout = null;
        target.viewPay = null;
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
        target.viewTwo = null;
        target.realityPrice = null;
        target.submitOrder = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so views that outlive it do not keep it reachable.
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f090ae0.setOnClickListener(null);
        view7f090ae0 = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f09081e.setOnClickListener(null);
        view7f09081e = null;
    }
}
