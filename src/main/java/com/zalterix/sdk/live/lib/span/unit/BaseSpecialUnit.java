/*
 * Holds a unit's text with a placement that defaults to BOTTOM and a convert mode that defaults to
 * ONLY_FIRST. Both are protected so subclasses can set them.
 */
package com.zalterix.sdk.live.lib.span.unit;

import com.zalterix.sdk.live.lib.span.other.SpecialConvertModeEnum;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;

/** A piece of text (or an image's placeholder text) that SimplifySpanBuild styles. */
public class BaseSpecialUnit {
    /**
     * Final, so a unit's text is fixed at construction.
     */
    protected final String text;
    protected SpecialGravityEnum gravity = SpecialGravityEnum.BOTTOM;
    protected SpecialConvertModeEnum convertMode = SpecialConvertModeEnum.ONLY_FIRST;

    public BaseSpecialUnit(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public SpecialGravityEnum getGravity() {
        return gravity;
    }
}
