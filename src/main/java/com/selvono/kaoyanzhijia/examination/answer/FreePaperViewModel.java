/*
 * Holds the form state for assembling a free paper and runs three requests. checkAssembleRule
 * reports on checkRuleEvent and, when the rule passes, calls queryAssembleInfo, which fills the
 * title, time limit and per-type question counts with the server's defaults. toAssemblePaper
 * checks that form, posts it, and delivers the new paper id on paperEvent. The pages pass this
 * model to their layouts through setVm, so edits to these fields reach toAssemblePaper as strings
 * and booleans. Every request carries the subject id from ExamInfoHolder.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.data.entity.AssembleInfoResponse;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class FreePaperViewModel extends BaseViewModel {

    public FreePaperViewModel(@NonNull Application application) {
        super(application);
    }

    // 自由组卷规则 0:自定义规则
    public final static int OWN_RULE = 0;
    // 自由组卷规则 1:默认规则
    public final static int DEFAULT_RULE = 1;

    /**
     * Filled from the server defaults and edited on the form; toAssemblePaper stops with a message
     * when it is null or empty.
     */
    public ObservableField<String> paperTitle = new ObservableField<>();

    // 考试时常
    public ObservableField<String> limitTime = new ObservableField<>();

    /**
     * Keeps the last AssembleInfoResponse whole for the bindings; it is stored even when the
     * response has no rule.
     */
    public ObservableField<AssembleInfoResponse> info = new ObservableField<>();
    // 检查组卷规则
    public MutableLiveData<Boolean> checkRuleEvent = new MutableLiveData<>();

    /**
     * Carries the id of a newly assembled paper; each page using this model observes it to open
     * the summary.
     */
    public MutableLiveData<Integer> paperEvent = new MutableLiveData<>();

    // 考试模式
    public ObservableBoolean isExamMode = new ObservableBoolean();

    // 抽取错题
    public ObservableBoolean wrong = new ObservableBoolean();

    // 单选题
    public ObservableField<String> radioChoice = new ObservableField<>();

    // 多选题
    public ObservableField<String> multipleChoice = new ObservableField<>();

    // 不定向选择题
    public ObservableField<String> unConfirmChoice = new ObservableField<>();

    // 判断
    public ObservableField<String> decideQuestion = new ObservableField<>();

    //填空题
    public ObservableField<String> completion = new ObservableField<>();

    // 简答题
    public ObservableField<String> essayQuestion = new ObservableField<>();

    // 材料题
    public ObservableField<String> materialsQuestion = new ObservableField<>();

    // 完形填空
    public ObservableField<String> clozeQuestion = new ObservableField<>();


    // 单选题
    public ObservableBoolean cb_radioChoice = new ObservableBoolean();

    // 多选题
    public ObservableBoolean cb_multipleChoice = new ObservableBoolean();

    // 不定向选择题
    public ObservableBoolean cb_unConfirmChoice = new ObservableBoolean();

    // 判断
    public ObservableBoolean cb_decideQuestion = new ObservableBoolean();

    //填空题
    public ObservableBoolean cb_completion = new ObservableBoolean();

    // 简答题
    public ObservableBoolean cb_essayQuestion = new ObservableBoolean();

    // 材料题
    public ObservableBoolean cb_materialsQuestion = new ObservableBoolean();

    // 完形填空
    public ObservableBoolean cb_clozeQuestion = new ObservableBoolean();


    // 检查组卷规则，通过后查询组卷信息
    public void checkAssembleRule() {
        // The rule check needs only the current subject id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).checkAssembleRule(AppUtil.httpPostBody(map, false)),
                new ComSubscriber<Boolean>(this) {

                    @Override
                    public void _onNext(Boolean response) {
                        // The page gets the result whether or not it passes; only a pass goes on
                        // to load the defaults.
                        checkRuleEvent.postValue(response);
                        if (response) {
                            queryAssembleInfo();
                        }
                    }

                    @Override
                    public void _onError(String msg, int code) {
                        // A failed request counts as a failed check, so the page falls back to
                        // building its own paper instead of staying on a form with no defaults.
                        checkRuleEvent.postValue(false);
                    }
                }
        );

    }

    /**
     * Loads the server's default title, time limit and per-type counts into the form fields; a
     * failed request leaves every field as it was.
     */
    public void queryAssembleInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).queryAssembleInfo(AppUtil.httpPostBody(map)),
                new ComSubscriber<AssembleInfoResponse>(this) {


                    @Override
                    public void _onNext(AssembleInfoResponse response) {
                        info.set(response);
                        paperTitle.set(response.getPaperTitle());

                        // The limit is stored as text because the form edits it as a string;
                        // toAssemblePaper parses it back.
                        limitTime.set(String.valueOf(response.getLimitTime()));
                        // Without a rule only the title and time are filled; the counts and check
                        // boxes keep their previous values.
                        if (response.getZuJuanRule() == null) {
                            return;
                        }
                        // Each count is shown as text, e.g. a rule with 10 single-choice questions
                        // sets radioChoice to "10".
                        radioChoice.set(String.valueOf(response.getZuJuanRule().getRadioChoice()));
                        multipleChoice.set(String.valueOf(response.getZuJuanRule().getMultipleChoice()));

                        unConfirmChoice.set(String.valueOf(response.getZuJuanRule().getUnConfirmChoice()));
                        decideQuestion.set(String.valueOf(response.getZuJuanRule().getDecideQuestion()));
                        completion.set(String.valueOf(response.getZuJuanRule().getCompletion()));
                        essayQuestion.set(String.valueOf(response.getZuJuanRule().getEssayQuestion()));
                        materialsQuestion.set(String.valueOf(response.getZuJuanRule().getMaterialsQuestion()));
                        clozeQuestion.set(String.valueOf(response.getZuJuanRule().getClozeQuestion()));


                        // A type's box starts ticked only when its default count is above zero: 10
                        // ticks cb_radioChoice, 0 leaves it clear, and toAssemblePaper later sends
                        // 0 for every clear box.
                        cb_radioChoice.set(response.getZuJuanRule().getRadioChoice() > 0);
                        cb_multipleChoice.set(response.getZuJuanRule().getMultipleChoice() > 0);

                        cb_unConfirmChoice.set(response.getZuJuanRule().getUnConfirmChoice() > 0);
                        cb_decideQuestion.set(response.getZuJuanRule().getDecideQuestion() > 0);
                        cb_completion.set(response.getZuJuanRule().getCompletion() > 0);
                        cb_essayQuestion.set(response.getZuJuanRule().getEssayQuestion() > 0);
                        cb_materialsQuestion.set(response.getZuJuanRule().getMaterialsQuestion() > 0);
                        cb_clozeQuestion.set(response.getZuJuanRule().getClozeQuestion() > 0);
                    }

                    @Override
                    public void _onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * Checks the form and submits it. assembleRule is OWN_RULE (0) to send the user's per-type
     * counts, or DEFAULT_RULE (1), in which case no count keys are put in the map. Any failed
     * check shows a message and returns without sending a request.
     */
    public void toAssemblePaper(int assembleRule) {
        HashMap<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a title that was never loaded and one
        // that was cleared both stop here.
        if (TextUtils.isEmpty(paperTitle.get())) {
            showMsg("试卷标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(limitTime.get())) {
            showMsg("考试时间不能为空");
            return;
        }
        // Catches text such as "abc" or "1.5", which Integer.parseInt rejects.
        try {
            map.put("limitTime", Integer.parseInt(limitTime.get()));
        } catch (NumberFormatException e) {
            showMsg("考试时间格式错误！");
            return;
        }


        // Parsing again cannot throw here because the same text passed the parse above; a limit of
        // "0" is refused and any other integer goes on.
        if (Integer.parseInt(limitTime.get()) == 0) {

            showMsg("考试时间不能为0");
            return;
        }

        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        map.put("assembleRule", assembleRule);
        // Both flags are sent as 1 or 0: assembleType follows the exam-mode box and examSource
        // follows the wrong-question box.
        map.put("assembleType", isExamMode.get() ? 1 : 0);
        map.put("examSource", wrong.get() ? 1 : 0);
        map.put("paperTitle", paperTitle.get());

        if (assembleRule == OWN_RULE) {
            // An unticked type sends 0 whatever its text says. A ticked type with empty, null or
            // non-numeric text makes parseInt throw, e.g. ticked multiple-choice with "" ends in
            // the count-format message.
            try {
                map.put("radioChoice", cb_radioChoice.get() ? Integer.parseInt(radioChoice.get()) : 0);
                map.put("multipleChoice", cb_multipleChoice.get() ? Integer.parseInt(multipleChoice.get()) : 0);

                map.put("unConfirmChoice", cb_unConfirmChoice.get() ? Integer.parseInt(unConfirmChoice.get()) : 0);
                map.put("decideQuestion", cb_decideQuestion.get() ? Integer.parseInt(decideQuestion.get()) : 0);
                map.put("completion", cb_completion.get() ? Integer.parseInt(completion.get()) : 0);
                map.put("essayQuestion", cb_essayQuestion.get() ? Integer.parseInt(essayQuestion.get()) : 0);
                map.put("materialsQuestion", cb_materialsQuestion.get() ? Integer.parseInt(materialsQuestion.get()) : 0);
                map.put("clozeQuestion", cb_clozeQuestion.get() ? Integer.parseInt(clozeQuestion.get()) : 0);
            } catch (NumberFormatException e) {
                showMsg("题数格式错误！");
                return;
            }
        }

        // This sits under the same rule test because the count keys exist only for OWN_RULE;
        // casting a missing value to int would throw while unboxing.
        if (assembleRule == OWN_RULE) {
            // If every type is 0, whether unticked or ticked with "0", the paper would be empty,
            // so at least one nonzero count is required.
            if ((int) map.get("radioChoice") == 0 && (int) map.get("multipleChoice") == 0
                    && (int) map.get("unConfirmChoice") == 0 && (int) map.get("decideQuestion") == 0
                    && (int) map.get("completion") == 0 && (int) map.get("essayQuestion") == 0
                    && (int) map.get("materialsQuestion") == 0 && (int) map.get("clozeQuestion") == 0) {

                showMsg("至少需勾选一种题型，且题数不为0");
                return;
            }
        }

        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).toAssemblePaper(AppUtil.httpPostBody(map)),
                new ComSubscriber<Integer>(this) {


                    @Override
                    public void _onNext(Integer response) {
                        // The id goes to the observing page, which opens PaperSummaryFragment for
                        // it.
                        paperEvent.setValue(response);
                    }

                    @Override
                    public void _onError(String msg, int code) {
                        // A server error is shown as a toast with the server's message, and
                        // paperEvent is left untouched.
                        AppUtil.toast(msg);
                    }
                }
        );
    }

}
