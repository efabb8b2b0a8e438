package com.selvono.fragment;

/** The user's expired vouchers (state 3). */
public class PastVoucherFragment extends CouponListFragment {
    /**
     * Only status() differs from CouponListFragment, and 3 selects expired entries.
     */
    @Override
    int status() {
        return 3;
    }
}
