/*
 * Each setter returns the badge so calls chain. A boolean flag marks a size as dp or sp rather
 * than pixels.
 */
package com.zalterix.sdk.badgeview;

import android.view.View;

/**
 * A number badge drawn over a target view.
 */
public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View targetView);
}
