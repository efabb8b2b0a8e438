/*
 * Keeps three tab headers, each a text and an underline, above the frame voucher_fra. select
 * recolors every header by comparing the given view with each tab layout, then replaces the
 * frame's content with a fresh list fragment for that tab. initData opens the usable tab, and
 * onViewClicked hands the tapped view straight to select.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvono.base.BaseFragment;
import com.selvono.kaoyanzhijia.R;

/**
 * The user's coupons under three tabs, usable / used / expired: a tab shows its list
 * (CouponListFragment, UsedCouponFragment, PastCouponFragment) in the frame voucher_fra.
 */
public class VoucherFragment extends BaseFragment {
    TextView availableText;
    View availableView;
    LinearLayout availableCouponLayout;
    TextView usedText;
    View usedView;
    LinearLayout usedCouponLayout;
    TextView pastText;
    View pastView;
    LinearLayout pastCouponLayout;
    FrameLayout availablePastCouponLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        select(availableCouponLayout);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        select(view);
    }

    /** Marks the tab whose layout is given and shows its list. */
    private void select(View tab) {
        mark(availableText, availableView, tab == availableCouponLayout);
        mark(usedText, usedView, tab == usedCouponLayout);
        mark(pastText, pastView, tab == pastCouponLayout);
        // Any view other than the used or past layout, including availableCouponLayout, gets the
        // base CouponListFragment, the usable list.
        CouponListFragment list = tab == usedCouponLayout ? new UsedCouponFragment()
                : tab == pastCouponLayout ? new PastCouponFragment() : new CouponListFragment();
        // A fresh fragment replaces the old one each time, so switching tabs reloads the list; it
        // is not added to the back stack.
        getChildFragmentManager().beginTransaction().replace(R.id.voucher_fra, list).commit();
    }

    private void mark(TextView text, View line, boolean selected) {
        text.setTextColor(ContextCompat.getColor(getActivity(), selected ? R.color.color_E7530B : R.color.color_66));
        // INVISIBLE rather than GONE keeps the underline's space, so the headers don't shift when
        // another tab is chosen.
        line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
