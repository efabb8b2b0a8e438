/*
 * Pays an existing order, named by the "orderNo" extra. ORDER_INFO fills in the course row, the
 * total and real prices and the coupon line, then OrderPayment handles the choice of Alipay or
 * WeChat and the ORDER_PAY call. The OrderPayment is created in initComponent and released in
 * onDestroy, so it exists for the activity's whole life.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Paying an existing unpaid order (extra "orderNo"): lists what it buys and its price, lets the
 * user choose Alipay or WeChat and pays it.
 */
public class PaymentConfirmOrderActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    NoScrollListView paymentCourseListView;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    View viewPay;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    TextView couponText;
    LinearLayout couponLayout;
    TextView realityPrice;
    TextView submitOrder;

    private String orderNo;
    private OrderPayment payment;

    @Override
    protected int initContentView() {
        return R.layout.activity_payment_confirm_order;
    }

    @Override
    protected void initComponent() {
        orderNo = getIntent().getStringExtra("orderNo");
        // The constructor registers a receiver on this activity, which is why release must run in
        // onDestroy.
        payment = new OrderPayment(this);
        // Alipay is chosen by default, so the select images start with Alipay marked.
        payment.choose(OrderPayment.ALIPAY, alipaySelect, wxpaySelect);
    }

    @Override
    protected void initData() {
        titleText.setText("确认订单");
        OkHttpUtils.get().url(Address.ORDER_INFO)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1))
                .addParams("orderNo", orderNo)
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject entity = response.optJSONObject("entity");
                // Nothing is filled in when the call fails or has no entity.
                if (!response.optBoolean("success") || entity == null) return;
                JSONObject order = entity.optJSONObject("order");
                paymentCourseListView.setAdapter(new ArrayAdapter<>(PaymentConfirmOrderActivity.this,
                        android.R.layout.simple_list_item_1,
                        Collections.singletonList(order.optString("courseName") + "  ￥" + order.optDouble("price"))));
                zongPrice.setText("￥" + order.optDouble("totalPrice"));
                realityPrice.setText("￥" + order.optDouble("price"));
                // The coupon code is shown only when the order has that key. Otherwise the "no
                // coupon" text is used.
                couponText.setText(order.has("couponCode") ? "优惠券  " + order.optString("couponCode") : "未使用优惠券");
            }
        });
    }

    @Override
    protected void addListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.alipay_layout:
                payment.choose(OrderPayment.ALIPAY, alipaySelect, wxpaySelect);
                break;
            case R.id.wxpay_layout:
                payment.choose(OrderPayment.WEIXIN, alipaySelect, wxpaySelect);
                break;
            case R.id.coupon_layout:
                startActivity(new Intent(this, DiscontActivity.class));
                break;
            case R.id.submitOrder:
                Map<String, String> params = new HashMap<>();
                // Only the order number is set here. OrderPayment.submit adds userId and the
                // chosen payType before posting.
                params.put("orderNo", orderNo);
                payment.submit(Address.ORDER_PAY, params);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This disposes a pending Alipay result and unregisters the WeChat receiver. Without it,
        // the receiver would stay registered on a destroyed activity.
        payment.release();
        super.onDestroy();
    }
}
