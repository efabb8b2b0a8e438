/*
 * Shows one live's details in two swiped tabs. initComponent reads the live id before initData
 * sends it, with the stored user id, in the detail request. A usable answer goes to showTabs,
 * which titles the page. It gives both fragments one arguments bundle holding the whole answer
 * under "publicEntity", then ties the tab strip to the pager.
 */
package com.selvono.BLLive.watch;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvono.adapter.TabCommonNavigatorAdapter;
import com.selvono.base.BaseActivity;
import com.selvono.entity.LiveEntity;
import com.selvono.entity.PublicLiveEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * A live's detail page (extra "courseId", the live's id): fetches the live and shows its
 * introduction and discussion tabs, each given the answer as "publicEntity".
 */
public class BLLiveDetailsActivity extends BaseActivity {
    private int courseId;

    @Override
    protected int initContentView() {
        return R.layout.activity_live_details;
    }

    @Override
    protected void initComponent() {
        courseId = getIntent().getIntExtra("courseId", 0);
        findViewById(R.id.left_layout).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // -1 is sent when no user id has been saved.
        int userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        OkHttpUtils.get().addParams("courseId", String.valueOf(courseId)).addParams("userId", String.valueOf(userId))
                .url(Address.LIVE_DETAIL).build().execute(new PublicLiveEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IToast.show(BLLiveDetailsActivity.this, getString(R.string.load_error));
                    }

                    @Override
                    public void onResponse(LiveEntity response, int id) {
                        // An empty answer is shown as a load error. isFinishing stops fragments
                        // being built for a screen that is already closing.
                        if (response == null || response.getEntity() == null || isFinishing()) {
                            IToast.show(BLLiveDetailsActivity.this, getString(R.string.load_error));
                            return;
                        }
                        showTabs(response);
                    }
                });
    }

    private void showTabs(LiveEntity live) {
        ((TextView) findViewById(R.id.title)).setText(live.getEntity().getName());
        Bundle args = new Bundle();
        // This one bundle is set as the arguments of both fragments below.
        args.putSerializable("publicEntity", live);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DetailsIntroductionFragment());
        fragments.add(new DetailsDiscussionFragment());
        for (Fragment f : fragments) f.setArguments(args);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments));
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        // Titles are listed in the same order as the fragments, so tab i opens page i.
        navigator.setAdapter(new TabCommonNavigatorAdapter(this, Arrays.asList("简介", "讨论"), viewPager));
        indicator.setNavigator(navigator);
        // The binding passes pager scrolls and selections to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void addListener() {
    }
}
