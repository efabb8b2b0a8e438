/*
 * Asks the system media scanner to index files over one connection. scanFile scans at once when
 * connected, otherwise connects and leaves the scan to onMediaScannerConnected. The connection
 * stays open until unScanFile closes it.
 */
package com.zalterix.sdk.photoviewer.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the media store about a new file, so the gallery lists it.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private String path;
    private String mimeType;

    public MediaScanner(Context context) {
        connection = new MediaScannerConnection(context, this);
    }

    public void scanFile(String path, String mimeType) {
        // Stored for onMediaScannerConnected; a call made before the connection is up replaces the
        // pending file.
        this.path = path;
        this.mimeType = mimeType;
        if (connection.isConnected()) {
            connection.scanFile(path, mimeType);
        } else {
            connection.connect();
        }
    }

    public void unScanFile() {
        if (connection.isConnected()) {
            connection.disconnect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        if (path != null) {
            connection.scanFile(path, mimeType);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
