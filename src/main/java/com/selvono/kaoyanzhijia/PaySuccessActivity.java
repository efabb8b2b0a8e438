package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.entity.JumpMyCourseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a payment the SDK answered as paid; "study now" asks the main screen for the
 * bought courses (JumpMyCourseEvent, as a course card activation does) and closes.
 */
public class PaySuccessActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    TextView promptlyPay;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        titleText.setText("支付成功");
    }

    @Override
    protected void addListener() {
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.promptly_pay) {
            // NewMainActivity receives this while it sits below and switches to the my-courses tab
            // (2).
            EventBus.getDefault().post(new JumpMyCourseEvent());
        }
        // Back and "study now" both close the screen.
        finish();
    }
}
