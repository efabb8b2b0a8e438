/*
 * Binds course entries into home_recond_course_item rows, loading the cover with rounded corners
 * and showing name, price, lesson count and a bare view count. It uses the same price rule as
 * HomeCourseAdapter, but a different layout and a different clickable root id
 * (course_rootlayout_hot), so click handlers must check that id.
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

public class HomeCourseFreeAdapter extends BaseQuickAdapter<HomeCorseEntity.EntityBean.CourseBean, BaseViewHolder> {
    public HomeCourseFreeAdapter(List<HomeCorseEntity.EntityBean.CourseBean> data) {
        super(R.layout.home_recond_course_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeCorseEntity.EntityBean.CourseBean item) {
        ImageView im = helper.getView(R.id.courseImage);

        // The last argument, 10, is the corner radius handed to GlideUtil.loadRoundedImage.
        GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + item.getMobileLogo(),im,10);

        helper.setText(R.id.course_name, item.getCourseName());
        // An exact 0.0 shows 免费 in green; any other value, including a negative one, is printed
        // after ¥ in color_F94536.
        if (item.getCurrentPrice()==0.0){
            helper.setText(R.id.course_price, "免费");
            helper.setTextColor(R.id.course_price,mContext.getResources().getColor(R.color.green));
        }else {
            helper.setText(R.id.course_price, "¥"+item.getCurrentPrice());
            helper.setTextColor(R.id.course_price,mContext.getResources().getColor(R.color.color_F94536));
        }
        // The lesson count is shown after the label 课时 and a space, for example "课时 12".
        helper.setText(R.id.tv_keshi, "课时 "+item.getLessionnum());
        // Unlike HomeCourseAdapter, no suffix is added, so 120 shows as just "120".
        helper.setText(R.id.view_num, item.getPageViewcount()+"");
        helper.addOnClickListener(R.id.course_rootlayout_hot);
    }
}
