/*
 * Binds course entries into home_recond_course_free_item rows: a cover image loaded by URL, the
 * course name, a price label and a view count. The price label switches between a green free label
 * and a red-toned price depending on the current price, and taps on the row root go to the
 * adapter's child-click listener.
 */
package com.selvono.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.entity.HomeCorseEntity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCorseEntity.EntityBean.CourseBean, BaseViewHolder> {
    public HomeCourseAdapter(List<HomeCorseEntity.EntityBean.CourseBean> data) {
        super(R.layout.home_recond_course_free_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeCorseEntity.EntityBean.CourseBean item) {
        ImageView im = helper.getView(R.id.courseImage);

        // The image URL is the IMAGE_NET prefix followed by the course's mobile logo path.
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + item.getMobileLogo(),im);

        helper.setText(R.id.course_name, item.getCourseName());
        // Only a price of exactly 0.0 counts as free; for example 0.0 shows 免费 in green, while
        // 99.0 shows "¥99.0" in color_F94536.
        if (item.getCurrentPrice()==0.0){
            helper.setText(R.id.course_price, "免费");
            helper.setTextColor(R.id.course_price,mContext.getResources().getColor(R.color.green));
        }else {
            helper.setText(R.id.course_price, "¥"+item.getCurrentPrice());
            helper.setTextColor(R.id.course_price,mContext.getResources().getColor(R.color.color_F94536));
        }
        // The view count is followed by the suffix 人浏览, so 120 displays as "120人浏览".
        helper.setText(R.id.view_num, item.getPageViewcount()+"人浏览");
        helper.addOnClickListener(R.id.course_rootlayout);
    }
}
