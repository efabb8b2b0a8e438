/*
 * Implements every ViewPager.OnPageChangeListener callback as an empty method, so a subclass can
 * override only the callbacks it needs.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import androidx.viewpager.widget.ViewPager;

public class AbstractOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int positionOffset) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int preposition) {

    }

}
