/*
 * Shows the summary of an assembled paper before answering. It reads an AnswerParm from the
 * arguments, sets the shared AnswerModeConfig to its mode, lists the paper's questions through
 * LastAdapter, and loads them once the enter animation has ended. A click opens AnswerFragment in
 * a container activity with the same AnswerParm and removes this page.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvono.kaoyanzhijia.combiz.base.BaseBackFragment;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPaperSummaryBinding;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemQuestionModeBinding;
import com.github.nitrico.lastadapter.Holder;
import com.github.nitrico.lastadapter.ItemType;
import com.github.nitrico.lastadapter.LastAdapter;

public class PaperSummaryFragment extends BaseBackFragment<PaperSummaryViewModel, ExamFragmentPaperSummaryBinding>
        implements View.OnClickListener {

    private static final String PARM = "parm";

    /**
     * Set in initData from the arguments, then used by onEnterAnimationEnd and onClick.
     */
    private AnswerParm mParm;

    public static PaperSummaryFragment newInstance(AnswerParm parm) {
        Bundle args = new Bundle();
        args.putSerializable(PARM, parm);
        PaperSummaryFragment fragment = new PaperSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_paper_summary;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDataBinding.titleView.setOnBackListener(v -> pop());

        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mParm = (AnswerParm) arguments.getSerializable(PARM);
            // The same config instance is bound to the page and to every row, so both reflect this
            // mode.
            AnswerModeConfig.getInstance().init(mParm.getMode());
            mDataBinding.setConfig(AnswerModeConfig.getInstance());
        }

        mDataBinding.recycle.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Each QuestionNumListBean in questionList is bound to exam_item_question_mode through the
        // item variable.
        new LastAdapter(mViewModel.questionList, BR.item)
                .map(ExamInfoResponse.QuestionNumListBean.class,typeModule)
                .into(mDataBinding.recycle);
    }

    /**
     * As a field initializer this runs when the fragment is constructed, so it already exists when
     * initData maps it.
     */
    private final ItemType<ExamItemQuestionModeBinding> typeModule = new ItemType<ExamItemQuestionModeBinding>(R.layout.exam_item_question_mode) {
        @Override
        public void onBind(Holder<ExamItemQuestionModeBinding> holder) {
            super.onBind(holder);
            holder.getBinding().setConfig(AnswerModeConfig.getInstance());
        }
    };

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The request waits for the enter animation to end and needs the mParm that initData
        // stored.
        mViewModel.queryExamInfo(mParm.getPaperId());
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer_param", mParm);
        startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        // Popping after the launch means back from the answer screen does not return to this
        // summary.
        pop();
    }
}
