// Stand-in for the download progress listener of the Polyv VOD SDK (com.easefun.polyvsdk), which no
// registry serves. Called on the main thread.
package com.easefun.polyvsdk;

public interface IPolyvDownloaderProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(String reason);
}
