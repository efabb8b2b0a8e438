// Stand-in for MagicIndicator's IPagerNavigator (com.github.hackware1993:MagicIndicator): what a
// MagicIndicator shows; a navigator is also a View.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
