package com.selvono.fragment;

/** The user's used coupons (state 2). */
public class UsedCouponFragment extends CouponListFragment {
    @Override
    int status() {
        return 2;
    }
}
