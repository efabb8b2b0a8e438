/*
 * Puts a new VoucherFragment into discont_fra each time initData runs; MyLiveActivity reuses this
 * layout with a different fragment.
 */
package com.selvono.kaoyanzhijia;

import com.selvono.fragment.VoucherFragment;

/** The user's coupons: VoucherFragment's usable, used and expired tabs. */
public class DiscontActivity extends TitledListActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_discont;
    }

    @Override
    protected void initData() {
        titleText.setText("我的优惠券");
        getSupportFragmentManager().beginTransaction().replace(R.id.discont_fra, new VoucherFragment()).commit();
    }
}
