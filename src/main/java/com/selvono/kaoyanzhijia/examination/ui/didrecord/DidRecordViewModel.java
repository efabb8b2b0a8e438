/*
 * Asks the server whether a paper may be attempted again and publishes the answer through
 * verifyPaperTimeEvent for the fragment to observe. A server error or a false result posts false,
 * and only the false result also shows a message; a true result posts true.
 */
package com.selvono.kaoyanzhijia.examination.ui.didrecord;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class DidRecordViewModel extends BaseViewModel {

    /**
     * Written with postValue, which delivers on the main thread, so the request callbacks may run
     * on any thread.
     */
    public MutableLiveData<Boolean> verifyPaperTimeEvent = new MutableLiveData<>();

    public DidRecordViewModel(Application application) {
        super(application);
    }

    /**
     * 验证是否有权限 重做试卷
     */
    public void verifyPaperTime(int paperId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperId", paperId);

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).verifyPaperTime(AppUtil.httpPostBody(map)),
                new ComSubscriber<Boolean>(this) {
                    @Override
                    public void _onError(String message, int code) {
                        // Errors post false without a message of their own here, so the observer
                        // takes no action.
                        verifyPaperTimeEvent.postValue(false);
                    }

                    @Override
                    public void _onNext(Boolean data) {
                        if (data) {
                            verifyPaperTimeEvent.postValue(true);
                        } else {
                            verifyPaperTimeEvent.postValue(false);
                            showMsg("您的做题次数已用完");
                        }
                    }
                });
    }
}
