/*
 * Essay question with a free-text answer field. On every edit the text is written into the record
 * bean, but only when the answer mode needs saving. initData binds this fragment and the mode
 * config to the layout, attaches the watcher and initialises the record, then switches to the
 * analysis view if answers are to be shown. The analysis view locks the field and shows the stored
 * answer, the analysis HTML and the error and total counts. In paper-marking mode it also shows a
 * score and a comment, or a not-marked message.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.discourse;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selvono.kaoyanzhijia.combiz.utils.AbTextWatcher;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeDiscourseBinding;

/**
 * 论述题
 */
public class TypeDiscourseFragment extends BaseTypeFragment<BaseViewModel, ExamFragmentTypeDiscourseBinding> {
    /**
     * The layout reads the question through this field; it is filled only when the analysis view
     * is shown.
     */
    public ObservableField<QuestionBean> bean = new ObservableField<>();

    public static TypeDiscourseFragment newInstance(QuestionBean bean, TypeTitleEntity parent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("title_param", parent);
        bundle.putParcelable("question_param", bean);
        TypeDiscourseFragment fragment = new TypeDiscourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TypeDiscourseFragment newInstance(QuestionBean bean) {
        return newInstance(bean, null);
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_type_discourse;
    }

    @Override
    public void initData(Bundle viewCreate) {
        super.initData(viewCreate);
        mDataBinding.setPresenter(this);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());
        // setText in showItemSelectedView also fires this watcher, so restoring an answer writes
        // it back into the record when saving is on.
        mDataBinding.etAnswer.addTextChangedListener(new AbTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the whole answer stores it empty.
                setAnswerBean();
            }
        });
        // The record is initialised before the analysis view can run, because showItemSelectedView
        // reads mRecordBean.
        initRecordBean();
        if (showAnswer.get()) {
            showAnalysisAllView();
        }
    }

    @Override
    public void showAnalysisAnswerView() {
        bean.set(mQstBean);
        // The field is disabled so the answer shown during analysis cannot be edited.
        mDataBinding.etAnswer.setEnabled(false);
        showItemSelectedView();
        // The format string takes the error count first and then the total count.
        mDataBinding.tvDidInfo.setText(
                Html.fromHtml(getResources().getString(R.string.exam_wrong_pager_1,
                        mQstBean.getUsrQstErrorTimes(), mQstBean.getUsrQstTotalTimes())));
        mDataBinding.recycleAnswer.setText(Html.fromHtml(mQstBean.getQstAnalyze(),
                new GlideImageGetter(mDataBinding.recycleAnswer), null));
        // Score and comment blocks appear only in paper-marking mode.
        if (!AnswerModeConfig.getInstance().isMarkPaper()) {
            mDataBinding.clScore.setVisibility(View.GONE);
            mDataBinding.clComment.setVisibility(View.GONE);
        } else {
            mDataBinding.clScore.setVisibility(View.VISIBLE);
            mDataBinding.clComment.setVisibility(View.VISIBLE);
            // State 0 is treated as not yet marked, so the score and the comment both get the same
            // not-marked text.
            if (mQstBean.getState() == 0) {
                mDataBinding.tvScore.setText(Html.fromHtml(getResources().getString(R.string.exam_str_not_mark)));
                mDataBinding.tvComment.setText(Html.fromHtml(getResources().getString(R.string.exam_str_not_mark)));
            } else {
                // The score string is filled with the awarded discussion score and then the
                // question's full score.
                mDataBinding.tvScore
                        .setText(Html.fromHtml(getResources().getString(R.string.exam_score, mQstBean.getDiscussScore(), mQstBean.getScore())));
                mDataBinding.tvComment
                        .setText(Html.fromHtml(mQstBean.getQuestionComment(),
                                new GlideImageGetter(mDataBinding.tvComment),
                                null));
            }
        }

    }

    @Override
    public void showItemSelectedView() {
        // In default-show mode the answer comes from the question; otherwise it comes from the
        // record, and an empty record answer leaves the field untouched.
        if (AnswerModeConfig.getInstance().getDefaultShowAsr()) {
            mDataBinding.etAnswer.setText(mQstBean.getUserAnswer());
        } else {
            if (!TextUtils.isEmpty(mRecordBean.getUserAnswer())) {
                mDataBinding.etAnswer.setText(mRecordBean.getUserAnswer());
            }
        }
    }

    @Override
    public void setAnswerBean() {
        if (!AnswerModeConfig.getInstance().needSaveRecord()) {
            return;
        }
        // Text is trimmed before storing, so "  abc " is saved as "abc".
        mRecordBean.setUserAnswer(TextUtils.isEmpty(mDataBinding.etAnswer.getText())
                ? "" : mDataBinding.etAnswer.getText().toString().trim());
    }
}
