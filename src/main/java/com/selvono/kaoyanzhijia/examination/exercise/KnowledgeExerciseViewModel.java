/*
 * Loads the knowledge point list and assembles a practice paper for a point through HTTP POST
 * calls carrying the subject id from ExamInfoHolder. Results reach the fragment through two
 * LiveData events, while hasData and status are observable fields for data binding. Only a
 * non-empty point list is posted; a null, empty or failed result changes just hasData and status.
 */
package com.selvono.kaoyanzhijia.examination.exercise;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;
import java.util.List;

public class KnowledgeExerciseViewModel extends BaseViewModel {

    /**
     * Package-private so the fragment in this package can observe it.
     */
    MutableLiveData<List<KnowledgeResponse>> knowledgeEvent = new MutableLiveData<>();
    MutableLiveData<Integer> toAssemblePaperEvent = new MutableLiveData<>();

    public ObservableBoolean hasData = new ObservableBoolean(true);
    /**
     * Starts at 243, the same value set when the list comes back empty; a failed load sets 244.
     */
    public ObservableInt status = new ObservableInt(243);

    public KnowledgeExerciseViewModel(Application application) {
        super(application);
    }

    /**
     * 查询知识点列表
     */
    public void questionPointList() {
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        // The params map is turned into a POST body by AppUtil.httpPostBody and the call is
        // subscribed through RxBindManager with this view model passed to the subscriber.
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).questionPointList(AppUtil.httpPostBody(params)), new ComSubscriber<List<KnowledgeResponse>>(this) {
            @Override
            public void _onError(String msg, int code) {
                status.set(244);
                hasData.set(false);
            }
            
            @Override
            public void _onNext(List<KnowledgeResponse> knowledgeResponses) {
                hasData.set(knowledgeResponses != null && !knowledgeResponses.isEmpty());
                // An empty list gives hasData false and status 243 and posts nothing, so the
                // provider keeps whatever list it already held.
                if (knowledgeResponses == null || knowledgeResponses.isEmpty()) {
                    status.set(243);
                } else {
                    // postValue lets this run off the main thread; observers receive the latest
                    // posted value.
                    knowledgeEvent.postValue(knowledgeResponses);
                }
            }
        });

    }
    
    public void toAssemblePaperByPointId(int pointId) {
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        params.put("pointId", pointId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).toAssemblePaperByPointId(AppUtil.httpPostBody(params)), new ComSubscriber<Integer>(this) {
            @Override
            public void _onError(String msg, int code) {
                // A failed assembly shows the message as a toast only; no event is posted.
                AppUtil.toast(msg);
            }

            @Override
            public void _onNext(Integer paperId) {
                // The fragment opens the answer screen with this paper id.
                toAssemblePaperEvent.postValue(paperId);
            }
        });

    }
}
