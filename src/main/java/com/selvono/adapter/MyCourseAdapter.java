/*
 * RecyclerView adapter that shows each course in the list it is given, with a cover image and a
 * name. It keeps the caller's list reference, so the caller changes that list and notifies the
 * adapter itself.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.entity.EntityCourse;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;

import java.util.List;

/**
 * The courses the user bought (MyVideoCourseFragment): cover and name of each; taps are handled by
 * the list's ItemClickListener.
 */
public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.Holder> {
    private final Context context;
    private final List<EntityCourse> list;

    public MyCourseAdapter(Context context, List<EntityCourse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EntityCourse course = list.get(position);
        // The cover URL is Address.IMAGE_NET with the course's logo path appended, and GlideUtil
        // loads it into the row's image.
        GlideUtil.loadImage(context, Address.IMAGE_NET + course.getMobileLogo(), holder.image);
        holder.name.setText(course.getCourseName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the two row views once per inflated row, so a recycled row is bound without new
     * lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.courseImage);
            name = itemView.findViewById(R.id.course_name);
        }
    }
}
