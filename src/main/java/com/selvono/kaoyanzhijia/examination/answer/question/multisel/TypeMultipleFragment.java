/*
 * Builds a multiple-choice question page on SelectTypeFragment. The factories store the question
 * and an optional title in the arguments Bundle, and getSelectedMode returns 2, a value it shares
 * with TypeIndefiniteFragment.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.multisel;

import android.os.Bundle;

import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

/**
 * 类别 多选题
 */
public class TypeMultipleFragment extends SelectTypeFragment {

    public static TypeMultipleFragment newInstance(QuestionBean question,TypeTitleEntity title) {
        Bundle args = new Bundle();
        args.putParcelable("title_param", title);
        args.putParcelable("question_param", question);
        TypeMultipleFragment fragment = new TypeMultipleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with a null title, so the Bundle still gets a "title_param" entry that holds null.
     */
    public static TypeMultipleFragment newInstance(QuestionBean question) {
        return newInstance(question,null);
    }

    //多选模式
    @Override
    protected int getSelectedMode() {
        return 2;
    }
}
