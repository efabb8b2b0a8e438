/*
 * Shows the description of one question type: newInstance stores a QuestTypeResponse in the
 * arguments, and initData hands it to the layout binding.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.QuestTypeResponse;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentGuideBinding;

public class GuideFrigment extends BaseFragment<BaseViewModel, ExamFragmentGuideBinding> {

    /**
     * Argument key shared by newInstance and initData for the serialized question type.
     */
    private static final String QUESTION_TYPE = "questType";


    public static GuideFrigment newInstance(QuestTypeResponse response) {
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_TYPE, response);
        GuideFrigment fragment = new GuideFrigment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_guide;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments the binding gets no data, and the layout keeps its defaults.
        if (arguments == null) {
            return;
        }
        // A missing key yields null, which is passed to the binding as it is.
        QuestTypeResponse response = (QuestTypeResponse) arguments.getSerializable(QUESTION_TYPE);
        mDataBinding.setData(response);
    }
}
