/*
 * Shows news in tabs whose titles come from the account_news_tabs string array. Each page is a
 * RecyclerView built on demand with its own SystemAcmActivity.RowAdapter, and it fetches its rows
 * from NEWS_LIST as soon as it is created. A MagicIndicator title strip is bound to the same
 * ViewPager, so tapping a title and swiping keep each other in step.
 */
package com.selvono.kaoyanzhijia;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvono.base.BaseActivity;
import com.selvono.entity.PublicListEntity;
import com.selvono.entity.PublicListEntityCallback;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Call;

/**
 * News in tabs (account_news_tabs); tab i lists the server's news of type i + 1.
 */
public class NewsActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    TextView titleText;

    @Override
    protected int initContentView() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {
        // The array length sets both the page count and the title count, so the two adapters
        // always agree.
        final String[] tabs = getResources().getStringArray(R.array.account_news_tabs);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so the key matches by
                // identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each call builds a new list and adapter and starts a new request. A page the
                // pager destroys and later recreates loads its news again.
                RecyclerView list = new RecyclerView(NewsActivity.this);
                list.setLayoutManager(new LinearLayoutManager(NewsActivity.this));
                SystemAcmActivity.RowAdapter adapter = new SystemAcmActivity.RowAdapter();
                list.setAdapter(adapter);
                container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Page index to server type is off by one: the first tab (0) asks for type 1, the
                // third (2) for type 3.
                getNews(position + 1, adapter);
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the RecyclerView returned by instantiateItem, so removing it drops
                // that page's list and adapter together.
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(tabs[index]);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(getResources().getColor(R.color.col_459df5));
                // A tap on a title moves the pager, and ViewPagerHelper.bind below carries the
                // pager's scrolling back to the indicator.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.col_459df5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Without this bind the indicator line and title colours would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人资讯");
    }

    @Override
    protected void addListener() {
    }

    /**
     * Any click handled here closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The adapter is the one of the page that asked, so each answer fills only its own tab.
     */
    private void getNews(int type, final SystemAcmActivity.RowAdapter adapter) {
        OkHttpUtils.get().addParams("type", String.valueOf(type)).url(Address.NEWS_LIST).build()
                .execute(new PublicListEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(NewsActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicListEntity response, int id) {
                // On success the adapter takes the whole entity list. Otherwise the server's
                // message is shown and the list stays as it was.
                if (response.isSuccess()) {
                    adapter.setRows(response.getEntity());
                } else {
                    IToast.show(NewsActivity.this, response.getMessage());
                }
            }
        });
    }
}
