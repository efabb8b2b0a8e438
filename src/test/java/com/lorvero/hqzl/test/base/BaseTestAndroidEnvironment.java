/*
 * Base for Robolectric tests, each run with RoboApp, no manifest and the configured SDK level.
 * Before every test, log output is sent to standard out and the running application is stored for
 * subclasses.
 */
package com.lorvero.hqzl.test.base;

import android.app.Application;
import android.os.Build;

import com.lorvero.hqzl.test.RoboApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * description: 基于robolectric框架的基类
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoboApp.class,
        manifest = Config.NONE,
        sdk = Build.VERSION_CODES.VANILLA_ICE_CREAM)
public class BaseTestAndroidEnvironment {

    private Application mApplication;

    public Application getApplication() {
        return mApplication;
    }

    /**
     * JUnit applies a rule only if its field is public.
     */
    @Rule
    public RxJavaRule mRxJavaRule = new RxJavaRule();

    @Before
    public void setup(){
        ShadowLog.stream = System.out;
        mApplication = RuntimeEnvironment.application;
    }
}
