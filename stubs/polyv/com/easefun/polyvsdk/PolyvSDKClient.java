// Stand-in for PolyvSDKClient of the Polyv VOD SDK (com.easefun.polyvsdk), which no registry serves:
// holds the folder downloaded videos go to, which the app sets before it downloads or plays one.
package com.easefun.polyvsdk;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private File downloadDir;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void setDownloadDir(File dir) {
        dir.mkdirs();
        downloadDir = dir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    /** Where the video of this vid, bitrate and file type lies once downloaded. */
    public File getVideoFile(String vid, int bitrate, int fileType) {
        return new File(downloadDir, vid + "_" + bitrate + "_" + fileType);
    }
}
