/*
 * Caches the name text and avatar image of one hot-group row; both are found once in the
 * constructor and then filled in by whichever adapter binds this holder.
 */
package com.selvono.community.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;

public class HotTopicMemberViewholder extends RecyclerView.ViewHolder {
    public TextView hot_group_name;
    public ImageView hot_group_avatar;
    public HotTopicMemberViewholder(View itemView) {
        super(itemView);
        hot_group_name = itemView.findViewById(R.id.hot_group_name);
        hot_group_avatar = itemView.findViewById(R.id.hot_group_avatar);
    }
}
