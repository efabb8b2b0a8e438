/*
 * Callback interface that is notified with a URL once its load completes.
 */
package com.zalterix.sdk.live.pull.business.lottery

interface LoadCallback {
    fun onLoaded(url: String)
}
