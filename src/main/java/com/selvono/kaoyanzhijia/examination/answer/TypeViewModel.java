/*
 * Sends the request that marks one question's analysis as finished. questionParse wraps the
 * question id in a POST body and subscribes the HttpService call through RxBindManager. Both
 * callbacks are empty, so nothing in this view model changes on success or failure.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;
import java.util.Map;

public class TypeViewModel extends BaseViewModel {


    public TypeViewModel(Application application) {
        super(application);
    }

    /**
     * 题目解析完成
     */
    public void questionParse(int qstId) {
        // The body carries only questionId, with no subject id, unlike the exam-info query.
        Map<String, Object> parm = new HashMap<>();
        parm.put("questionId", qstId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .questionParse(AppUtil.httpPostBody(parm)), new ComSubscriber<Object>(this) {
            @Override
            public void _onNext(Object o) {

            }

            @Override
            public void _onError(String message, int code) {

            }
        });
    }

}
