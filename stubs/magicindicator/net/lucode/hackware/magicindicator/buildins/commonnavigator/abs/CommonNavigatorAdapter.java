// Stand-in for MagicIndicator's CommonNavigatorAdapter (com.github.hackware1993:MagicIndicator):
// supplies the CommonNavigator's title views and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
