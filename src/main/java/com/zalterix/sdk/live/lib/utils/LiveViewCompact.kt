/*
 * Loads a drawable by resource id, using the two-argument overload with a null theme on API 21+
 * and the one-argument form below that.
 */
package com.zalterix.sdk.live.lib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

object LiveViewCompact {
    fun getDrawable(context: Context, resId: Int): Drawable {
        return if (Build.VERSION.SDK_INT < 21) {
            context.resources.getDrawable(resId)
        } else {
            context.resources.getDrawable(resId, null)
        }
    }
}
