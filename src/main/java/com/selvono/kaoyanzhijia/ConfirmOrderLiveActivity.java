package com.selvono.kaoyanzhijia;

import android.view.View;

import com.selvono.entity.EntityLive;
import com.selvono.entity.LiveEntity;

/**
 * Order confirmation for a live (extra "publicEntity", the LiveEntity of the live's detail):
 * shows its name and price; choosing the payment, creating the unpaid order and paying it are
 * ConfirmOrderActivity's.
 */
public class ConfirmOrderLiveActivity extends ConfirmOrderActivity {
    View viewPay;
    View viewTwo;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_live;
    }

    @Override
    void showItem() {
        // The extra must be a LiveEntity. A course's EntityPublic here throws ClassCastException.
        EntityLive live = ((LiveEntity) getIntent().getSerializableExtra("publicEntity")).getEntity();
        itemId = live.getId();
        courseName.setText(live.getName());
        price = live.getCurrentPrice();
        showPrice();
    }

    @Override
    String orderType() {
        // The live id still goes out under the inherited "courseId" key.
        return "LIVE";
    }
}
