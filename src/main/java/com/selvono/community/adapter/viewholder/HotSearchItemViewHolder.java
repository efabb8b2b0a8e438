/*
 * Caches the title text view of one hot-search row so an adapter can rebind it without repeating
 * the view lookup.
 */
package com.selvono.community.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;

public class HotSearchItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public HotSearchItemViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_hotsearch);
    }
}
