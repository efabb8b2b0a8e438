/*
 * Pages a fixed, caller-supplied list of already-built views through a ViewPager: each page object
 * is the view itself, so instantiateItem attaches the list entry to the container and destroyItem
 * detaches it by the same position.
 */
package com.zalterix.sdk.live.lib.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LiveViewPageAdapter extends PagerAdapter {

    private List<View> views;

    public LiveViewPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing, so the pager can be built before views
        // exist.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
