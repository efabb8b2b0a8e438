package com.zalterix.sdk.photoviewer;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where taken photos go (the app's external Pictures folder), the grid animation (none) and the
 * image loader.
 */
public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;

    public CoreConfig(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public File getTakePhotoFolder() {
        // getExternalFilesDir returns null when shared storage is unavailable; photos then go to
        // Pictures under the internal files dir.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    public int getAnimation() {
        // 0 means no grid animation.
        return 0;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
