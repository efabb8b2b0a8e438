// Stand-in for toolsfinal's io.FileUtils (cn.finalteam.toolsfinal, repackaged as com.finalteam).
package com.finalteam.toolsfinal.io;

import java.io.File;

public class FileUtils {

    /** True when the folder exists afterwards. */
    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
