/*
 * Binds article entries into rows of the home_artical_item layout for a BaseQuickAdapter list,
 * showing title, read count, category and update time. Taps on the row root are reported through
 * the adapter's child-click listener.
 */
package com.selvono.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.entity.EntityCourse;
import com.selvono.kaoyanzhijia.R;

import java.util.List;

public class HomeArticalAdapter extends BaseQuickAdapter<EntityCourse, BaseViewHolder> {
    public HomeArticalAdapter(List<EntityCourse> data) {
        // The layout id passed to super is inflated by BaseQuickAdapter for every row, and data
        // becomes the adapter's backing list.
        super(R.layout.home_artical_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EntityCourse item) {
        TextView tv_teacher = helper.getView(R.id.tv_teacher);

        //设置标题
        helper.setText(R.id.article_title, item.getTitle());    //标题
        //设置阅读量
        helper.setText(R.id.tv_looknum, item.getClickTimes() + "");

        //设置文章所属分类
        helper.setText(R.id.article_type, item.getTypeName());
        //设置更新时间
        helper.setText(R.id.article_time, item.getUpdateTime());

        //设置点击效果
        helper.addOnClickListener(R.id.home_artical_layout);
    }
}
