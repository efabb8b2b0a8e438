package com.selvono.kaoyanzhijia.comsdk.imageloader;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loads, handing on to Glide (the app has no AppGlideModule of its own, so
 * Glide's defaults apply).
 */
public final class GlideApp {
    /**
     * Not instantiable; static entry points only.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        // The fragment form ties loads to the fragment's lifecycle.
        return Glide.with(fragment);
    }
}
