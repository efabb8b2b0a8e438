/*
 * A Glide bitmap transformation that rounds corners by a radius fixed in pixels at construction.
 * equals, hashCode and the disk cache key all depend only on the class name and that radius. Glide
 * therefore treats two transforms with the same pixel radius as the same.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: corners rounded by the given radius in dp.
 */
public class RoundTransform extends BitmapTransformation {
    private final int radius;

    public RoundTransform(Context context, int radiusDp) {
        // dp times density, rounded half up and at least 1. For example, 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px, and 0 dp gives 1.
        radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
