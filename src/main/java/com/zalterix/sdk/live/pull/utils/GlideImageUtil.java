/*
 * Loads an image URL into an ImageView with Glide and shows the view only when the load succeeds
 * and the flag asks for it. The view is hidden before the request, and the listener sets its
 * visibility once the result is known.
 */
package com.zalterix.sdk.live.pull.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageUtil {
    public static void loadImage(ImageView imageView, String url, boolean flag) {
        if (imageView == null) {
            return;
        }
        // The application context ties the request to the application lifecycle rather than an
        // activity's.
        Context context = imageView.getContext().getApplicationContext();
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Stays hidden until the listener decides, so a pending or failed load shows nothing.
        imageView.setVisibility(View.GONE);
        Glide.with(context).load(url).apply(requestOptions)
                .listener(new ImageVisibilityListener(imageView, flag)).into(imageView);
    }

    /**
     * Both callbacks return false, so Glide still puts the loaded drawable or the error
     * placeholder into the view.
     */
    private static class ImageVisibilityListener implements RequestListener {
        private ImageView imageView;
        private boolean showWhenReady;

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // The cast matches the default drawable load that loadImage requests.
            return applyVisibility((Drawable) resource, model, target, dataSource, isFirstResource);
        }

        public ImageVisibilityListener(ImageView imageView, boolean showWhenReady) {
            this.imageView = imageView;
            this.showWhenReady = showWhenReady;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            imageView.setVisibility(View.GONE);
            return false; // 返回false表示Glide会继续处理错误，显示错误占位图
        }

        public boolean applyVisibility(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // With showWhenReady false the image is still loaded into the view but stays hidden.
            imageView.setVisibility(showWhenReady ? View.VISIBLE : View.GONE);
            return false;
        }
    }
}
