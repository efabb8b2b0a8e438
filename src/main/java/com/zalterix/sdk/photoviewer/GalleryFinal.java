/*
 * One process-wide instance holds both the settings from init and the single pending request from
 * open, and picker screens read them through the getters. init must come first, because
 * PhotoSelectActivity fails when no theme is set. open overwrites the previous request, so only
 * the latest request's code and callback are held.
 */
package com.zalterix.sdk.photoviewer;

import android.content.Context;

import com.zalterix.sdk.photoviewer.model.PhotoInfo;

import java.util.List;

/**
 * The photo picker's settings (init) and the pending request: its code, function settings and
 * the callback that receives the picked photos.
 */
public class GalleryFinal {

    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final GalleryFinal INSTANCE = new GalleryFinal();

    private CoreConfig coreConfig;
    private ThemeConfig themeConfig;
    private FunctionConfig functionConfig;
    private OnHanlderResultCallback callback;
    private int requestCode;

    public static GalleryFinal getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ThemeConfig themeConfig, ImageLoader imageLoader) {
        // Each init replaces the core settings and theme outright.
        this.coreConfig = new CoreConfig(context, imageLoader);
        this.themeConfig = themeConfig;
        // A default is filled in only when no request has set one, so an init after open keeps
        // that request's options.
        if (functionConfig == null) {
            functionConfig = new FunctionConfig.Builder().build();
        }
    }

    /** Starts a request: the next result goes to callback with this code. */
    public void open(int requestCode, FunctionConfig functionConfig, OnHanlderResultCallback callback) {
        this.requestCode = requestCode;
        this.functionConfig = functionConfig;
        this.callback = callback;
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public ThemeConfig getGalleryTheme() {
        return themeConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public OnHanlderResultCallback getCallback() {
        return callback;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
