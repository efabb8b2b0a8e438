/*
 * Hosts the free-paper entry page: on start it asks the view model whether the subject's assembly
 * rule passes, and on a false or failed check it opens MakeOwnPaperFragment in its place. When a
 * paper is assembled, the id that arrives on paperEvent is wrapped with the chosen exam mode into
 * an AnswerParm, and PaperSummaryFragment is opened with it.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentFreePaperBinding;

public class FreePaperFragment extends BaseFragment<FreePaperViewModel, ExamFragmentFreePaperBinding>
        implements View.OnClickListener {

    public static FreePaperFragment newInstance() {
        Bundle args = new Bundle();
        FreePaperFragment fragment = new FreePaperFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_free_paper;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());
        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);
        /**
         * 先检查自由组卷规则接口，若通过则显示随堂测，否则显示我要组卷
         */
        mViewModel.checkAssembleRule();

        // This observer is registered after the request starts, but LiveData hands its latest
        // value to a newly active observer, so a fast reply is not lost.
        mViewModel.checkRuleEvent.observe(this, flag -> {
            if (!flag) {
                startWithPop(MakeOwnPaperFragment.newInstance());
            }
        });

        mViewModel.paperEvent.observe(this, id -> {
            AnswerParm parm = new AnswerParm();
            // Mode is 1 when the exam-mode box is ticked and 0 otherwise.
            parm.setMode(mDataBinding.cbExamMode.isChecked() ? 1 : 0);
            parm.setPaperId(id);
            AnswerModeConfig.getInstance().setPaperType(5);
            start(PaperSummaryFragment.newInstance(parm));
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_start_exam) {
            // Rule 1 is DEFAULT_RULE, so no per-type counts are put in the request.
            mViewModel.toAssemblePaper(1);
        } else if (id == R.id.btn_comb_pager) {
            // Opened with start rather than startWithPop, so this page stays below it and back
            // returns here.
            start(MakeOwnPaperFragment.newInstance());
        }
    }
}
