// Stand-in for toolsfinal's io.FilenameUtils (cn.finalteam.toolsfinal, repackaged as com.finalteam).
package com.finalteam.toolsfinal.io;

public class FilenameUtils {

    /** "a/b.jpg" gives "jpg"; a name without a dot gives "". */
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int dot = filename.lastIndexOf('.');
        int sep = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return dot > sep ? filename.substring(dot + 1) : "";
    }
}
