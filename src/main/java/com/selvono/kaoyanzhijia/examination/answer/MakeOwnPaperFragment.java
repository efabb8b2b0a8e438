/*
 * Lets the user build a custom paper. It loads the server's default counts into a
 * FreePaperViewModel, submits them with OWN_RULE, and opens PaperSummaryFragment with the returned
 * id and the exam-mode choice. Unlike FreePaperFragment, it skips the rule check and queries the
 * defaults directly.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.combiz.base.BaseBackFragment;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentMakeOwnPaperBinding;

public class MakeOwnPaperFragment extends BaseBackFragment<FreePaperViewModel, ExamFragmentMakeOwnPaperBinding>
        implements View.OnClickListener {

    public static MakeOwnPaperFragment newInstance() {
        Bundle args = new Bundle();

        MakeOwnPaperFragment fragment = new MakeOwnPaperFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_make_own_paper;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Back goes to the activity when no FreePaperFragment is found in the stack; when one is
        // found, back pops only this page.
        FreePaperFragment freePaperFragment = findFragment(FreePaperFragment.class);
        if (freePaperFragment == null) { // 来自于 自由组卷页面
            mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());
        } else {
            mDataBinding.titleView.setOnBackListener(v -> pop());
        }

        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);

        mViewModel.paperEvent.observe(this, id -> {
            AnswerParm parm = new AnswerParm();
            parm.setMode(mDataBinding.cbExamMode.isChecked() ? 1 : 0);
            parm.setPaperId(id);
            AnswerModeConfig.getInstance().setPaperType(5);
            start(PaperSummaryFragment.newInstance(parm));
        });
        // Fills the title, time and counts; a failed request leaves the form as it is for the user
        // to fill.
        mViewModel.queryAssembleInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_start_exam) {
            // 0 is OWN_RULE, so the ticked types and their counts are sent.
            mViewModel.toAssemblePaper(0);
        } else if (id == R.id.btn_clear_exam_time) {
            // The field is emptied and focused for new input; submitting while it is still empty
            // is refused by the time check.
            mViewModel.limitTime.set("");
            mDataBinding.etExamTime.requestFocus();
        } else if (id == R.id.btn_clear_pager_title) {
            mViewModel.paperTitle.set("");
            mDataBinding.etPaperTitle.requestFocus();
        }

    }
}
