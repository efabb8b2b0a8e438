/*
 * Adds no state or behaviour of its own; it only passes the application to BaseViewModel.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;

import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;

public class DebugViewModel extends BaseViewModel {

    public DebugViewModel(Application application) {
        super(application);
    }
}
