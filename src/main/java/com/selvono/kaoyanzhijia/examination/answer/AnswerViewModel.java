/*
 * Loads the questions for an answering screen, runs its timer, and calls the server to save answer
 * records, change favorites, fetch a share link and fetch question types. requestQuestions picks
 * one request from the mode in AnswerModeConfig. The three paper requests deliver through
 * comSubscriber, and the two question-list requests through mLookObserver, which turns a flat list
 * into one group per question; both post to mPager, with null meaning failure. startTiming runs a
 * one-second RxJava interval that either counts testTime up or counts replyTime down, writing each
 * tick into time. stopTiming disposes the interval and hands the seconds used to AwsManager.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsBean;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.entity.QuestTypeResponse;
import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnswerViewModel extends BaseViewModel {

    public AnswerViewModel(Application application) {

        super(application);
    }

    /**
     * 答卷提交，保存到线上
     *
     * @param aws
     */
    public void saveOrUpdatePaperRecord(final AwsBean aws) {

        // subjectId comes from the global ExamInfoHolder rather than from the answer bean.
        HashMap<String, Object> mParam = new HashMap<>();
        mParam.put("paperId", aws.getPaperId());
        mParam.put("paperType", aws.getPaperType());
        mParam.put("testTime", aws.getTestTime());
        mParam.put("paperRecordId", aws.getPaperRecordId());
        mParam.put("opType", aws.getOpType());
        mParam.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        mParam.put("record", aws.getRecord());
        // replyTime is sent only in countdown mode; in count-up mode the server receives 0 for it.
        if (AnswerModeConfig.getInstance().isConutDown()) {
            mParam.put("replyTime", aws.getReplyTime());
        } else {
            mParam.put("replyTime", 0);
        }
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .saveOrUpdatePaperRecord(AppUtil.httpPostBody(mParam))
                , new ComSubscriber<Integer>(this) {
                    @Override
                    public void _onNext(Integer paperRecordId) {
                        // Only opType 0 calls setPagerRecordNotSubmitFalse on AwsManager; other op
                        // types leave that state as it is.
                        if (aws.getOpType() == 0) {
                            AwsManager.getInstance().setPagerRecordNotSubmitFalse();
                        }
                        // Observers get the server's record id on success and 0 on failure, so 0
                        // serves as the failure marker.
                        paperRecordEvent.postValue(paperRecordId);
                    }

                    @Override
                    public void _onError(String msg, int status) {
                        showMsg(msg);
                        paperRecordEvent.postValue(0);
                    }
                });

    }

    public ObservableBoolean favorite = new ObservableBoolean();

    /*题目收藏后，标记下*/
    public Map<Integer, Boolean> favoriteMap = new HashMap<>();

    /**
     * 获取题目类型列表
     */
    public MutableLiveData<Boolean> questTypeEvent = new MutableLiveData<>();

    /**
     * 倒计时结束事件
     */
    public MutableLiveData<Boolean> countDownFinishEvent = new MutableLiveData<>();
    /**
     * 试卷获取，包括给答题器获取
     */
    public MutableLiveData<PagerRespBean> mPager = new MutableLiveData<>();

    /**
     * Carries the outcome of saveOrUpdatePaperRecord: the returned record id, or 0 when the
     * request failed.
     */
    public MutableLiveData<Integer> paperRecordEvent = new MutableLiveData<>();


    /**
     * 分享链接
     */
    public MutableLiveData<String> shareUrlEvent = new MutableLiveData<>();

    //从线上获取
    private ComSubscriber<PagerRespBean> comSubscriber = new ComSubscriber<PagerRespBean>(this) {

        // Posting null tells mPager observers the load failed; this one instance handles
        // toStartExam, examParse and examErrorParse alike.
        @Override
        public void _onError(String msg, int status) {
            mPager.postValue(null);
        }

        @Override
        public void _onNext(PagerRespBean pagerRespBean) {
            mPager.postValue(pagerRespBean);
        }
    };


    //在线查看题目列表，每题包装成一个大题
    private ComSubscriber<List<QuestionBean>> mLookObserver = new ComSubscriber<List<QuestionBean>>(this) {

        @Override
        public void _onError(String msg, int status) {
            mPager.postValue(null);
        }

        @Override
        public void _onNext(List<QuestionBean> lookQstBeans) {
            // Null and empty are told apart: null is posted to mPager as a failure, while an empty
            // list goes to emptyEvent and mPager is not posted at all.
            if (lookQstBeans == null) {
                mPager.postValue(null);
            } else if (lookQstBeans.isEmpty()) {
                emptyEvent.postValue(true);
            } else {
                // Each question becomes its own PagerMiddleBean of size 1 named after its type;
                // for example, three questions give three groups and qstNum 3.
                PagerRespBean bean = new PagerRespBean();
                ArrayList<PagerMiddleBean> paperMiddleList = new ArrayList<>();
                for (QuestionBean qstBean : lookQstBeans) {
                    PagerMiddleBean middleBean = new PagerMiddleBean();
                    // Arrays.asList returns a fixed-size one-element list, so this group's list
                    // cannot be grown later.
                    middleBean.setQstMiddleList(Arrays.asList(qstBean));
                    middleBean.setName(qstBean.getQstTypeName());
                    middleBean.setNum(1);
                    paperMiddleList.add(middleBean);
                }
                bean.setPaperMiddleList(paperMiddleList);
                bean.setQstNum(lookQstBeans.size());
                mPager.postValue(bean);
            }
        }
    };

    //题目列表为空
    public MutableLiveData<Boolean> emptyEvent = new MutableLiveData<>();

    /**
     * 展示Toolbar计时器用到
     */
    public ObservableField<String> time = new ObservableField<String>();
    /**
     * 应答时间
     */
    public long replyTime = 2 * 60 * 60 * 1000;
    /**
     * 测试时间
     */
    public long testTime = 0;

    /**
     * Set only when the countdown passes zero; read through isCountDownFinish and never reset in
     * this class.
     */
    private boolean countDownFinish = false;


    /**
     * Dispatches on the data mode: 0 starts an exam by paper id, 1 loads a record's parse (errors
     * only or full, by isErrorParse), 2 loads wrong questions, 3 loads favorites; any other mode
     * sends no request.
     */
    public void requestQuestions(AnswerParm parm) {
        switch (AnswerModeConfig.getInstance().getDataName()) {
            case 0://考试仿真
                toStartExam(parm.getPaperId());
                break;
            case 1://做题记录解析
                if (parm.isErrorParse()) {
                    examErrorParse(parm.getPaperRocordId());
                } else {
                    examParse(parm.getPaperRocordId());
                }
                break;
            case 2://错题
                getLookErrorQstList(parm.isFromPoint(), parm.getPointId(), parm.getOrder());
                break;
            case 3://收藏题目
                getLookFavQstList(parm.isFromPoint(), parm.getPointId());
                break;
        }

    }

    /**
     * 考试仿真，开始做题
     *
     * @param paperId
     */
    public void toStartExam(int paperId) {
        HashMap<String, Object> mParam = new HashMap<>();
        mParam.put("paperId", paperId);
        mParam.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .toStartExam(AppUtil.httpPostBody(mParam))
                , comSubscriber);
    }

    /**
     * 获取做题记录试卷
     *
     * @param paperRecordId
     */
    public void examParse(int paperRecordId) {
        HashMap<String, Object> mParm = new HashMap<>();
        mParm.put("paperRecordId", paperRecordId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .examParse(AppUtil.httpPostBody(mParm))
                , comSubscriber);
    }

    /**
     * 获取错误试卷解析
     *
     * @param paperRecordId
     */
    public void examErrorParse(int paperRecordId) {
        HashMap<String, Object> mErrorParam = new HashMap<>();
        mErrorParam.put("paperRecordId", paperRecordId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .examErrorParse(AppUtil.httpPostBody(mErrorParam))
                , comSubscriber);
    }

    /**
     * 在线查看错题题目
     *
     * @param order
     */
    public void getLookErrorQstList(boolean isFromPoint, int pointId, int order) {
        HashMap<String, Object> mLookParam = new HashMap<>();
        // From a knowledge point, pointId is sent and order is dropped; otherwise only order is
        // sent.
        if (isFromPoint) {
            mLookParam.put("pointId", pointId);
        } else {
            mLookParam.put("order", order);
        }
        mLookParam.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .getLookErrorQstList(AppUtil.httpPostBody(mLookParam))
                , mLookObserver);
    }


    /**
     * 我的收藏-在线做题
     *
     * @param isFromPoint
     * @param pointId
     */
    public void getLookFavQstList(boolean isFromPoint, int pointId) {
        HashMap<String, Object> mLookParam = new HashMap<>();
        // Without a point, the request carries only subjectId.
        if (isFromPoint) {
            mLookParam.put("pointId", pointId);
        }
        mLookParam.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .getLookFavQstList(AppUtil.httpPostBody(mLookParam))
                , mLookObserver);
    }

    /**
     * 分享
     */
    public void appShareUrl() {
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .appShareUrl()
                , new ComSubscriber<String>(this) {
                    @Override
                    public void _onNext(String mData) {
                        shareUrlEvent.postValue(mData);
                    }

                    // Failures post nothing, so shareUrlEvent keeps its previous value.
                    @Override
                    public void _onError(String msg, int status) {
                    }
                });

    }

    /**
     * 获取题目类型列表
     */
    public void questionTypeList() {
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .questionTypeList()
                , new ComSubscriber<List<QuestTypeResponse>>(this) {
                    @Override
                    public void _onNext(List<QuestTypeResponse> mData) {
                        // Only signals success; the returned type list is not kept here.
                        questTypeEvent.postValue(true);
                    }

                    @Override
                    public void _onError(String msg, int status) {
                    }
                });
    }


    //收藏题目
    public void favoriteQuestion(final int questionId) {
        HashMap<String, Object> mParm = new HashMap<>();
        mParm.put("questionId", questionId);
        mParm.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .favoriteQuestion(AppUtil.httpPostBody(mParm))
                , new ComSubscriber<Object>(this) {

                    @Override
                    public void _onNext(Object o) {
                        showMsg("收藏成功");
                        // The map is updated only after the server confirms, keyed by question id.
                        favoriteMap.put(questionId, true);
                    }

                    @Override
                    public void _onError(String msg, int status) {
                    }
                });
    }

    //取消收藏
    public void cancelFavorite(final int questionId) {
        HashMap<String, Object> mParm = new HashMap<>();
        mParm.put("questionId", questionId);
        mParm.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .cancelFavorite(AppUtil.httpPostBody(mParm))
                , new ComSubscriber<Object>(this) {
                    @Override
                    public void _onNext(Object o) {
                        showMsg("取消收藏");
                        // The entry is set to false rather than removed, so a cancelled question
                        // stays in the map.
                        favoriteMap.put(questionId, false);
                    }

                    @Override
                    public void _onError(String msg, int status) {
                    }
                });
    }

    public boolean isCountDownFinish() {
        return countDownFinish;
    }


    /**
     * Handle of the running interval; a live handle means timing has already started.
     */
    private Disposable disposable;

    /**
     * 启动计时器，从RxJava计时
     */
    public void startTiming() {
        // Repeated starts are ignored while the interval is live, so the counters never advance
        // twice per second.
        if (disposable != null && !disposable.isDisposed())//已经开始了
            return;
        if (!AnswerModeConfig.getInstance().hasTimingfunc()) {//没有计时功能
            return;
        }
        if (AnswerModeConfig.getInstance().isConutDown()) {//倒计时
            startCountDown();
        } else {//正计时
            startRecordingTime();
        }
    }

    public void stopTiming() {
        if (disposable == null)
            return;
        // testTime is in milliseconds and AwsManager gets whole seconds, e.g. 95000 ms becomes 95;
        // if timing never started, the early return stores nothing.
        disposable.dispose();

        AwsManager.getInstance().setTestTime(testTime / 1000);
    }

    /**
     * 记录测试时间
     */
    private void startRecordingTime() {
        // interval(0, 1, SECONDS) fires at once and then every second; each tick shows the value
        // before adding, so the display starts at 00:00:00.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    updateTimer(testTime);
                    testTime += 1000;
                });

    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Traced from the default 7,200,000 ms, the first tick shows 02:00:00; the 7201st tick
        // shows 00:00:00 and leaves replyTime at -1000, which ends the countdown.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    updateTimer(replyTime);
                    replyTime -= 1000;
                    testTime += 1000; // the time used, as stopTiming hands it over
                    if (replyTime < 0) {//结束
                        countDownFinish = true;
                        countDownFinishEvent.postValue(true);
                        // Disposing from inside the subscriber stops further ticks once the finish
                        // event has been posted.
                        disposable.dispose();
                    }
                });
    }


    /**
     * 更新Toolbar计时器
     */

    public void updateTimer(long times) {
        // Splits milliseconds into an unpadded h:m:s string and round-trips it through HH:mm:ss to
        // get two-digit fields, e.g. 3725000 ms gives "1:2:5" and then 01:02:05; a ParseException
        // only prints a stack trace and leaves time unchanged.
        String hsm = "";
        long second = times / 1000;
        long minute = second / 60;
        int hour = (int) (minute / 60);
        hsm = hour + ":" + (int) (minute % 60) + ":" + (int) (second % 60);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(hsm);
            time.set(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
