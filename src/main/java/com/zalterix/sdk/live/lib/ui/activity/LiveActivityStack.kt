/*
 * Tracks the app's activities through lifecycle callbacks that init registers, keeping weak
 * references in creation order plus a count of started activities. The created and destroyed
 * callbacks add and remove entries, and the list going from empty to non-empty (or back) posts app
 * create or destroy events. The started and stopped callbacks move the count, posting app start on
 * 0→1 and app stop on 1→0, and isBackground reads that count. Before each lookup, entries whose
 * activities were garbage collected are drained from the reference queue.
 */
package com.zalterix.sdk.live.lib.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.eventbus.util.EventAppCreate
import com.zalterix.sdk.live.lib.eventbus.util.EventAppDestroy
import com.zalterix.sdk.live.lib.eventbus.util.EventAppStart
import com.zalterix.sdk.live.lib.eventbus.util.EventAppStop
import com.zalterix.sdk.live.lib.log.LiveLog
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

object LiveActivityStack {
    /**
     * Entries are kept in the order they were added, so the last entry is the most recently
     * created activity still tracked, which getTopActivity reads.
     */
    private val mActivities = ArrayList<WeakReference<Activity>>()
    /**
     * Every reference placed in mActivities is registered with this queue, so collected activities
     * show up here for cleanCache to purge.
     */
    private val mReleaseQueue = ReferenceQueue<Activity>()
    //默认情况下 应用在后台
    private var mLiveCounts = 0
    /**
     * This is replaced on each start and never cleared on stop, so currentActivity can return an
     * activity that has already stopped, until it is collected.
     */
    private var mCurrentActivity: WeakReference<Activity>? = null

    /**
     * This is true whenever the count is zero or below, so the app reads as background before any
     * activity has started.
     */
    val isBackground: Boolean
        get() = mLiveCounts <= 0

    /**
     * 注册生命周期回调
     */
    fun init(application: Application?) {
        // With a null application nothing is registered, and no tracking or app events ever
        // happen.
        if (application == null) return

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onCreated")
                add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onStarted")
                mCurrentActivity = WeakReference(activity)
                addLive()
            }

            override fun onActivityResumed(activity: Activity) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onResumed")
            }

            override fun onActivityPaused(activity: Activity) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onStoped")
                subLive()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onSave")
            }

            override fun onActivityDestroyed(activity: Activity) {
                LiveLog.d("activity", activity.javaClass.simpleName + " onDestroyed")
                remove(activity)
            }
        })
    }

    /**
     * 清除引用
     */
    private fun cleanCache() {
        synchronized(LiveActivityStack::class.java) {
            // poll returns null once the queue is empty, so the loop drains everything queued; the
            // remove matches by identity because WeakReference does not override equals.
            var ref: WeakReference<*>? = mReleaseQueue.poll() as? WeakReference<*>
            while (ref != null) {
                mActivities.remove(ref)
                ref = mReleaseQueue.poll() as? WeakReference<*>
            }
        }
    }

    //判断 Activity 是否存在, 避免重复添加引用
    private fun isExit(activity: Activity): Boolean {
        cleanCache()
        synchronized(LiveActivityStack::class.java) {
            for (ref in mActivities) {
                if (activity === ref.get()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 添加Activity
     */
    internal fun add(activity: Activity) {
        cleanCache()
        // This check runs before the new entry is added, so only the first tracked activity
        // triggers EventAppCreate.
        if (mActivities.isEmpty()) {
            val baseEvent = EventAppCreate()
            EventDelegate.sendEventMsg(baseEvent)
        }
        //同步添加
        synchronized(LiveActivityStack::class.java) {
            // A repeated created callback for the same instance adds no second entry; isExit takes
            // this same lock again, which monitors allow.
            if (!isExit(activity)) {
                val ref = WeakReference(activity, mReleaseQueue)
                mActivities.add(ref)
            }
        }
    }

    /**
     * 移除Activity
     */
    internal fun remove(activity: Activity) {
        cleanCache()
        //同步删除
        synchronized(LiveActivityStack::class.java) {
            val len = mActivities.size
            for (i in 0 until len) {
                val ref = mActivities[i]
                // Activities are compared by identity, and the loop breaks right after removing so
                // it never indexes past the shortened list.
                if (activity === ref.get()) {
                    mActivities.remove(ref)
                    break
                }
            }
        }
        // This runs after the last tracked activity is removed; it also fires if the list was
        // already empty and the activity was not in it.
        if (mActivities.isEmpty()) {
            val baseEvent = EventAppDestroy()
            EventDelegate.sendEventMsg(baseEvent)
        }
    }

    /**
     * 应用进入前台
     */
    internal fun addLive() {
        // Switching from A to B starts B before A stops, so the count goes 1→2→1 and no stop or
        // start event is posted; only a final 1→0 posts stop.
        if (mLiveCounts == 0) {
            val appStart = EventAppStart()
            EventDelegate.sendEventMsg(appStart)
        }
        mLiveCounts++
    }

    /**
     * 应用进入后台
     */
    internal fun subLive() {
        if (mLiveCounts == 1) {
            val appStop = EventAppStop()
            EventDelegate.sendEventMsg(appStop)
        }
        mLiveCounts--
    }


    /**
     * 获取栈顶Activity
     */
    fun getTopActivity(): Activity? {
        cleanCache()
        var activity: Activity? = null
        if (mActivities.isNotEmpty()) {
            // The last entry may already be collected but not yet queued, in which case this
            // returns null even though older activities remain.
            activity = mActivities[mActivities.size - 1].get()
        }
        return activity
    }


    /**
     * 获取当前显示Activity
     */
    val currentActivity: Activity?
        get() = mCurrentActivity?.get()

}
