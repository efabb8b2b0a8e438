/*
 * Hosts three child fragments in a ViewPager under a tab strip. initComponent creates one
 * MyLiveChildFragment per tab, gives each its own status value and hands the list to the pager
 * adapter. It then builds a CommonNavigator whose adapter gets the same titles and the pager, and
 * binds indicator and pager together. initComponent relies on magicIndicator and viewPager already
 * being filled from the layout.
 */
package com.selvono.fragment;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selvono.adapter.TabCommonNavigatorAdapter;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.base.BaseFragment;
import com.selvono.kaoyanzhijia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class MyCourseLiveFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(com.zalterix.sdk.live.pull.R.id.view_pager)
    ViewPager viewPager;

    /**
     * Titles in tab order. Index i labels the i-th fragment added in initComponent, so both lists
     * must keep the same length and order.
     */
    private String[] tabTitle={"正在直播","我预约的","我参加的"};
    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.act_my_home_course_live;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        // The order of the adds sets page order: page 0 gets status 2, page 1 gets status 1 and
        // page 2 gets status 3, each shown under the title at the same index.
        List<Fragment> fragments=new ArrayList<>();
        MyLiveChildFragment courseLiveFragment1=new MyLiveChildFragment();
        courseLiveFragment1.setStatus(2);
        MyLiveChildFragment courseLiveFragment2=new MyLiveChildFragment();
        courseLiveFragment2.setStatus(1);
        MyLiveChildFragment courseLiveFragment3=new MyLiveChildFragment();
        courseLiveFragment3.setStatus(3);
        fragments.add(courseLiveFragment1);
        fragments.add(courseLiveFragment2);
        fragments.add(courseLiveFragment3);
        AdapterViewPager pagerAdapter=new AdapterViewPager(getChildFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // With adjust mode on, the three titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        //改变这个可以改变第一个指示器位置
        commonNavigator.setScrollPivotX(0.25f);
        List<String> tabTitles=Arrays.asList(tabTitle);
        CommonNavigatorAdapter navigatorAdapter=new TabCommonNavigatorAdapter(requireContext(),tabTitles,viewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and page-selected events to the indicator, so the highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
