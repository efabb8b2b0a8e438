/*
 * Base fragment for choice questions, showing the options in a RecyclerView through
 * SelectOptionAdapter in the mode a subclass gives. A click is ignored once the answer is shown;
 * otherwise it updates the selection and saves it to the record through setAnswerBean. In single
 * mode, that may move the parent pager to the next question or reveal the analysis when the pick
 * is wrong. The analysis view shows the right answer and the user's answer in red or green. It
 * also reselects the user's options, taken from the question or from the saved record depending on
 * getDefaultShowAsr.
 */
package com.selvono.kaoyanzhijia.examination.answer.question;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeSingleBinding;

public abstract class SelectTypeFragment extends BaseTypeFragment<BaseViewModel, ExamFragmentTypeSingleBinding> {

    /**
     * Created in initData with getSelectedMode(), so subclasses choose single or multiple
     * selection before any option is shown.
     */
    protected SelectOptionAdapter mAdapter;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_type_single;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDataBinding.setPresenter(this);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());

        ViewUtil.configRecyclerNoAnim(mDataBinding.recycle, new LinearLayoutManager(getContext()));
        mAdapter = new SelectOptionAdapter(getContext(), getSelectedMode());
        mAdapter.setOnMultiItemClickListener((holder, data, position, truePosition) -> {
            // While answers are shown, the selection is frozen; this is also what stops further
            // picks after a wrong single-mode answer reveals the analysis.
            if (showAnswer.get()) {
                return;
            }
            mAdapter.updateSelected(position);
            setAnswerBean();
        });
        mDataBinding.recycle.setAdapter(mAdapter);

        // A null or empty option list leaves the adapter without data.
        if (mQstBean.getOptions() != null && !mQstBean.getOptions().isEmpty()) {
            mAdapter.setNewData(mQstBean.getOptions());
        }
        initRecordBean();

        if (showAnswer.get()) {
           showAnalysisAllView();
        }
    }


    @Override
    public void showAnalysisAnswerView() {
        tvRightAnswer.setText(mQstBean.getIsAsr());
        updateAnswerView();
        tvDidInfo.setText(Html.fromHtml(getResources()
                .getString(
                        R.string.exam_wrong_pager_1,
                        mQstBean.getUsrQstErrorTimes(),
                        mQstBean.getUsrQstTotalTimes()
                )
        ));

        showItemSelectedView();
    }

    private void updateAnswerView() {
        String rightAnswer  = mQstBean.getIsAsr();
        // With getDefaultShowAsr, the answer comes from the question itself; otherwise it comes
        // from the saved record, and without a record nothing is shown.
        if (AnswerModeConfig.getInstance().getDefaultShowAsr()) {
            if (TextUtils.isEmpty(mQstBean.getUserAnswer())) {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_red));
                tvMyAnswer.setText(getText(R.string.exam_str_not_did_record));
                return;
            }
            if (!TextUtils.equals(rightAnswer, mQstBean.getUserAnswer())) {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_red));
                tvMyAnswer.setText(mQstBean.getUserAnswer());
            } else {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_green));
                tvMyAnswer.setText(mQstBean.getUserAnswer());
            }
        } else {
            if (mRecordBean == null) {
                return;
            }
            if (TextUtils.isEmpty(mRecordBean.getUserAnswer())) {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_red));
                tvMyAnswer.setText(getText(R.string.exam_str_not_did_record));
                return;
            }
            // The record stores the adapter's separated form, so commas are removed before
            // comparing, e.g. "A,C" becomes "AC" to match a right answer written without
            // separators.
            String userAnswer = mRecordBean.getUserAnswer().replace(",","");
            if (!TextUtils.equals(rightAnswer, userAnswer)) {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_red));
                tvMyAnswer.setText(userAnswer);
            } else {
                tvMyAnswer.setTextColor(getResources().getColor(R.color.public_green));
                tvMyAnswer.setText(userAnswer);
            }
        }

    }

    @Override
    public void showItemSelectedView() {
        // The question's own answer is stored without separators, so one is inserted after each
        // character and the last one dropped, e.g. "AC" becomes "A", separator, "C" before
        // selectedAws parses it; single-character answers pass through unchanged.
        if (AnswerModeConfig.getInstance().getDefaultShowAsr()) {
            String awsAns = mQstBean.getUserAnswer();
            if (!TextUtils.isEmpty(awsAns) && awsAns.length() > 1) {
                StringBuilder awsAnsOri =  new StringBuilder(16);
                char[] chars = awsAns.toCharArray();
                for (char c : chars) {
                    awsAnsOri.append(c);
                    awsAnsOri.append(AppUtil.getString(R.string.exam_aws_split));
                }
                awsAns = awsAnsOri.toString().substring(0, awsAnsOri.toString().length() - 1);
            }
            mAdapter.selectedAws(awsAns);
        } else {
            if (mRecordBean == null) {
                return;
            }
            // The record already holds the separated string written by setAnswerBean, so it is
            // passed to the adapter as is.
            mAdapter.selectedAws(mRecordBean.getUserAnswer());
        }
    }

    @Override
    public void setAnswerBean() {
        // Nothing is saved or advanced when the mode keeps no record; otherwise every click
        // overwrites the record's answer with the current selection, even an empty one.
        if (!AnswerModeConfig.getInstance().needSaveRecord()) {
            return;
        }
        mRecordBean.setUserAnswer(mAdapter.getSelectedAws());
        if (!AnswerModeConfig.getInstance().hasAutoNextfunc()) {
            return;
        }
        //可以右滑操作， 做自动选择下一题
        if (!TextUtils.isEmpty(mAdapter.getSelectedAws())
                && getSelectedMode() == PagerTypeUtils.MODE_SINGLE) {
            if (!(getParentFragment() instanceof PagerTypeUtils.IPagerTurn)) {
                return;
            }
            // When correctness is not checked, any pick advances; when it is, a right pick
            // advances and a wrong one reveals the answer and analysis on this page.
            if (!AnswerModeConfig.getInstance().careOptionCorrectness()) {
                //自动回答
                ((PagerTypeUtils.IPagerTurn) getParentFragment()).turnToNext();
                return;
            }
            if (isCorrected()) {
                ((PagerTypeUtils.IPagerTurn) getParentFragment()).turnToNext();
            } else {
                showAnswer.set(true);
                showAnalysisAllView();
            }
        }
    }


    /**
     * Compares the current selection with the question's right answer. Either one being empty
     * counts as not correct.
     */
    private boolean isCorrected() {
        String ans = mAdapter.getSelectedAws();
        if (TextUtils.isEmpty(mQstBean.getIsAsr()) || TextUtils.isEmpty(ans)) {
            return false;
        }
        // Only reached in single mode, where the selection is one option order with no separator
        // and can be compared directly with the right answer.
        if (ans.equals(mQstBean.getIsAsr())) {
            return true;
        }
       return false;
    }

    /**
     * 选择模式：1 单选, 2 多选
     * @return
     */
    protected abstract int getSelectedMode();
}
