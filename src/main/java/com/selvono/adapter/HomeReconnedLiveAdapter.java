/*
 * Binds live-session entries into home_reconned_live_item rows: the teacher picture with rounded
 * corners, a title built from course and live names, the start time, and a status label chosen
 * from a numeric status. Taps on live_root go to the adapter's child-click listener.
 */
package com.selvono.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class HomeReconnedLiveAdapter extends BaseQuickAdapter<EntityPublic, BaseViewHolder> {
    public HomeReconnedLiveAdapter(List<EntityPublic> data) {
        super(R.layout.home_reconned_live_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EntityPublic item) {
        ImageView im = helper.getView(R.id.courseImage);

        GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + item.getTeacherPic(),im,10);

        // The title begins with a fixed run of spaces, then the course name, an em dash, and the
        // live name.
        helper.setText(R.id.live_name, "                 " + item.getCourseName() + "—" + item.getLiveName());
        helper.setText(R.id.start_time, item.getStartTime());
        // Status 2 shows 未开始, 1 shows 直播中, and any other value, such as 0 or 3, shows 已结束.
        if (item.getLivePlayStatu() == 2) {
            helper.setText(R.id.tv_state, "未开始");
        } else if (item.getLivePlayStatu() == 1) {
            helper.setText(R.id.tv_state, "直播中");
        } else {
            helper.setText(R.id.tv_state, "已结束");
        }
        helper.addOnClickListener(R.id.live_root);
    }
}
