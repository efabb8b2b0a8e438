/*
 * Data binding adapters: titleText sets a TitleView's title, and imageUrl loads an ImageView's
 * picture from a URL with Glide.
 */
package com.selvono.kaoyanzhijia.combiz.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;

public class BindingAdapterUtils {

    @BindingAdapter("titleText")
    public static void setTitleText(TitleView titleView, String title) {
        titleView.setTitle(title);
    }

    @BindingAdapter("imageUrl")
    public static void loadImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
