// Stand-in for PolyvVideoView of the Polyv VOD SDK (com.easefun.polyvsdk), which no registry serves.
// A plain View that plays nothing: setVid finds the downloaded file and reports it prepared (or an
// error when it is missing), and start() reports the playback completed.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.PolyvSDKClient;

public class PolyvVideoView extends View {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(String reason);
    }

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private boolean prepared;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    /** Opens the local video of this vid, bitrate and file type. */
    public void setVid(String vid, int bitrate, int fileType) {
        prepared = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate, fileType).isFile();
        post(() -> {
            if (prepared && preparedListener != null) preparedListener.onPrepared();
            if (!prepared && errorListener != null) errorListener.onError("video not downloaded: " + vid);
        });
    }

    public void start() {
        if (prepared) post(() -> {
            if (completionListener != null) completionListener.onCompletion();
        });
    }
}
