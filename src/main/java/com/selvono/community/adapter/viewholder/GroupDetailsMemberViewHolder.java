/*
 * Holds the avatar image of one member cell in a RecyclerView list, looked up once when the holder
 * is created so rebinding skips the search.
 */
package com.selvono.community.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;

public class GroupDetailsMemberViewHolder extends RecyclerView.ViewHolder {
    public ImageView group_members_image;
    public GroupDetailsMemberViewHolder(View itemView) {
        super(itemView);
        group_members_image = itemView.findViewById(R.id.group_members_image);
    }
}
