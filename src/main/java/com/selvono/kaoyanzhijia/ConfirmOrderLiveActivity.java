package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.entity.EntityLive;
import com.selvono.entity.LiveEntity;
import com.selvono.utils.Address;

import java.util.HashMap;
import java.util.Map;

/**
 * Order confirmation for a live (extra "publicEntity", the LiveEntity of the live's detail):
 * shows its name and price, lets the user choose Alipay or WeChat, then creates an unpaid order
 * on the server and pays it.
 */
public class ConfirmOrderLiveActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    View viewPay;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    View viewOne;
    LinearLayout couponCancel;
    TextView couponText;
    LinearLayout couponLayout;
    RelativeLayout couponZongLayout;
    View viewTwo;
    TextView realityPrice;
    TextView submitOrder;

    private EntityLive live;
    private OrderPayment payment;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_live;
    }

    @Override
    protected void initComponent() {
        live = ((LiveEntity) getIntent().getSerializableExtra("publicEntity")).getEntity();
        payment = new OrderPayment(this);
        payment.choose(OrderPayment.ALIPAY, alipaySelect, wxpaySelect);
    }

    @Override
    protected void initData() {
        titleText.setText("确认订单");
        courseName.setText(live.getName());
        zongPrice.setText("￥" + live.getCurrentPrice());
        realityPrice.setText("￥" + live.getCurrentPrice());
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
                params.put("type", "LIVE");
                params.put("courseId", String.valueOf(live.getId()));
                payment.submit(Address.ORDER_CREATE, params);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        payment.release();
        super.onDestroy();
    }
}
