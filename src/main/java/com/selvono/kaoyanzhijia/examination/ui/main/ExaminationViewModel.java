/*
 * Loads the current user's profile into an observable field: getHttpUserInfo posts an empty-map
 * body to getUserInfo and stores the parsed result in userInfo for observers to read.
 */
package com.selvono.kaoyanzhijia.examination.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.data.main.UserInfo;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class ExaminationViewModel extends BaseViewModel {

    /**
     * Public so that bound views can observe it; set notifies observers when the stored value
     * changes.
     */
    public ObservableField<UserInfo> userInfo = new ObservableField<>();

    public ExaminationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHttpUserInfo() {
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).
                        getUserInfo(AppUtil.httpPostBody(new HashMap<String, Object>())),
                new ComSubscriber<UserInfo>() {
                    @Override
                    public void _onNext(UserInfo data) {
                        userInfo.set(data);
                    }

                    // Errors are ignored, so userInfo keeps whatever value it held before the
                    // request.
                    @Override
                    public void _onError(String msg, int code) {
                    }
                });
    }


}
