/*
 * Callback with one method, onClick, which receives the Dialog it concerns.
 */
package com.zalterix.sdk.live.lib.helper

import android.app.Dialog

interface SingleButtonListener {
    fun onClick(dialog: Dialog)
}
