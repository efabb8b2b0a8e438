/*
 * Binds a list of GiftModel to gift-board cells built in code rather than inflated. Each cell is a
 * vertical LinearLayout with a 40 dp square picture above the localized name and the point count.
 * The picture URL is cropped to the image's pixel size before Glide loads it. The list is kept by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.zalterix.sdk.live.chat.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.util.GiftUtil;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;

import java.util.List;

/**
 * One page of the gift board: each cell shows the gift's picture, name and points.
 */
public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.Holder> {
    private final Context context;
    private final List<GiftModel> data;

    public GiftItemAdapter(Context context, List<GiftModel> data) {
        this.context = context;
        this.data = data;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView point;

        Holder(LinearLayout cell, ImageView image, TextView name, TextView point) {
            super(cell);
            this.image = image;
            this.name = name;
            this.point = point;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Width MATCH_PARENT fills the column the layout manager gives the cell; height wraps the
        // three children.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converted once here and stored as the image's layout width, which onBindViewHolder reads
        // back as the crop size.
        int size = DisplayUtil.dp2px(context, 40);
        ImageView image = new ImageView(context);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        TextView point = new TextView(context);
        cell.addView(name);
        cell.addView(point);
        return new Holder(cell, image, name, point);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GiftModel gift = data.get(position);
        holder.name.setText(GiftUtil.getStringByLang(context, gift.getNameLanguage(), gift.getName()));
        holder.point.setText(String.valueOf(gift.getPoint()));
        // Read from the layout params set in onCreateViewHolder, not from the measured width, so
        // the crop size is known even before the view is laid out.
        int size = holder.image.getLayoutParams().width;
        Glide.with(context).load(GiftUtil.getCropPicUrl(gift.getImgUrl(), size, size)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
