/*
 * Queues background work on one shared fixed pool of four threads, obtained through getInstance. A
 * Job is run on a pool thread and its onPostRun is then posted to the UI thread through
 * UiThreadHelper, while a plain Runnable is just queued.
 */
package com.zalterix.sdk.live.lib.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 自定义线程池
 */
public class DataThreadPool {
    protected static final String TAG = DataThreadPool.class.getSimpleName();
    //线程池
    private ExecutorService threadPoolExecutor;

    private DataThreadPool() {
        //定义一个普通线程池
        threadPoolExecutor = Executors.newFixedThreadPool(4);
    }

    /**
     * 获取单例引用
     */
    public static DataThreadPool getInstance() {
        return HOLDER.INSTANCE;
    }

    private static class HOLDER {
        private static final DataThreadPool INSTANCE = new DataThreadPool();
    }

    /**
     * 提交任务，执行完成后在UI线程回调onPostRun
     */
    public void submit(final Job job) {
        //使用java8 lambda语法糖
        submitTask(() -> {
            job.run();
            // Posted only after run() returns normally; if run() throws, onPostRun is never
            // called.
            UiThreadHelper.post(() -> job.onPostRun());
        });
    }

    /**
     * 提交任务
     */
    public void submit(Runnable runnable){
        submitTask(runnable);
    }

    /**
     * 通过线程池提交任务
     *
     * @param runnable runnable对象
     */
    private synchronized void submitTask(Runnable runnable) {
        threadPoolExecutor.submit(runnable);
    }
}
