/*
 * Looks up a grid tile's child views once, when the holder is created, so the adapter can rebind
 * them without searching the layout again.
 */
package com.zalterix.sdk.photoviewer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.finalteam.toolsfinal.adapter.ViewHolderAdapter;
import com.zalterix.sdk.photo.R;

/**
 * Views of one grid tile: thumbnail, check badge (photos) or duration (videos).
 */
public class PhotoViewHolder extends ViewHolderAdapter.ViewHolder {

    public ImageView mIvThumb;
    public View mView;
    public View ll_check;
    public TextView check;
    public TextView tv_video_times;

    public PhotoViewHolder(View view) {
        super(view);
        mView = view;
        mIvThumb = (ImageView) view.findViewById(R.id.iv_thumb);
        ll_check = view.findViewById(R.id.ll_check);
        check = (TextView) view.findViewById(R.id.tv_check);
        // A view absent from the inflated layout comes back null, so a tile layout may leave out
        // the ones it does not use.
        tv_video_times = (TextView) view.findViewById(R.id.tv_video_times);
    }
}
