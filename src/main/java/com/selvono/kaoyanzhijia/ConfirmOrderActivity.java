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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Order confirmation for a course (extra "publicEntity", the course's EntityPublic): shows its
 * picture, name, learners and price, lets the user choose Alipay or WeChat and one of his usable
 * coupons (picked in DiscontActivity; the real price is the total less the coupon), then creates
 * an unpaid order carrying the coupon on the server and pays it. ConfirmOrderLiveActivity does the
 * same for a live.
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

    /**
     * Owns the payment choice and the order call, and must be released in onDestroy.
     */
    private OrderPayment payment;
    /** The id of the course (or live) the order is for, and its price. */
    int itemId;
    double price;
    private static final int CHOOSE_COUPON = 1;
    /** The chosen coupon (code and amount), or null. */
    private String couponCode;
    private String couponAmount;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initComponent() {
        payment = new OrderPayment(this);
        // Alipay is preselected, so an order always has a payment method.
        payment.choose(OrderPayment.ALIPAY, alipaySelect, wxpaySelect);
    }

    @Override
    protected void initData() {
        titleText.setText("确认订单");
        showItem();
    }

    /** Reads the item from the extra, shows it and keeps its id. */
    void showItem() {
        // The extra is required: without it course is null and getId throws.
        EntityPublic course = (EntityPublic) getIntent().getSerializableExtra("publicEntity");
        itemId = course.getId();
        GlideUtil.loadImage(this, Address.IMAGE_NET + course.getMobileLogo(), courseImage);
        courseName.setText(course.getCourseName());
        playNum.setText(course.getPlaycount() + "人在学");
        price = course.getCurrentPrice();
        showPrice();
    }

    /** Shows the total, the chosen coupon and the real price: the total less the coupon, at least 0. */
    void showPrice() {
        // BigDecimal keeps the subtraction exact. For example, 99.9 less a coupon of "10" gives
        // 89.9 rather than a double like 89.90000000000001.
        BigDecimal real = BigDecimal.valueOf(price);
        // couponAmount must parse as a number, or new BigDecimal throws. A coupon larger than the
        // price clamps to 0, so 50 less 100 shows ￥0.0.
        if (couponCode != null) real = real.subtract(new BigDecimal(couponAmount)).max(BigDecimal.ZERO);
        // The raw double is shown, so 99 appears as ￥99.0.
        zongPrice.setText("￥" + price);
        realityPrice.setText("￥" + real.doubleValue());
        couponText.setText(couponCode == null ? "选择优惠券" : "优惠券 -￥" + couponAmount + "  " + couponCode);
        couponCancel.setVisibility(couponCode == null ? View.GONE : View.VISIBLE);
    }

    /** The order type the server takes for this item. */
    String orderType() {
        return "COURSE";
    }

    @Override
    protected void addListener() {
        couponCancel.setOnClickListener(v -> {
            // couponAmount keeps its old value, but every reader checks couponCode first, so it is
            // ignored.
            couponCode = null;
            showPrice();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and keeps the current coupon.
        if (requestCode == CHOOSE_COUPON && resultCode == RESULT_OK) {
            couponCode = data.getStringExtra("couponCode");
            couponAmount = data.getStringExtra("amount");
            showPrice();
        }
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
                // The "choose" extra asks DiscontActivity to return a coupon instead of only
                // listing them.
                startActivityForResult(new Intent(this, DiscontActivity.class).putExtra("choose", true), CHOOSE_COUPON);
                break;
            case R.id.submitOrder:
                // Only the type, item id and coupon code go to the server. The displayed price and
                // coupon amount are never sent.
                Map<String, String> params = new HashMap<>();
                params.put("type", orderType());
                // Lives reuse the "courseId" key with their own id.
                params.put("courseId", String.valueOf(itemId));
                if (couponCode != null) params.put("couponCode", couponCode);
                payment.submit(Address.ORDER_CREATE, params);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super so payment cleanup runs while the activity is still alive.
        payment.release();
        super.onDestroy();
    }
}
