/*
 * Replaces RxJava's io, computation and new-thread schedulers and RxAndroid's main-thread
 * scheduler with the trampoline scheduler around each test, so scheduled work runs on the test's
 * own thread.
 */
package com.lorvero.hqzl.test.base;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * description: 测试时让RxJava和RxAndroid的调度都在当前线程执行
 */
public class RxJavaRule implements TestRule {

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The hooks go in before the body runs, and the finally block resets both plugin
                // sets even when the test throws, so tests run later in the same JVM get the
                // default schedulers back.
                RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
                RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
                RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
                RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
                try {
                    base.evaluate();
                } finally {
                    RxJavaPlugins.reset();
                    RxAndroidPlugins.reset();
                }
            }
        };
    }
}
