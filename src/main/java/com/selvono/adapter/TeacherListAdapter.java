/*
 * Fills one teacher_item row per TeacherEntity from the list that BaseAdapter holds, and reuses
 * the recycled row when the ListView hands one back.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.base.BaseAdapter;
import com.selvono.entity.TeacherEntity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

/**
 * The teachers of a course (TeacherFragment): photo and name.
 */
public class TeacherListAdapter extends BaseAdapter<TeacherEntity> {

    public TeacherListAdapter(Context context, List<TeacherEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false gives the row its layout params without attaching
        // it, because the ListView attaches rows itself.
        View view = convertView != null ? convertView
                : getLayoutInflater().inflate(R.layout.teacher_item, parent, false);
        TeacherEntity teacher = getItem(position);
        // The photo URL is the image host prefix followed by the entity's picPath, and 10 is
        // passed to GlideUtil as the rounding.
        GlideUtil.loadRoundedImage(getContext(), Address.IMAGE_NET + teacher.getPicPath(), (ImageView) view.findViewById(R.id.teacher_item_image), 10);
        ((TextView) view.findViewById(R.id.teacher_item_name)).setText(teacher.getName());
        return view;
    }
}
