/*
 * A VideoView that takes a path and attaches playback controls.
 */
package com.zalterix.sdk.photoviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a local or remote video with the standard controls.
 */
public class VideoPreView extends VideoView {

    public VideoPreView(Context context) {
        super(context);
    }

    public VideoPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new MediaController is attached on every call before the path is set; playback itself is
     * not started here.
     */
    public void setPath(String path) {
        setMediaController(new MediaController(getContext()));
        setVideoPath(path);
    }
}
