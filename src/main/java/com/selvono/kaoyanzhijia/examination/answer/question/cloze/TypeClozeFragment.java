/*
 * Cloze question: each blank's sub-question gets a child fragment in a ViewPager, built in list
 * order from the question list. Selecting a page renumbers the title, saves the index and
 * re-initialises that child's record. Pages can be chosen by raw index or by an answer-sheet
 * item's child position. At the last page, turnToNext passes control to a parent that implements
 * IPagerTurn. The answer-view hooks are left empty.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.cloze;

import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.Fragment;

import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.combiz.widget.AbstractOnPageChangeListener;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.PagerTypeUtils;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeClozeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 完形填空
 */
public class TypeClozeFragment extends
        BaseTypeFragment<TypeClozeViewModel, ExamFragmentTypeClozeBinding>
        implements PagerTypeUtils.IPagerTurn {
    private AdapterViewPager mAdapter;
    /**
     * This is the same list object the adapter pages over, which is why initData refills it rather
     * than replacing it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Updated only in onPageSelected, which makes it the source for haveNext and turnToNext.
     */
    private int mCurrentPos = 0;

    public static TypeClozeFragment newInstance(QuestionBean bean, TypeTitleEntity parent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("title_param", parent);
        bundle.putParcelable("question_param", bean);
        TypeClozeFragment fragment = new TypeClozeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TypeClozeFragment newInstance(QuestionBean bean) {
        return newInstance(bean, null);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_type_cloze;
    }

    @Override
    public void initData(Bundle viewCreate) {
        super.initData(viewCreate);
        mDataBinding.setVm(mViewModel);
        // The adapter is created before the list is filled and is told of the new children later
        // through notifyDataSetChanged.
        mAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments);
        mDataBinding.viewpager.addOnPageChangeListener(new AbstractOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateQstNumTitle(position);
                mCurrentPos = position;
                // A child's record is set up again every time its page becomes current, not only
                // once.
                if (mFragments.get(position) instanceof BaseTypeFragment) {
                    ((BaseTypeFragment) mFragments.get(position)).initRecordBean();
                }
            }
        });
        mDataBinding.viewpager.setAdapter(mAdapter);
        if (null != mQstBean) {
            mFragments.clear();
            // One child per sub-question, so index i in the pager is sub-question i.
            for (int i = 0; i < mQstBean.getQuestionList().size(); i++) {
                BaseTypeFragment fragment = PagerTypeUtils.getTypeFragment(mQstBean.getQuestionList().get(i));
                mFragments.add(fragment);
            }
            mAdapter.notifyDataSetChanged();
        }
        // This runs after the children exist, so the analysis view is applied with the pager
        // already filled.
        if (showAnswer.get()) {
            showAnalysisAllView();
        }
        initRecordBean();
    }

    /**
     * Jumps without animation to a position the caller must keep within 0 to size minus 1.
     */
    public void selectPage(int position) {
        mDataBinding.viewpager.setCurrentItem(position, false);
    }

    @Override
    public void selectPage(AwsUnitItem bean) {
        mDataBinding.viewpager.setCurrentItem(bean.getFragmentChildPosition(), false);
    }

    @Override
    public void showAnalysisAnswerView() {

    }

    @Override
    public void showItemSelectedView() {

    }

    @Override
    public void setAnswerBean() {

    }

    @Override
    public boolean haveNext() {
        // This is true only when a page exists after the current one; for example, 4 children at
        // position 3 gives 4 > 4, which is false.
        return mFragments != null && !mFragments.isEmpty() && mFragments.size() > getCurrentPosition() + 1;
    }

    @Override
    public void turnToNext() {
        // Within the pager the move is animated; past the end it is the parent's turn.
        if (haveNext()) {
            mDataBinding.viewpager.setCurrentItem(getCurrentPosition() + 1, true);
        } else if (getParentFragment() instanceof PagerTypeUtils.IPagerTurn) {
            ((PagerTypeUtils.IPagerTurn) getParentFragment()).turnToNext();
        }
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPos;
    }

    @Override
    protected void showTvQuestion() {
        // Question HTML is rendered with images fetched into tvQuestion; a null view skips
        // rendering.
        if (null != tvQuestion) {
            tvQuestion.setText(
                    Html.fromHtml(mQstBean.getQstContent(), new GlideImageGetter(tvQuestion), null));
        }
    }
}
