/*
 * Stores Serializable values on disk with Java serialization, one file per key under a fixed
 * subfolder of the app's cache dir. File names are the key's MD5 digest in hex, so any key maps to
 * a 32-character name of hex digits. Read and write errors are logged and swallowed: put then
 * stores nothing and getAsObject returns null.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A small file cache: each key's Serializable value is one file under the context's cache dir.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // mkdirs creates the folder when missing; its result is ignored, so a folder that cannot
        // be made surfaces later as a logged put error.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        // Each call builds a new instance over the same folder; instances share only the files.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            android.util.Log.e("ACache", "put " + key, e);
        }
    }

    /** The value stored under key, or null when there is none or it cannot be read. */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            android.util.Log.e("ACache", "get " + key, e);
            return null;
        }
    }

    private File file(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x zero-pads the 128-bit digest to 32 hex digits, and the signum 1 passed to
            // BigInteger keeps digests whose top bit is set positive.
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
