package com.zalterix.autosize.internal;

/**
 * An activity that sets its own design size: the screen is treated as getSizeInDp() dp wide
 * (isBaseOnWidth) or high.
 */
public interface CustomAdapt {

    /**
     * true measures the design size across the width, false down the height.
     */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
