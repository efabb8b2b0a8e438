/*
 * Shared executors created once with the object: one serial disk thread, two three-thread pools,
 * and a main-thread executor that posts to a Handler.
 */
package com.zalterix.sdk.live.lib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 *
 */
object AppExecutors {

    /**
     * A single thread runs disk tasks one at a time, in submission order.
     */
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    private val networkIO: Executor = Executors.newFixedThreadPool(3)

    private val workIO: Executor = Executors.newFixedThreadPool(3)

    private val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun workIO(): Executor = workIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // The command is posted to the main looper's queue, so it runs later even when execute
            // is called from the main thread.
            mainThreadHandler.post(command)
        }
    }
}
