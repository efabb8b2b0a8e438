/*
 * Loads the answer-sheet details of one paper for data binding. queryExamInfo posts the paper id
 * together with the subject id held by ExamInfoHolder. A successful response is stored in examInfo
 * and its question-number list is copied into questionList.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;
import java.util.Map;

public class PaperSummaryViewModel extends BaseViewModel {

    /**
     * Package-private list of question numbers for the answer sheet, replaced as a whole on each
     * successful response.
     */
    ObservableList<ExamInfoResponse.QuestionNumListBean> questionList=new ObservableArrayList<>();
    public ObservableField<ExamInfoResponse> examInfo=new ObservableField<>();

    public PaperSummaryViewModel(Application application) {
        super(application);
    }

    /**
     * 查询答题卡详情
     */
    public void queryExamInfo(int paperId){
        Map<String,Object> parm =new HashMap<>();
        parm.put("paperId",paperId);
        parm.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        // The request body is built by AppUtil.httpPostBody from the two-entry map, and
        // RxBindManager subscribes the HttpService call with this view model passed to the
        // ComSubscriber.
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).queryExamInfo(AppUtil.httpPostBody(parm)), new ComSubscriber<ExamInfoResponse>(PaperSummaryViewModel.this) {

            @Override
            public void _onNext(ExamInfoResponse examInfoResponse) {
                examInfo.set(examInfoResponse);
                // A response without a question-number list still replaces examInfo but leaves
                // questionList holding the entries from the previous response.
                if(examInfoResponse.getQuestionNumList()!=null){
                    questionList.clear();
                    questionList.addAll(examInfoResponse.getQuestionNumList());
                }
            }

            // Nothing changes on failure, so both fields keep their last values.
            @Override
            public void _onError(String message, int code) {

            }
        });
    }

}
