/*
 * Holds the chosen correction type as four check flags kept mutually exclusive, and sends a
 * question correction to the server. checkChanged records the type and clears the other flags.
 * addQuestErrorCheck adds that type to the request, rejects empty content and posts
 * correctionEvent on success.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;

public class CorrectionViewModel extends BaseViewModel {


    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String SCOPE = "scope";

    public static final int TYPO_TYPE = 1;
    public static final int ANSWER_TYPE = 3;
    public static final int ANALYSIS_TYPE = 2;
    public static final int OTHER_TYPE = 4;
    //1--错别字，2--解析，3--答案，4--其他
    public ObservableBoolean analysisChecked = new ObservableBoolean(true);
    public ObservableBoolean typoChecked = new ObservableBoolean();
    public ObservableBoolean answerChecked = new ObservableBoolean();
    public ObservableBoolean otherChecked = new ObservableBoolean();

    public MutableLiveData<Boolean> correctionEvent = new MutableLiveData<>();

    public CorrectionViewModel(Application application) {
        super(application);
    }



    /**
     * Starts as ANALYSIS_TYPE, which matches analysisChecked being true by default.
     */
    private int type = ANALYSIS_TYPE;

    /**
     * Clears the three other flags but does not set the chosen one; a type outside 1 to 4 is still
     * stored but leaves all flags unchanged.
     */
    public void checkChanged(int type) {
        this.type = type;
        switch (type) {
            case ANALYSIS_TYPE:
                typoChecked.set(false);
                answerChecked.set(false);
                otherChecked.set(false);
                break;
            case TYPO_TYPE:
                analysisChecked.set(false);
                answerChecked.set(false);
                otherChecked.set(false);
                break;
            case ANSWER_TYPE:
                typoChecked.set(false);
                analysisChecked.set(false);
                otherChecked.set(false);
                break;
            case OTHER_TYPE:
                typoChecked.set(false);
                analysisChecked.set(false);
                answerChecked.set(false);
                break;
        }
    }


    /**
     * 题目纠错
     */
    public void addQuestErrorCheck(final HashMap<String, Object> request) {
        // type is put before validation, so the caller's map gains it even when the request is
        // rejected.
        request.put("type", type);
        // A missing content key yields null, which counts as empty just as an empty string does.
        if (TextUtils.isEmpty((String) request.get(CorrectionViewModel.CONTENT))) {
            showMsg("请输入纠错内容！");
            return;
        }

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class)
                .addQuestErrorCheck(AppUtil.httpPostBody(request))
                , new ComSubscriber<Object>(this) {
                    @Override
                    public void _onNext(Object o) {
                        showMsg("纠错已提交");
                        // The dialog observes this event and dismisses; on error nothing is
                        // posted.
                        correctionEvent.postValue(true);
                    }

                    @Override
                    public void _onError(String msg, int status) {
                    }
                });

    }


}
