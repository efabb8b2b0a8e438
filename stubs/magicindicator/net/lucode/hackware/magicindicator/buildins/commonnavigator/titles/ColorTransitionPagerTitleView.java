// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (com.github.hackware1993:MagicIndicator).
// The colour switches between normal and selected on selection, as in SimplePagerTitleView; the
// library's gradual blend while the pager is dragged is left out.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
