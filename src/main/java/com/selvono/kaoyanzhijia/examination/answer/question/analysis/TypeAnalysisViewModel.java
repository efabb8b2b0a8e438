/*
 * Holds one bindable top margin that starts at half the screen height, cut to an int, so a height
 * of 1920 gives 960.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.analysis;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;

public class TypeAnalysisViewModel extends BaseViewModel {
    public ObservableInt topMargin = new ObservableInt((int)(DeviceUtils.getScreenHeight()/2f));

    public TypeAnalysisViewModel(@NonNull Application application) {
        super(application);
    }

}
