// Stand-in for toolsfinal's StringUtils (cn.finalteam.toolsfinal, repackaged as com.finalteam).
package com.finalteam.toolsfinal;

public class StringUtils {

    /** True for null, "" and text of only whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
