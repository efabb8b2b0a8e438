/*
 * Exposes one bindable top margin set at construction to half the screen height as an int, for
 * example 960 on a 1920 screen.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.cloze;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;

public class TypeClozeViewModel extends BaseViewModel {
    public ObservableInt topMargin = new ObservableInt((int)(DeviceUtils.getScreenHeight()/2f));

    public TypeClozeViewModel(@NonNull Application application) {
        super(application);
    }

}
