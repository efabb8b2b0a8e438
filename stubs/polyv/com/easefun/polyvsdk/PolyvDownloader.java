// Stand-in for PolyvDownloader of the Polyv VOD SDK (com.easefun.polyvsdk), which no registry serves.
// start() asks the video server (the app server, system property "app.server") for the video's URL,
// then downloads it on a thread into PolyvSDKClient's folder, reporting progress to the listener on
// the main thread. stop() ends the download (a later start begins again); deleteVideo() removes the file.
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PolyvDownloader {
    private final String vid;
    private final int bitrate;
    private final int fileType;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile IPolyvDownloaderProgressListener listener;
    private volatile Thread thread;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return thread != null;
    }

    public synchronized void start() {
        if (thread != null) return;
        Thread t = new Thread(this::download, "polyv-download-" + vid);
        thread = t;
        t.start();
    }

    public synchronized void stop() {
        thread = null;
    }

    /** Stops the download and deletes the video and any part of it. */
    public boolean deleteVideo() {
        stop();
        File file = file();
        new File(file.getPath() + ".part").delete();
        return file.delete();
    }

    private File file() {
        return PolyvSDKClient.getInstance().getVideoFile(vid, bitrate, fileType);
    }

    private void download() {
        Thread me = Thread.currentThread();
        File file = file();
        File part = new File(file.getPath() + ".part");
        try {
            String base = System.getProperty("app.server", "http://127.0.0.1:18080/");
            HttpURLConnection ask = (HttpURLConnection) new URL(base + "webapp/video/url?vid="
                    + URLEncoder.encode(vid, "UTF-8") + "&bitrate=" + bitrate + "&fileType=" + fileType).openConnection();
            JsonObject answer;
            try (InputStreamReader in = new InputStreamReader(ask.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(in).getAsJsonObject();
            }
            if (!answer.get("success").getAsBoolean()) throw new Exception(answer.get("message").getAsString());
            HttpURLConnection get = (HttpURLConnection) new URL(answer.getAsJsonObject("entity").get("url").getAsString()).openConnection();
            long total = get.getContentLengthLong();
            long current = 0;
            try (InputStream in = get.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (thread != me) return;
                    out.write(buf, 0, n);
                    current += n;
                    final long c = current;
                    post(() -> listener.onDownload(c, total));
                }
            }
            if (!part.renameTo(file)) throw new Exception("cannot write " + file);
            post(() -> listener.onDownloadSuccess());
        } catch (Exception e) {
            part.delete();
            post(() -> listener.onDownloadFail(String.valueOf(e.getMessage())));
        } finally {
            synchronized (this) {
                if (thread == me) thread = null;
            }
        }
    }

    private void post(Runnable call) {
        main.post(() -> {
            if (listener != null) call.run();
        });
    }
}
