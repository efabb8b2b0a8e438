/*
 * Contract for view models that publish toast and loading events through a LiveData the view
 * observes.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

import androidx.lifecycle.MutableLiveData;

public interface IBaseViewModel {

    MutableLiveData<BaseActionEvent> getActionLiveData();

    void showMsg(int msgId);

    void showMsg(String msg);

    void showLoading();

    void hideLoading();

}
