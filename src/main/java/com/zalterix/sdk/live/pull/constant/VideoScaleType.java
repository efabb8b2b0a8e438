/*
 * Defines the scale modes offered to callers and maps each one, with the orientation, to the
 * player's display mode number.
 */
package com.zalterix.sdk.live.pull.constant;

/**
 * 外部使用的视频模式
 */

public class VideoScaleType {
    public static final int DEFAULT = 0;
    public static final int CENTER_CROP = 1;
    public static final int CENTER_INSIDE = 2;
    public static final int FIT_XY = 3;

    // 将外部视频模式转换为播放器的显示模式值
    public static int getBDVideoMode(int scaleType, boolean portraitStyle) {
        // Unknown scale types match no case and keep this starting value, the same result as
        // CENTER_CROP; for example getBDVideoMode(7, false) returns 2.
        int bdVideoMode = 2;
        switch (scaleType) {
            case DEFAULT:
                // DEFAULT depends on orientation: portrait keeps 2, while landscape gets 1, the
                // same value as CENTER_INSIDE.
                if (!portraitStyle) {
                    bdVideoMode = 1;
                }
                break;
            case CENTER_CROP:
                bdVideoMode = 2;
                break;
            case CENTER_INSIDE:
                bdVideoMode = 1;
                break;
            case FIT_XY:
                bdVideoMode = 3;
                break;
        }
        return bdVideoMode;
    }
}
