package com.selvono.kaoyanzhijia;

import com.selvono.utils.Address;

import org.json.JSONObject;

/** The user's coupons: amount, code, state (usable, used, expired) and end date. */
public class DiscontActivity extends TitledListActivity {
    private static final String[] STATES = {"", "可使用", "已使用", "已过期"};

    @Override
    protected void initData() {
        titleText.setText("我的优惠券");
        loadList(Address.COUPON_LIST, "couponList");
    }

    @Override
    protected String row(JSONObject item) {
        int state = item.optInt("status");
        return "￥" + item.optString("amount") + "  " + item.optString("couponCode") + "  "
                + (state > 0 && state < STATES.length ? STATES[state] : "") + "  " + item.optString("endTime");
    }
}
