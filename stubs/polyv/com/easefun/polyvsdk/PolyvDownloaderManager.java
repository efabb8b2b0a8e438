// Stand-in for PolyvDownloaderManager of the Polyv VOD SDK (com.easefun.polyvsdk), which no registry
// serves: one downloader per vid, bitrate and file type, kept until cleared.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = vid + "_" + bitrate + "_" + fileType;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Stops and forgets the downloader; the caller deletes its video through the returned one. */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = getPolyvDownloader(vid, bitrate, fileType);
        DOWNLOADERS.remove(vid + "_" + bitrate + "_" + fileType);
        downloader.stop();
        return downloader;
    }
}
