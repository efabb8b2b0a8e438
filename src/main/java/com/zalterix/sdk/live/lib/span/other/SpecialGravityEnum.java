package com.zalterix.sdk.live.lib.span.other;

/** Vertical placement of a special unit in its line. */
public enum SpecialGravityEnum {
    /**
     * BOTTOM is the default; for images, SimplifySpanBuild aligns TOP and CENTER to the baseline.
     */
    TOP, CENTER, BOTTOM
}
