package com.zalterix.sdk.photoviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager of network photos (PhotoPreviewBrowserAdapter); its listener hears taps on a photo.
 */
public class PhotoBrowseView extends GFViewPager {

    public PhotoBrowseView(Context context) {
        super(context);
    }

    public PhotoBrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hosts implement this interface; nothing in this class calls either method.
     */
    public interface OnPhotoBrowserTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
