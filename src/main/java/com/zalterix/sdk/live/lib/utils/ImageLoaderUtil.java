/*
 * Loads images into ImageViews through Glide. Each method builds a RequestOptions set and starts
 * the request with the view's application context. The variants differ in shape transform (none,
 * circle or rounded corners), in whether a fixed size is forced, in whether a placeholder is shown
 * and in whether caches are used. The default resource is shown while loading where a placeholder
 * is set, and on error. clearImageCache empties both Glide caches, doing the disk part on a worker
 * pool.
 */
package com.zalterix.sdk.live.lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.task.DataThreadPool;
import com.zalterix.sdk.live.lib.ui.widget.CircleTransform;
import com.zalterix.sdk.live.lib.ui.widget.RoundTransform;

/**
 * desc:图片加载
 */

public class ImageLoaderUtil {
    /**
     * desc：普通加载图片
     * @param imageView
     * @param thumb
     * @param defaultRes
     */
    public static void displayImage(
            final ImageView imageView, String thumb, int defaultRes) {
        // A null view returns at once, so no request is started.
        if (imageView == null) {
            return;
        }

        // With the application context, the request follows the application's lifecycle rather
        // than an Activity's or Fragment's.
        final Context context = imageView.getContext().getApplicationContext();
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk, and
        // memory caching stays on.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(thumb).apply(options).into(imageView);
    }
    /**
     * desc 普通加载圆形图片
     * @param imageView
     * @param url
     * @param defaultRes
     */
    public static void displayCircleImage(final ImageView imageView, String url, int defaultRes) {
        if (imageView == null) {
            return;
        }

        final Context context = imageView.getContext().getApplicationContext();
        // The circle transform applies to the loaded image only; Glide shows the placeholder and
        // error drawables as they are.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CircleTransform(context))
                .placeholder(defaultRes)
                .error(defaultRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆形图片，不设置占位图
     * @param imageView
     * @param thumb
     * @param defaultRes
     */
    public static void displayCircleImageWithoutHolder(final ImageView imageView, String thumb, int defaultRes) {
        if (imageView == null) {
            return;
        }

        final Context context = imageView.getContext().getApplicationContext();
        // No placeholder is set, so defaultRes appears only when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CircleTransform(context))
                .error(defaultRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(thumb).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     * @param imageView
     * @param thumb
     * @param round
     * @param defaultRes
     */
    public static void displayRoundImage(final ImageView imageView, Object thumb,
                                         int round, int defaultRes) {
        if (imageView == null) {
            return;
        }

        final Context context = imageView.getContext().getApplicationContext();
        // thumb is typed Object, so any model Glide accepts can be passed, such as a URL string,
        // File, Uri or resource id. round goes unchanged into RoundTransform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(context, round))
                .placeholder(defaultRes)
                .error(defaultRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(thumb).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     * @param imageView
     * @param thumb
     * @param width
     * @param height
     * @param round
     * @param defaultRes
     */
    public static void displayRoundImage(final ImageView imageView, Object thumb,
                                         int width, int height, int round, int defaultRes) {
        if (imageView == null) {
            return;
        }

        final Context context = imageView.getContext().getApplicationContext();
        // override makes Glide load at width by height pixels instead of waiting for the view's
        // laid-out size.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .transform(new RoundTransform(context, round))
                .placeholder(defaultRes)
                .error(defaultRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(thumb).apply(options).into(imageView);
    }

    /**
     * desc 加载图片，指定宽高
     * @param imageView
     * @param thumb
     * @param width
     * @param height
     * @param defaultRes
     */
    public static void displayImage(final ImageView imageView, String thumb,
                              int width, int height, int defaultRes) {
        if (imageView == null) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same options as the first displayImage, plus the fixed width by height size.
        Glide.with(imageView.getContext().getApplicationContext()).load(thumb).apply(options).into(imageView);
    }

    /**
     * desc:加载图片,去掉缓存
     * @param imageView
     * @param thumb
     * @param width
     * @param height
     * @param defaultRes
     */
    public static void displayImageFromServer(final ImageView imageView, String thumb,
                                    int width, int height, int defaultRes) {
        if (imageView == null) {
            return;
        }

        // Both caches are bypassed: nothing is read from or written to memory or disk, so each
        // call loads from the source again even for a URL loaded before.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView.getContext().getApplicationContext()).load(thumb).apply(options).into(imageView);
    }

    /**
     * 清除图片所有缓存
     */
    public static void clearImageCache() {
        // Glide requires clearDiskCache to run off the main thread, so it goes to the data pool.
        // clearMemory must run on the main thread, so this method has to be called from there.
        DataThreadPool.getInstance().submit(
                () -> Glide.get(LiveLibManager.getContext()).clearDiskCache()
        );

        Glide.get(LiveLibManager.getContext()).clearMemory();
    }
}
