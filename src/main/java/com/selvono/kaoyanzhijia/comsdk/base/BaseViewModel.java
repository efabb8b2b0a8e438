/*
 * Base view model that reports UI actions as BaseActionEvent objects on a single LiveData the view
 * observes. The actions are a toast and showing or hiding a loading dialog. Each public method
 * builds an event of its type and hands it to send, which chooses the delivery call from the
 * calling thread.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {

    private MutableLiveData<BaseActionEvent> actionLiveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return actionLiveData;
    }

    @Override
    public void showMsg(int msgId) {
        // Resolves the string id through the Application's resources, then follows the text path.
        showMsg(getApplication().getString(msgId));
    }

    @Override
    public void showMsg(String msg) {
        BaseActionEvent action = new BaseActionEvent(BaseActionEvent.SHOW_TOAST);
        action.setMessage(msg);
        // setValue only on the main thread; from another thread the event is posted to it.
        send(action);
    }

    @Override
    public void showLoading() {
        BaseActionEvent action = new BaseActionEvent(BaseActionEvent.SHOW_LOADING_DIALOG);
        send(action);
    }

    @Override
    public void hideLoading() {
        BaseActionEvent action = new BaseActionEvent(BaseActionEvent.DISMISS_LOADING_DIALOG);
        send(action);
    }

    /**
     * postValue delivers later on the main thread, and if several posts arrive before delivery,
     * observers see only the last one.
     */
    private void send(BaseActionEvent action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            actionLiveData.setValue(action);
        } else {
            actionLiveData.postValue(action);
        }
    }

}
