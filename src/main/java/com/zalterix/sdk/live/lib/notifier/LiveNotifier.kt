/*
 * Shows a system notification for incoming content while the app is in the background, and clears
 * all of them when the app starts. init must run first: it stores the NotificationManager that
 * later calls use and subscribes to EventAppStart, so reset runs on a background thread.
 * sendNotification builds each notification with the configured or app icons, a cached and scaled
 * large icon, sound, vibration and a tap intent to NotificationActivity. Each notification gets a
 * fresh ID, so earlier ones stay visible.
 */
package com.zalterix.sdk.live.lib.notifier

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalterix.sdk.live.lib.LiveLibManager
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.eventbus.util.EventAppStart
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.ui.activity.LiveActivityStack
import com.zalterix.sdk.live.lib.ui.notifier.NotificationActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Notifier封装
 */

object LiveNotifier {
    private var CHANNEL_ID = "YXT_LIVE_CHANNEL_ID"
    private var CHANNEL_NAME = "YXT_LIVE_CHANNEL_NAME"
    private var largeIconBitmap: Bitmap? = null
    /**
     * Resource IDs set by callers; a value of zero or below means the app's own icon is used
     * instead.
     */
    var smallIconID = -1
    var largeIconID = -1
    private var notificationManager: NotificationManager? = null
    private var packageName: String? = null
    /**
     * Serves both as the notification ID and as the PendingIntent request code, and goes up by one
     * after each post.
     */
    private var notifyID = 1010
    private val TAG = LiveNotifier::class.java.simpleName
    fun init(appContext: Context) {
        notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        packageName = appContext.applicationInfo.packageName
        EventDelegate.register(object : Any() {
            @Subscribe(threadMode = ThreadMode.BACKGROUND)
            fun onEvent(event: EventAppStart) {
                reset()
            }
        })
    }

    fun reset() {
        LiveLog.d("message", "notify cancel")
        notificationManager?.cancelAll()
    }

    /**
     * Called only on Android O and later, where a channel is required; creating it again with the
     * same ID on each send does not add a second channel.
     */
    private fun CreateNotificationChannel(notificationManager: NotificationManager?) {
        if (null == notificationManager) {
            return
        }
        val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Decodes and scales the icon once, then returns the cached bitmap, so changing largeIconID
     * after the first send has no effect.
     */
    private fun getLargeIconBitmap(appContext: Context): Bitmap {
        val cached = largeIconBitmap
        if (cached != null) {
            return cached
        }
        var imageID = largeIconID
        if (imageID <= 0) {
            imageID = appContext.applicationInfo.icon
        }
        // decodeResource returns null for resources that are not bitmaps, such as vector
        // drawables, which are then drawn into a new bitmap instead.
        val icon = BitmapFactory.decodeResource(appContext.resources, imageID) ?: drawableToBitmap(appContext, imageID)
        // Scale the icon down to 60% of the system's large icon size
        val width: Double = appContext.resources?.getDimensionPixelOffset(android.R.dimen.notification_large_icon_width)!! * 0.6
        val height: Double = appContext.resources?.getDimension(android.R.dimen.notification_large_icon_height)!! * 0.6
        // The width comes from getDimensionPixelOffset in whole pixels and the height from
        // getDimension as a float; a 64 px dimension gives 64 * 0.6 = 38.4, truncated to 38.
        largeIconBitmap = Bitmap.createScaledBitmap(icon, width.toInt(), height.toInt(), false)
        return largeIconBitmap!!
    }

    private fun drawableToBitmap(appContext: Context, imageID: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(appContext, imageID)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds match the bitmap's intrinsic size, so the drawable fills it completely.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 发送通知
     */
    fun sendNotification(data: NotifierInfo) {
        val context = LiveLibManager.getContext()
        // Posts only while the app is in the background; in the foreground, or before a context
        // exists, the call does nothing.
        if (LiveActivityStack.isBackground && null != context) {
            LiveLog.d("message", "sendNotification begin")
            try {
                val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CreateNotificationChannel(notificationManager)
                    NotificationCompat.Builder(context, CHANNEL_ID)
                } else {
                    NotificationCompat.Builder(context)
                }
                builder.setWhen(System.currentTimeMillis()).setAutoCancel(true)
                        .setSmallIcon(if (smallIconID > 0) smallIconID else context.applicationInfo.icon)
                        .setLargeIcon(getLargeIconBitmap(context))
                        .setVibrate(longArrayOf(0, 180, 80, 120))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentTitle(data.title)
                        .setTicker(data.content)
                        .setContentText(data.content)
                val intent = Intent(context, NotificationActivity::class.java)
                // FLAG_IMMUTABLE is added from API 23 on; FLAG_UPDATE_CURRENT updates an existing
                // PendingIntent if a request code repeats.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                builder.setContentIntent(PendingIntent.getActivity(context, notifyID, intent, flags))
                val notification = builder.build()
                notificationManager?.notify(notifyID, notification)
                notifyID++
            } catch (e: Exception) {
                // Any failure while building, such as a missing icon resource hitting the non-null
                // assertions, is logged, and that notification is skipped.
                LiveLog.e(TAG, e)
            }
        }
    }

    data class NotifierInfo(var title: String, var content: String)
}
