package com.selvono.fragment;

/** The user's expired coupons (state 3). */
public class PastCouponFragment extends CouponListFragment {
    /**
     * Only status() differs from CouponListFragment, and 3 selects expired entries.
     */
    @Override
    int status() {
        return 3;
    }
}
