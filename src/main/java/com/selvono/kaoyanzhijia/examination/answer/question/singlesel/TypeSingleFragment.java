/*
 * Builds a single-choice question page on SelectTypeFragment. Its factories store the question and
 * an optional title as parcelables in the arguments, and getSelectedMode returns 1, the same value
 * as TypeJudgementFragment.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.singlesel;

import android.os.Bundle;

import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

/**
 * 类别 单选题
 */
public class TypeSingleFragment extends SelectTypeFragment {

    /**
     * Both parcelables go into one Bundle. The title may be null, and the question is stored as
     * given.
     */
    public static TypeSingleFragment newInstance(QuestionBean question,TypeTitleEntity title) {
        Bundle args = new Bundle();
        args.putParcelable("title_param", title);
        args.putParcelable("question_param", question);
        TypeSingleFragment fragment = new TypeSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TypeSingleFragment newInstance(QuestionBean question) {
        return newInstance(question,null);
    }

    //单选模式
    @Override
    protected int getSelectedMode() {
        return 1;
    }

}
