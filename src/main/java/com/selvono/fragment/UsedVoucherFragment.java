package com.selvono.fragment;

/** The user's used vouchers (state 2). */
public class UsedVoucherFragment extends CouponListFragment {
    @Override
    int status() {
        return 2;
    }
}
