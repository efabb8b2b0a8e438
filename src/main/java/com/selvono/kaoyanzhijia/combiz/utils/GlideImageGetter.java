/*
 * Html.fromHtml calls getDrawable once per image tag and keeps the returned UrlDrawable inside its
 * Spanned. Glide's callback later puts the loaded picture into that same holder and sizes both
 * drawables. Setting the TextView's text again then measures the image span with its new size.
 */
package com.selvono.kaoyanzhijia.combiz.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml text with Glide: each image first takes no room, and once
 * loaded is drawn at most as wide as the TextView, then the text is laid out again.
 */
public class GlideImageGetter implements Html.ImageGetter {
    private final TextView mTextView;

    public GlideImageGetter(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned at once, before the load finishes; the Spanned keeps this reference, so the
        // callback must fill this instance rather than a new one.
        UrlDrawable holder = new UrlDrawable();
        Glide.with(mTextView.getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Content width is the view width minus horizontal padding; before the TextView is
                // laid out this is 0 or less, and the image keeps its intrinsic size.
                int max = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (max > 0 && width > max) {
                    // Keeps the aspect ratio, e.g. 800x600 into a max of 400 gives 400x300;
                    // multiplying before dividing loses less to integer division.
                    height = height * max / width;
                    width = max;
                }
                resource.setBounds(0, 0, width, height);
                // The holder's bounds give the span its size in the text; the inner drawable's
                // bounds decide where it paints inside it.
                holder.setBounds(0, 0, width, height);
                holder.mDrawable = resource;
                // Setting the same text again rebuilds the layout around the holder's new bounds.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /** Stands in the text for an image until it has loaded. */
    private static class UrlDrawable extends Drawable {
        Drawable mDrawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
