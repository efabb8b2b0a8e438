/*
 * Builds an indefinite-choice question page on top of SelectTypeFragment. The factories pack the
 * question and an optional title into the fragment's arguments, and the override reports selection
 * mode 2, the same value TypeMultipleFragment returns.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.indefinite;

import android.os.Bundle;

import com.selvono.kaoyanzhijia.examination.answer.question.SelectTypeFragment;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

/**
 * 类别 不定项选择
 */
public class TypeIndefiniteFragment extends SelectTypeFragment {

    /**
     * The keys "title_param" and "question_param" are spelled the same way in all four sibling
     * factories, so renaming one means changing all four.
     */
    public static TypeIndefiniteFragment newInstance(QuestionBean question,TypeTitleEntity title) {
        Bundle args = new Bundle();
        args.putParcelable("title_param", title);
        args.putParcelable("question_param", question);
        TypeIndefiniteFragment fragment = new TypeIndefiniteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TypeIndefiniteFragment newInstance(QuestionBean question) {
        return newInstance(question,null);
    }

    //多选模式
    @Override
    protected int getSelectedMode() {
        return 2;
    }
}
