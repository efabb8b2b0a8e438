/*
 * Feeds a pager with fragments taken from a caller-supplied list, with optional page titles. The
 * list and title array are kept by reference, not copied, so later changes to them show through on
 * the next call. Page count and page contents both come straight from that list.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class AdapterViewPager extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private CharSequence[] mTitles;

    public AdapterViewPager(@NonNull FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mList = data;
    }

    /**
     * Titles are matched to fragments by index.
     */
    public AdapterViewPager(@NonNull FragmentManager fm, List<Fragment> data,
                            CharSequence[] titles) {
        super(fm);
        this.mList = data;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If there are fewer titles than fragments, the extra pages fall back to the superclass
        // title instead of overrunning the array.
        return mTitles != null && position < mTitles.length ?
                mTitles[position] : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes the pager rebuild all pages on each data change, so
        // replacing fragments in the list takes effect.
        return POSITION_NONE;
    }
}
