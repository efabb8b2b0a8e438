/*
 * Caches the name and avatar views of one member row for reuse when a RecyclerView adapter rebinds
 * it.
 */
package com.selvono.community.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;

public class MemberViewholder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView tile;
    public TextView tvName;
    public MemberViewholder(View itemView) {
        super(itemView);
        // Only the name and avatar are looked up here, so the tile field starts out null.
        tvName = itemView.findViewById(R.id.members_name);
        avatar = itemView.findViewById(R.id.members_avatar);
    }
}
