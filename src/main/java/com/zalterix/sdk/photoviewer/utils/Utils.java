package com.zalterix.sdk.photoviewer.utils;

import java.io.File;
import java.util.Random;

public class Utils {

    private static final Random RANDOM = new Random();

    /** "/a/IMG1.jpg" gives "IMG1". */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as ".nomedia" whole; a name without a dot is
        // returned unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** A number from min to max, both included. */
    public static int getRandom(int min, int max) {
        // max must be at least min. Otherwise, or when max - min + 1 overflows, nextInt gets a
        // bound of zero or less and throws. Example: 3..5 gives nextInt(3) + 3.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
