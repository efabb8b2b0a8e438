package com.selvono.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selvono.amodule.MainServiceImpl;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;

/**
 * The app's Application: keeps the instance for code without a Context, registers the main
 * module's service for the exam module, starts the exam module and feeds ActivityStack from the
 * activity lifecycle.
 */
public class DemoApplication extends Application {
    /**
     * Nickname of the logged-in user, set by the "my" tab when the profile arrives.
     */
    public static String nikeName;

    private static DemoApplication instance;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ServiceFactory.getInstance().setMainService(new MainServiceImpl());
        ExamManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
