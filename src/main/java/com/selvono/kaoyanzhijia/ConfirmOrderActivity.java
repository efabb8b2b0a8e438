package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.entity.EntityPublic;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Order confirmation for a course (extra "publicEntity", the course's EntityPublic): shows its
 * picture, name, learners and price, lets the user choose Alipay or WeChat, then creates an unpaid order
 * on the server and pays it. ConfirmOrderLiveActivity does the same for a live.
 */
public class ConfirmOrderActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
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
    TextView realityPrice;
    TextView submitOrder;

    private OrderPayment payment;
    /** The id of the course (or live) the order is for. */
    int itemId;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initComponent() {
        payment = new OrderPayment(this);
        payment.choose(OrderPayment.ALIPAY, alipaySelect, wxpaySelect);
    }

    @Override
    protected void initData() {
        titleText.setText("确认订单");
        showItem();
    }

    /** Reads the item from the extra, shows it and keeps its id. */
    void showItem() {
        EntityPublic course = (EntityPublic) getIntent().getSerializableExtra("publicEntity");
        itemId = course.getId();
        GlideUtil.loadImage(this, Address.IMAGE_NET + course.getMobileLogo(), courseImage);
        courseName.setText(course.getCourseName());
        playNum.setText(course.getPlaycount() + "人在学");
        zongPrice.setText("￥" + course.getCurrentPrice());
        realityPrice.setText("￥" + course.getCurrentPrice());
    }

    /** The order type the server takes for this item. */
    String orderType() {
        return "COURSE";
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
                params.put("type", orderType());
                params.put("courseId", String.valueOf(itemId));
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
