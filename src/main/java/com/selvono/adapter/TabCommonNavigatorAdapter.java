/*
 * Supplies the titles and the underline of a CommonNavigator tab strip and ties each title to a
 * page of the given ViewPager. Title i is the string at index i and selects page i when tapped.
 */
package com.selvono.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab strip of a MagicIndicator over a ViewPager: one title per page, a tap selects its page.
 */
public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<String> titles;
    private final ViewPager viewPager;

    /**
     * The context argument is not kept. The title and indicator views are built with the context
     * that the navigator passes in.
     */
    public TabCommonNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null titles list gives an empty strip instead of an exception.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // This title view blends from the normal color to the selected color as the pager scrolls
        // toward its page.
        SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setText(titles.get(index));
        title.setNormalColor(Color.parseColor("#666666"));
        title.setSelectedColor(Color.parseColor("#459DF5"));
        // A tap on the title at index 2 calls setCurrentItem(2), so the pager and the strip switch
        // together.
        title.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line uses the same blue as the selected title, so the underline matches the active
        // tab.
        indicator.setColors(Color.parseColor("#459DF5"));
        return indicator;
    }
}
