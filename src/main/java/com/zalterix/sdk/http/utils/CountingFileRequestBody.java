/*
 * Streams a file as an OkHttp request body in reads of up to 2048 bytes. After each read it
 * reports the running byte count and the file's length to a FileHttpResponseHandler, when one is
 * given.
 */
package com.zalterix.sdk.http.utils;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports the bytes written so far to the handler.
 */
public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final MediaType contentType;
    private final FileHttpResponseHandler handler;

    public CountingFileRequestBody(File file, MediaType contentType, FileHttpResponseHandler handler) {
        this.file = file;
        this.contentType = contentType;
        this.handler = handler;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Taken from the file's current size each call; writeTo reads it once at the start as the
        // progress total.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        long read;
        try (Source source = Okio.source(file)) {
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing after each segment pushes the bytes on before progress is reported, so
                // the count follows what left the buffer; e.g. a 5000-byte file typically reports
                // 2048, 4096, then 5000.
                sink.flush();
                if (handler != null) {
                    handler.sendProgressMessage(written, total);
                }
            }
        }
    }
}
