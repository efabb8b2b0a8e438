/*
 * Wraps Glide with two entry points that share one context from LivePullManager. loadImage shows
 * any Glide-loadable model in an ImageView with center-crop, and it uses the placeholder for both
 * the loading state and the error state. It logs each success or failure without changing what
 * Glide displays. cacheImage downloads a URL into Glide's cache without showing it, and it
 * notifies the caller only when the download succeeds.
 */
package com.zalterix.sdk.live.pull.business.lottery.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.pull.LivePullManager
import com.zalterix.sdk.live.pull.business.lottery.LoadCallback
import java.io.File

internal object ImageLoader {
    fun loadImage(imageView: ImageView, url: Any, placeholder: Int) {
        // Memory caching stays on, and DiskCacheStrategy.ALL stores both the source and the
        // transformed image, so repeated avatars are served from cache. IMMEDIATE priority puts
        // these requests ahead of lower-priority Glide work.
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.IMMEDIATE)

        Glide.with(LivePullManager.getContext())
            .load(url)
            .apply(requestOptions)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide continue its default handling, which places the error
                // placeholder into the ImageView; returning true would leave the view unchanged.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    LiveLog.d("cached", "onLoadFailed url $url ${e?.message}")
                    return false
                }

                // Returning false lets Glide set the drawable on the ImageView itself. The logged
                // dataSource shows whether the image came from memory, disk or the network.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    LiveLog.d("cached", "onResourceReady url $url : $dataSource")
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * downloadOnly fetches the original file into Glide's disk cache, so a later loadImage of the
     * same URL can skip the network. The callback is optional and may be null.
     */
    fun cacheImage(url: String, callback: LoadCallback?) {
        Glide.with(LivePullManager.getContext())
            .downloadOnly()
            .load(url)
            .into(object : SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    LiveLog.d("data", "into: onResourceReady: " + url + " ")
                    callback?.onLoaded(url)
                }

                // On failure the callback is never invoked, so a caller waiting for onLoaded
                // receives no signal and must not depend on one.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    LiveLog.d("data", "into: onLoadFailed: " + url + " ")
                }
            })
    }
}
