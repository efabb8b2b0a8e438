package com.zalterix.sdk.live.lib.span.other;

/** Which occurrences of a unit's text a span covers; units appended by SimplifySpanBuild cover their own text. */
public enum SpecialConvertModeEnum {
    /**
     * ONLY_FIRST is the default in BaseSpecialUnit.
     */
    ONLY_FIRST, ALL
}
