package com.zalterix.autosize.internal;

/**
 * A screen that sets its own design size for AutoSizeCompat.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
