/*
 * Runs work off the caller in two ways: on a bounded background thread pool, or on the Android
 * main looper for UI updates such as HttpUtil's download callbacks.
 */
package com.zalterix.sdk.upgrade;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类
 */
public class ThreadUtils {

    private static int CORE_POOL_SIZE = 4;
    private static int MAX_POOL_SIZE = 8;
    private static int KEEP_ALIVE_TIME = 30;
    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(64);
    /**
     * Extra threads beyond the four core ones start only once the 64-slot queue is full. With
     * ThreadPoolExecutor's default policy, execute throws RejectedExecutionException when eight
     * threads are busy and the queue is full.
     */
    private static ThreadPoolExecutor threadpool = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            workQueue);

    static {
        // Lets even the core threads exit after 30 idle seconds, so an idle pool holds no threads.
        threadpool.allowCoreThreadTimeOut(true);
    }

    private ThreadUtils() {
    }

    public static void run(Runnable runnable) {
        threadpool.execute(runnable);
    }


    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程运行一段Runnable
     *
     * @param runnable 此Runnable保证在主线程中运行
     */
    public static void runOnUIThread(Runnable runnable) {
        if (uiHandler == null) {
            return;
        }
        // Decides by thread name. Code already on a thread named main runs inline and
        // synchronously, without the exception guard that ReleaseRunnable adds to posted work.
        if ("main".equals(Thread.currentThread().getName())) {
            runnable.run();
        } else {
            uiHandler.post(new ReleaseRunnable(runnable));
        }
    }

    private static class ReleaseRunnable implements Runnable {
        private Runnable mRunnable;

        /**
         * 把原来的Runnable作为成员变量保存起来
         */
        private ReleaseRunnable(Runnable r) {

            mRunnable = r;
        }

        @Override
        public void run() {
            if (mRunnable != null) {
                try {
                    mRunnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
