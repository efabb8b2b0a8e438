/*
 * Fetches a paper record's answer report and flattens it into one list of section titles and
 * per-question status cells for the report grid. The network callback publishes the paper name,
 * the report, the statistics and the score, then walks each section's questions. Questions with
 * children are expanded into those children, and the others are added directly. mIndex numbers the
 * cells 1, 2, 3… in order across all sections, and questionEvent signals that the list is filled.
 */
package com.selvono.kaoyanzhijia.examination.exercise;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.util.TextUtils;
import com.selvono.kaoyanzhijia.examination.answer.question.PagerTypeUtils;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse;
import com.selvono.kaoyanzhijia.examination.data.entity.ExerciseReportContent;
import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashMap;

public class ExerciseReportViewModel extends BaseViewModel {
    // 答卷内容
    public ObservableField<String> exerciseContent = new ObservableField<>();

    // 答卷报告数据
    public ObservableField<AnswerReportResponse> report = new ObservableField<>();

    // 答卷统计
    public ObservableField<AnswerReportResponse.StatisticBean> statistic = new ObservableField<>();

    /**
     * This is a mixed list: a String title for each section, followed by one ExerciseReportContent
     * for each answerable question in it.
     */
    public ObservableArrayList<Object> questions = new ObservableArrayList<>();

    public MutableLiveData<Boolean> questionEvent = new MutableLiveData<>();

    public MutableLiveData<Float> scoreEvent = new MutableLiveData<>();

    /**
     * mIndex is only ever incremented and questions is only appended to, so a second answerReport
     * call continues numbering after the first call's entries.
     */
    private int mIndex;

    public ExerciseReportViewModel(Application application) {
        super(application);

    }

    public void answerReport(int paperRecordId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperRecordId", paperRecordId);

        // The record id is posted as a body built from the map, and the response is handled in the
        // ComSubscriber callbacks below.
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).answerReport(AppUtil.httpPostBody(map)), new ComSubscriber<AnswerReportResponse>(this) {
            @Override
            public void _onNext(AnswerReportResponse answerReportResponse) {
                exerciseContent.set(answerReportResponse.getPaperName());
                report.set(answerReportResponse);
                statistic.set(answerReportResponse.getPaperRecordStatistic());
                // The user's score from the statistics is cast to float for the score view.
                scoreEvent.setValue((float) answerReportResponse.getPaperRecordStatistic().getUserScore());
                // No scheduler is applied, so the whole chain runs synchronously on the calling
                // thread. That keeps the order as each title followed by its own questions, and
                // the list is complete before questionEvent is posted.
                Observable.fromIterable(answerReportResponse.getPaperMiddleList()).flatMap(new Function<PagerMiddleBean, ObservableSource<QuestionBean>>() {
                    @Override
                    public ObservableSource<QuestionBean> apply(PagerMiddleBean pagerMiddleBean) {
                        // The title is added at the moment its section is mapped, before any of
                        // that section's questions.
                        questions.add(pagerMiddleBean.getQuestionTypeName());
                        return Observable.fromIterable(pagerMiddleBean.getQstMiddleList());
                    }
                }).filter(new Predicate<QuestionBean>() {
                    @Override
                    public boolean test(QuestionBean question) {
                        // A question without children is added here and then dropped from the
                        // stream. Only a parent passes on, to be expanded into its children.
                        // Example: a section holding a plain Q1, then a parent P with children a
                        // and b, yields the title, then 1 for Q1, 2 for a and 3 for b.
                        boolean haveChild = PagerTypeUtils.haveChild(question);
                        if (!haveChild) {
                            addQuestion(question);
                        }
                        return haveChild;
                    }
                }).flatMap(new Function<QuestionBean, ObservableSource<QuestionBean>>() {
                    @Override
                    public ObservableSource<QuestionBean> apply(QuestionBean question) {
                        return Observable.fromIterable(question.getQuestionList());
                    }
                }).subscribe(new Consumer<QuestionBean>() {
                    @Override
                    public void accept(QuestionBean question) {
                        addQuestion(question);
                    }
                });
                // postValue hands the signal to the main thread, which then builds the grid.
                questionEvent.postValue(true);
            }

            @Override
            public void _onError(String s, int errorCode) {

            }
        });
    }

    private void addQuestion(QuestionBean question) {
        ExerciseReportContent content = new ExerciseReportContent();
        content.setIndex(++mIndex);
        // An unanswered question is NONE whatever its status.
        if (!isDid(question)) {
            content.setStatus(ExerciseReportContent.NONE);
        } else {
            // Fill-blank questions are judged by PagerTypeUtils.isRight. For all other questions,
            // a status of 0 is correct and any other value is an error.
            if (PagerTypeUtils.isFillBlank(question)) {
                content.setStatus(PagerTypeUtils.isRight(question) ? ExerciseReportContent.CORRECT :
                        ExerciseReportContent.ERROR);
            } else {
                content.setStatus(question.getStatus() == 0 ? ExerciseReportContent.CORRECT :
                        ExerciseReportContent.ERROR);
            }
        }
        content.setQstId(question.getQstId());
        questions.add(content);
    }

    private boolean isDid(QuestionBean item) {
        // A question counts as answered when comsdk TextUtils.isEmpty reports its userAnswer as
        // not empty.
        return !TextUtils.isEmpty(item.getUserAnswer());
    }

}
