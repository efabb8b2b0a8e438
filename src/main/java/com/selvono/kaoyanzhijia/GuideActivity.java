/*
 * Builds the guide from the account_guide_pages string array. A PagerAdapter creates a centred
 * TextView for each position on demand, and the ViewPager adds and removes those views through
 * instantiateItem and destroyItem. The layout, the page count and the close-on-last-page behaviour
 * all come from this adapter.
 */
package com.selvono.kaoyanzhijia;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvono.base.BaseActivity;

/**
 * The first-run guide: one page per text of account_guide_pages; a tap on the last page closes it.
 */
public class GuideActivity extends BaseActivity {

    ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        final String[] pages = getResources().getStringArray(R.array.account_guide_pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per string; an empty array gives no pages, so there is no last page to
                // tap.
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // right test here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are created fresh whenever the pager needs them again, so each one carries
                // no state of its own.
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(pages[position]);
                // Only the last position gets a click listener; with three texts, only the page at
                // position 2 closes the guide.
                if (position == pages.length - 1) {
                    page.setOnClickListener(v -> finish());
                }
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // This must undo the addView in instantiateItem, or pages would pile up in the
                // container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void addListener() {
    }
}
