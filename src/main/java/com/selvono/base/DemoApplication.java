package com.selvono.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selvono.amodule.MainServiceImpl;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.utils.Address;
import com.zalterix.autosize.AutoSizeCompat;
import com.zalterix.autosize.internal.CustomAdapt;
import com.zalterix.sdk.live.lib.LiveUrlOption;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.LivePullOptions;
import com.zalterix.sdk.log.LogUtils;
import com.zalterix.sdk.log.callback.OnAppCrashListener;

/**
 * The app's Application: keeps the instance for code without a Context, registers the main
 * module's service for the exam module, starts the exam module, the live-room SDK and the log SDK, feeds
 * ActivityStack from the activity lifecycle and gives screens that are not a CustomAdapt the system's density.
 */
public class DemoApplication extends Application {
    /**
     * Nickname of the logged-in user, set by the "my" tab when the profile arrives.
     */
    public static String nikeName;

    /**
     * Set first thing in onCreate; anything running before that sees null.
     */
    private static DemoApplication instance;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before ExamManager.init, so the service is in place when the exam module
        // starts.
        ServiceFactory.getInstance().setMainService(new MainServiceImpl());
        ExamManager.getInstance().init(this);
        // The live rooms' APIs (live, component, and the two qida roots) are the live/ path of the
        // app server (the "app.server" setting, as read by Address).
        LivePullOptions livePullOptions = new LivePullOptions();
        LiveUrlOption liveUrlOption = new LiveUrlOption();
        String liveRoot = System.getProperty("app.server", "http://127.0.0.1:18080/") + "live/";
        liveUrlOption.setLiveRootUrl(liveRoot);
        liveUrlOption.setComponentRootUrl(liveRoot);
        liveUrlOption.setQidaLiveRootUrl(liveRoot);
        liveUrlOption.setQidaCentreRootUrl(liveRoot);
        livePullOptions.setLiveUrlOption(liveUrlOption);
        LivePullManager.init(this, livePullOptions);
        // The log SDK (no crash reports): its entries go to the app server, with the identity a
        // live room hands on.
        LogUtils.getInstance().initApplication(this, false, 0, 0, false, (OnAppCrashListener) null);
        LogUtils.getInstance().setDomain(Address.HOST);
        // Each log entity the live SDK produces is handed to the log SDK.
        LogUploader.setInitListener(LogUtils.getInstance()::setLogEntity);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
                // Activity.onCreate fires this callback before the subclass inflates its layout.
                // Running the density reset here means the layout is built with the right metrics,
                // ahead of the first resume.
                onActivityResumed(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Without this removal, getLastActivity could return a finished screen.
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The live SDK's CustomAdapt screens rescale the display metrics that all screens share.
                if (!(activity instanceof CustomAdapt)) AutoSizeCompat.cancelAdapt(activity.getResources());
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
