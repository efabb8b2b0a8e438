package com.selvono.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a course grid cell (HomeGridAdapter), kept in the row's tag.
 */
public class CourseViewHolder {
    /**
     * Public fields that the grid adapter fills and reads; the holder has no logic of its own.
     */
    public ImageView courseImage;
    public TextView courseName;
    public TextView coursePlayNum;
    public TextView coursePrice;
    public TextView courseFree;
}
