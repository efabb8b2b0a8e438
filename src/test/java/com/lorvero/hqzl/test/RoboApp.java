/*
 * Bare application class named in the Robolectric test configuration as the app to start.
 */
package com.lorvero.hqzl.test;

import android.app.Application;

/**
 * description: Application作为TestApplication用
 */

public class RoboApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
