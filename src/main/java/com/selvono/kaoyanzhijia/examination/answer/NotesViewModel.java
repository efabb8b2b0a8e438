/*
 * Saves a note for one question by posting the question id, subject id and text to the server, and
 * signals success on noteEvent.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class NotesViewModel extends BaseViewModel {

    /**
     * Gets true after a successful save; nothing is posted on failure, so observers only ever see
     * true.
     */
    public MutableLiveData<Boolean> noteEvent = new MutableLiveData<>();

    public NotesViewModel(@NonNull Application application) {
        super(application);
    }

    // 添加笔记
    public void addQuestionNote(String content, int questionId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        map.put("content", content);
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).addQuestionNote(AppUtil.httpPostBody(map)),
                new ComSubscriber<Object>(this) {
                    @Override
                    public void _onNext(Object response) {
                        // Confirms the save to the user before the page reacts to noteEvent.
                        showMsg("添加成功");
                        noteEvent.postValue(true);
                    }

                    @Override
                    public void _onError(String msg, int code) {

                    }
                }
        );


    }
}
