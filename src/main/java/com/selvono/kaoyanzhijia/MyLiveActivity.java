package com.selvono.kaoyanzhijia;

import com.selvono.fragment.MyCourseLiveFragment;

/** The drawer's 我的直播: MyCourseLiveFragment's pages of the user's lives (live now, booked, attended),
 *  in the coupon screen's titled frame. */
public class MyLiveActivity extends DiscontActivity {
    @Override
    protected void initData() {
        titleText.setText("我的直播");
        // Uses the inherited layout's discont_fra container; this override means VoucherFragment
        // is never added here.
        getSupportFragmentManager().beginTransaction().replace(R.id.discont_fra, new MyCourseLiveFragment()).commit();
    }
}
