package com.zalterix.sdk.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Crops the source image into the output file (UCropActivity) and answers with REQUEST_CROP:
 * RESULT_OK and getOutput, or RESULT_ERROR and getError. With an aspect ratio the largest centred
 * part of that ratio is kept; without one the whole image is written.
 */
public class UCrop {

    /**
     * Callers match this request code in onActivityResult.
     */
    public static final int REQUEST_CROP = 69;
    /**
     * Kept distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so an error is never taken for
     * success.
     */
    public static final int RESULT_ERROR = 96;
    /**
     * These keys are read back by UCropActivity; renaming one breaks the hand-off.
     */
    static final String EXTRA_INPUT = "ucrop.InputUri";
    static final String EXTRA_OUTPUT = "ucrop.OutputUri";
    static final String EXTRA_ERROR = "ucrop.Error";
    static final String EXTRA_RATIO_X = "ucrop.AspectRatioX";
    static final String EXTRA_RATIO_Y = "ucrop.AspectRatioY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtra("ucrop.FreeStyleCrop", options.freeStyleCrop);
        return this;
    }

    /**
     * Both values must be greater than 0 to take effect. Otherwise UCropActivity writes the whole
     * image uncropped.
     */
    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_RATIO_X, x);
        intent.putExtra(EXTRA_RATIO_Y, y);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Returns null when the result carries no output extra, as in an error result.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Crop screen settings; this cropper has no controls, so only free-style is kept. */
    public static class Options {
        boolean freeStyleCrop;

        /**
         * Accepted and ignored so existing callers keep compiling.
         */
        public void setHideBottomControls(boolean hide) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setImageToCropBoundsAnimDuration(int duration) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCrop = enabled;
        }
    }
}
