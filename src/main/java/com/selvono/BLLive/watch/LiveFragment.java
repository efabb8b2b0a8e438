/*
 * Hosts three tabs of live content in a ViewPager with a MagicIndicator tab bar above it.
 * Everything is built in initComponent. That method makes the three title strings and the three
 * child fragments in the same order, creates a CommonNavigator whose adapter draws a
 * colour-changing title per entry plus a line indicator, and binds the indicator to the pager. The
 * index i in mDataList must match the index i in fragmentList, so a tab added or moved in one list
 * has to be changed the same way in the other.
 */
package com.selvono.BLLive.watch;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selvono.base.BaseFragment;
import com.zalterix.sdk.live.pull.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LiveFragment extends BaseFragment {
    /**
     * Bound with the view_pager id from the live SDK's R class.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<String> mDataList;

    @Override
    protected void initComponent() {
        mDataList = new ArrayList<>();
        mDataList.add("正在直播");
        mDataList.add("直播预告");
        mDataList.add("往期回顾");
        List<Fragment> fragmentList = new ArrayList<>();

        LiveingFragment liveingFragment = new LiveingFragment();
        LivePreviewFragment livePreviewFragment = new LivePreviewFragment();
        LiveToReviewFragment liveToReviewFragment = new LiveToReviewFragment();

        fragmentList.add(liveingFragment);
        fragmentList.add(livePreviewFragment);
        fragmentList.add(liveToReviewFragment);
        // With three pages, a limit of 2 keeps every page created whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        // The indicator is found by id from the app's R, not through a ButterKnife binding.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(com.selvono.kaoyanzhijia.R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mDataList is null, so no titles are drawn.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#459DF5"));
                simplePagerTitleView.setTextSize(14);
                // Tapping title index moves the pager to the page at the same index.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#459DF5"));
                indicator.setMode(1);
                indicator.setLineHeight(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, page scrolls and selections on the pager drive the indicator, so swiping
        // moves the highlight as well.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The child fragment manager is used because the pages live inside this fragment.
        CoursePagerAdapater coursePagerAdapater = new CoursePagerAdapater(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(coursePagerAdapater);

    }

    /**
     * Serves fragments from a fixed list, and the page count equals the list size, which is 3
     * here.
     */
    class CoursePagerAdapater extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public CoursePagerAdapater(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Only calls super; this fragment has no extra teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Empty, because all setup happens in initComponent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return com.selvono.kaoyanzhijia.R.layout.fragment_live;
    }

}
