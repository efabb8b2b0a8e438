/*
 * Binds NewsActivity's indicator, pager and title views from its layout and sends taps on
 * back_layout to onViewClicked through a debouncing listener. unbind clears those fields and that
 * listener once; a repeat call throws.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View view7f0a008a;

    /**
     * Searches from the window's decor view, so the content view must already be set or the
     * required lookups throw.
     */
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener, which holds target and would otherwise keep
        // the activity reachable from the view.
        view7f0a008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.titleText = null;

        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
