/*
 * Builds a three-page ViewPager and a MagicIndicator tab strip and binds them to each other. All
 * of the setup happens in initComponent, and initData and addListener do nothing.
 */
package com.selvono.community;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvono.adapter.TabCommonNavigatorAdapter;
import com.selvono.base.BaseActivity;
import com.selvono.community.fragment.CommunityHotTopics;
import com.selvono.community.fragment.CommunitySquare;
import com.selvono.community.fragment.MySocialCircle;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;
import java.util.List;

/**
 * The community (main screen's home_community): the group square, hot topics and the user's
 * circle as three tabs.
 */
public class CommunityActivity extends BaseActivity {
    ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_community;
    }

    @Override
    protected void initComponent() {
        // The back area closes this screen.
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
        // The order here must match the titles list passed to the navigator, because page i sits
        // under title i.
        List<Fragment> fragments = Arrays.asList(new CommunitySquare(), new CommunityHotTopics(), new MySocialCircle());
        viewPager = findViewById(R.id.view_pager);
        // With the limit set to the page count (3), every page stays alive from any position, so
        // switching tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width of the strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabCommonNavigatorAdapter(this, Arrays.asList("小组广场", "热门话题", "我的圈子"), viewPager));
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        indicator.setNavigator(navigator);
        // This forwards the pager's scrolling and selection to the indicator. Title taps drive the
        // pager in the other direction.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
