/*
 * Binds teacher entries into teacher_item rows, showing a rounded picture and the teacher's name,
 * and reports taps on teacher_layout through the adapter's child-click listener.
 */
package com.selvono.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.entity.TeacherEntity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

public class HomeTeacherAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {
    public HomeTeacherAdapter(List<TeacherEntity> data) {
        super(R.layout.teacher_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherEntity item) {
        ImageView imageView = helper.getView(R.id.teacher_item_image);
        // The picture URL is IMAGE_NET plus the teacher's picture path, drawn with a corner radius
        // of 10.
        GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + item.getPicPath(), imageView, 10);
        helper.setText(R.id.teacher_item_name, item.getName());

        helper.addOnClickListener(R.id.teacher_layout);

    }

}
