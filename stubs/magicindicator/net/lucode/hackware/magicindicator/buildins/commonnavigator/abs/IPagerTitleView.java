// Stand-in for MagicIndicator's IPagerTitleView (com.github.hackware1993:MagicIndicator): a title
// told when its page becomes, or stops being, the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
