/*
 * Builds a judgement-question page on SelectTypeFragment that differs from TypeSingleFragment only
 * in its class type: it packs the question and an optional title into the arguments and reports
 * selection mode 1.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.judgement;

import android.os.Bundle;

import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

/**
 * 类别 判断题
 */
public class TypeJudgementFragment extends SelectTypeFragment {

    public static TypeJudgementFragment newInstance(QuestionBean question,TypeTitleEntity title) {
        Bundle args = new Bundle();
        args.putParcelable("title_param", title);
        args.putParcelable("question_param", question);
        TypeJudgementFragment fragment = new TypeJudgementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with a null title, so the Bundle still gets a "title_param" entry that holds null.
     */
    public static TypeJudgementFragment newInstance(QuestionBean question) {
        return newInstance(question,null);
    }

    //单选模式
    @Override
    protected int getSelectedMode() {
        return 1;
    }

}
