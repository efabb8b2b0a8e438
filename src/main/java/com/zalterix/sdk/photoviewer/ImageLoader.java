package com.zalterix.sdk.photoviewer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.zalterix.sdk.photoview.PhotoView;

import java.io.Serializable;

/**
 * Shows a local file (displayImage) or a URL (displayImageNet) in a view, decoded at about
 * width x height, with the default drawable until it loads. The last argument is a load tag the
 * callers pass as null.
 */
public interface ImageLoader extends Serializable {

    /**
     * Width and height are decode sizes, not view sizes; the network preview passes half the
     * screen in each direction.
     */
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height, Object tag);

    void displayImageNet(FragmentActivity activity, String url, PhotoView imageView, Drawable defaultDrawable, int width, int height, Object tag);
}
