/*
 * Binds home tab entries into home_tab_items cells with a circular icon and a label. A tab with
 * empty text becomes a fixed entry that uses a bundled drawable and the label 全部课程, and every cell
 * reports taps on rootLayout through the child-click listener.
 */
package com.selvono.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.entity.HomeTabEntity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class HomeTabsAdapter extends BaseQuickAdapter<HomeTabEntity, BaseViewHolder> {
    public HomeTabsAdapter(List<HomeTabEntity> data) {
        super(R.layout.home_tab_items, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeTabEntity item) {
        ImageView im = helper.getView(R.id.tab_icon);
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the local
        // drawable and ignores the item's icon.
        if (TextUtils.isEmpty(item.getTabText())){
            GlideUtil.loadCircleImage(mContext, R.drawable.shouye_fenlei8, im);
            helper.setText(R.id.tab_text, "全部课程");
        }else {
            // Otherwise the icon is fetched from IMAGE_NET plus the tab's icon path.
            GlideUtil.loadCircleImage(mContext, Address.IMAGE_NET + item.getTabIcon(), im);
            helper.setText(R.id.tab_text, item.getTabText());
        }
        helper.addOnClickListener(R.id.rootLayout);
    }
}
