package com.selvono.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selvono.kaoyanzhijia.R;

/**
 * Image loading into the app's ImageViews through Glide.
 */
public class GlideUtil {
    /**
     * Loads url as it is, with no placeholder or error image.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so an Activity context
        // stops the load when the activity is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * radius is the corner radius in pixels, applied after a center crop.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // The center crop runs first, so the corners are rounded on the bitmap already cut to the
        // view's shape.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * Same circle crop, from a drawable resource id instead of a url.
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }

    /**
     * A user's avatar, cropped to a circle; the default head shows while it loads and when it
     * fails.
     */
    public static void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.head_bg).error(R.drawable.head_bg)
                .circleCrop().into(imageView);
    }
}
