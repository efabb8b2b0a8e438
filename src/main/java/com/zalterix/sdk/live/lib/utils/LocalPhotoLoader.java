/*
 * Both ImageLoader entry points feed one Glide request. It shows the default drawable while
 * loading and on failure, and decodes at the requested width and height. The tag argument is not
 * used.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalterix.sdk.photoview.PhotoView;
import com.zalterix.sdk.photoviewer.ImageLoader;

/**
 * The photo picker's image loader for the live SDK: local files and URLs through Glide.
 */
public class LocalPhotoLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height, Object tag) {
        load(activity, path, imageView, defaultDrawable, width, height);
    }

    @Override
    public void displayImageNet(FragmentActivity activity, String url, PhotoView imageView, Drawable defaultDrawable, int width, int height, Object tag) {
        load(activity, url, imageView, defaultDrawable, width, height);
    }

    private static void load(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        // override makes Glide decode the image at width × height instead of at the view's size;
        // the same drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions().placeholder(defaultDrawable).error(defaultDrawable).override(width, height);
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // cleared when the activity is destroyed.
        Glide.with(activity).load(path).apply(options).into(imageView);
    }
}
