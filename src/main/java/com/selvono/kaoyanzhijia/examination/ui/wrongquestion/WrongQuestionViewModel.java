/*
 * Deletes a single wrong question by id for screens that use this view model. deleteRecordById
 * posts the question id, and on success it sets delQuestionByIdEvent and shows a success message.
 * On error it shows the server's message and leaves the event untouched.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class WrongQuestionViewModel extends BaseViewModel {
    /**
     * postValue lets this be set from whatever thread the subscriber runs on. This class only ever
     * posts true, once per successful deletion.
     */
    public MutableLiveData<Boolean> delQuestionByIdEvent = new MutableLiveData<>();

    public WrongQuestionViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteRecordById(int questionId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).delQuestionById(AppUtil.httpPostBody(hashMap)), new ComSubscriber<Object>(this) {
            @Override
            public void _onError(String message, int code) {
                showMsg(message);
            }

            @Override
            public void _onNext(Object o) {
                delQuestionByIdEvent.postValue(true);
                showMsg("删除成功");

            }
        });
    }
}
