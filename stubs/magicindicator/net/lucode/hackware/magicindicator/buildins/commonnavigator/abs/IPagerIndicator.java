// Stand-in for MagicIndicator's IPagerIndicator (com.github.hackware1993:MagicIndicator): the mark
// that follows the pager across the title views it is given.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in page order, whose bounds the indicator follows. */
    void onTitleViewsProvide(List<View> titleViews);
}
