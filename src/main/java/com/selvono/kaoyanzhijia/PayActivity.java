/*
 * Shows one order, named by the "orderNo" extra, by loading ORDER_INFO: its number, total price,
 * the account balance and the amount still to pay. The order status decides the rest: "SUCCESS"
 * shows the paid mark, while "INIT" shows the pay-now form, which hands over to
 * PaymentConfirmOrderActivity.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

/**
 * One order (extra "orderNo", opened from MyOrderActivity): its number, price, the account
 * balance and the amount to pay. An unpaid order offers "pay now" (PaymentConfirmOrderActivity);
 * a paid one shows the paid mark instead.
 */
public class PayActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView paySuccess;
    TextView orderNumber;
    TextView coursePrice;
    TextView accoutMoney;
    TextView needPay;
    LinearLayout payOrderForm;
    TextView promptlyPay;

    private String orderNo;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initComponent() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        titleText.setText("订单详情");
        OkHttpUtils.get().url(Address.ORDER_INFO)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1))
                .addParams("orderNo", orderNo)
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject entity = response.optJSONObject("entity");
                // Nothing is shown when the call fails or has no entity. The fields keep their
                // layout defaults.
                if (!response.optBoolean("success") || entity == null) return;
                JSONObject order = entity.optJSONObject("order");
                boolean paid = "SUCCESS".equals(order.optString("status"));
                orderNumber.setText(order.optString("orderNo"));
                coursePrice.setText("￥" + order.optDouble("totalPrice"));
                accoutMoney.setText("￥" + entity.optString("balance"));
                // A paid order shows 0 to pay. Otherwise the order's price is shown, for example
                // "￥99.0" for a price of 99.
                needPay.setText("￥" + (paid ? 0 : order.optDouble("price")));
                paySuccess.setVisibility(paid ? View.VISIBLE : View.GONE);
                // The form appears only for status "INIT". A paid order, or any other status,
                // hides it.
                payOrderForm.setVisibility(paid || !"INIT".equals(order.optString("status")) ? View.GONE : View.VISIBLE);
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
            case R.id.promptly_pay:
                startActivity(new Intent(this, PaymentConfirmOrderActivity.class).putExtra("orderNo", orderNo));
                // This screen closes after opening the payment screen, so going back from there
                // skips this order view.
                finish();
                break;
        }
    }
}
