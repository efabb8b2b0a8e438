package com.zalterix.sdk.photoview;

import android.view.View;

/**
 * Listener types of the zoomable image view.
 */
public class PhotoViewAttacher {

    /**
     * Callback for PhotoView single taps, split by whether the tap hit the image.
     */
    public interface OnPhotoTapListener {
        /** x and y are the tap's position within the shown image, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the image. */
        void onOutsidePhotoTap();
    }
}
