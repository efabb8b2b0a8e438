/*
 * Shows one fill-in question as two lists: editable user answers backed by a SparseArray of
 * FillBlankEntity, and the correct answers taken from the question's fill list. initData builds
 * one entry per blank, then goes straight to the analysis views if answers are to be shown from
 * the start. showAnalysisAnswerView fills both lists. In default-show mode it takes the user's
 * answers from the question itself, and otherwise it takes them from the saved record. Whenever
 * the fragment becomes invisible, setAnswerBean joins the typed answers and stores them in the
 * record.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.fillblank;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.entity.FillBlankEntity;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeFillBlankBinding;

public class TypeFillBlankFregment extends BaseTypeFragment<BaseViewModel,
        ExamFragmentTypeFillBlankBinding> {
    private TypeFillBlankAwsAdapter mCorrectAsrAdapter;//显示正确答案
    private TypeFillBlankAdapter mUserAsrAdapter;//显示填写答案


    /**
     * Both objects travel as Parcelables in the arguments Bundle. The title may be null, which is
     * what the one-argument overload passes.
     */
    public static TypeFillBlankFregment newInstance(QuestionBean questionBean, TypeTitleEntity typeTitleEntity) {
        Bundle args = new Bundle();
        args.putParcelable("title_param", typeTitleEntity);
        args.putParcelable("question_param", questionBean);
        TypeFillBlankFregment fragment = new TypeFillBlankFregment();
        fragment.setArguments(args);
        return fragment;
    }


    public static TypeFillBlankFregment newInstance(QuestionBean questionBean) {
        return newInstance(questionBean, null);
    }

    /**
     * Keyed 0 to n-1 in blank order and shared with mUserAsrAdapter, so edits made in the list
     * land here directly.
     */
    private SparseArray<FillBlankEntity> mUserAsrArray = new SparseArray<>();

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_type_fill_blank;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDataBinding.setPresenter(this);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());

        // Each entry gets the 1-based number i + 1, an empty string, the i-th fill-list item and
        // the current show-answer flag.
        for (int i = 0; i < mQstBean.getFillList().size(); i++) {
            mUserAsrArray.put(i, new FillBlankEntity(i + 1, "", mQstBean.getFillList().get(i), showAnswer.get()));
        }

        ViewUtil.configRecyclerNoAnim(mDataBinding.rcUserAsr, new LinearLayoutManager(_mActivity));
        ViewUtil.configRecyclerNoAnim(mDataBinding.rcCorrectAsr, new LinearLayoutManager(_mActivity));

        mUserAsrAdapter = new TypeFillBlankAdapter(mUserAsrArray, _mActivity);
        mDataBinding.rcUserAsr.setHasFixedSize(true);
        mDataBinding.rcUserAsr.setAdapter(mUserAsrAdapter);

        mCorrectAsrAdapter = new TypeFillBlankAwsAdapter(_mActivity);
        mDataBinding.rcCorrectAsr.setAdapter(mCorrectAsrAdapter);
        initRecordBean();
        // When answers are shown from the start, the analysis views are built right after setup.
        if (showAnswer.get()) showAnalysisAllView();
    }


    @Override
    public void showAnalysisAnswerView() {
        tvDidInfo.setText(Html.fromHtml(getResources().getString(R.string.exam_str_did_record,
                mQstBean.getUsrQstTotalTimes())));

        if (AnswerModeConfig.getInstance().getDefaultShowAsr()) {
            if (null != mQstBean.getFillList() && !mQstBean.getFillList().isEmpty()) {
                mCorrectAsrAdapter.setNewData(mQstBean.getFillList());
                // Walks the user fill list by index and copies its i-th item into the i-th entry
                // of the array.
                for (int i = 0; i < mQstBean.getUserFillList().size(); i++) {
                    FillBlankEntity fillBlankEntity = mUserAsrArray.valueAt(i);
                    fillBlankEntity.setShowAnswer(showAnswer.get());
                    // replace removes every space, so a one-space placeholder becomes an empty
                    // answer, and spaces inside an answer are dropped too.
                    fillBlankEntity.setMyAnswer(mQstBean.getUserFillList().get(i).replace(" ", ""));

                }
                mUserAsrAdapter.notifyDataSetChanged();
            }

            return;
        }


        // A saved record takes precedence. setUserAnswer splits it back into the rows and rebinds
        // them, which also redraws the show-answer flags set just before.
        if (null != mRecordBean && !TextUtils.isEmpty(mRecordBean.getUserAnswer())) {
            if (null != mQstBean.getFillList() && !mQstBean.getFillList().isEmpty()) {
                mCorrectAsrAdapter.setNewData(mQstBean.getFillList());
                for (int i = 0; i < mUserAsrArray.size(); i++)
                    mUserAsrArray.valueAt(i).setShowAnswer(showAnswer.get());
            }
            mUserAsrAdapter.setUserAnswer(mRecordBean.getUserAnswer());
        } else {
            // Without a record, the rows keep whatever was typed and only switch to the
            // show-answer style.
            if (null != mQstBean.getFillList() && !mQstBean.getFillList().isEmpty()) {
                mCorrectAsrAdapter.setNewData(mQstBean.getFillList());
                for (int i = 0; i < mUserAsrArray.size(); i++)
                    mUserAsrArray.valueAt(i).setShowAnswer(showAnswer.get());

                mUserAsrAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showItemSelectedView() {
        // Restores the rows from the record's joined answer string.
        mUserAsrAdapter.setUserAnswer(mRecordBean.getUserAnswer());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Saves the typed answers each time the page leaves view.
        setAnswerBean();
    }

    @Override
    public void setAnswerBean() {
        if (!AnswerModeConfig.getInstance().needSaveRecord()) {
            return;
        }
        String mAwsItem = mUserAsrAdapter.getUserAnswer();
        // When AwsManager does not count the joined string as answered, an all-space placeholder
        // with one slot per blank is stored instead, so the saved value still splits into the
        // right number of parts.
        if (AwsManager.getInstance().questionAnswered(mAwsItem)) {//已选择答案
            mRecordBean.setUserAnswer(mAwsItem);
        } else {//否则置为空答案
            mRecordBean.setUserAnswer(mUserAsrAdapter.getEmptyAnswer());
        }
    }
}
