/*
 * Shows a question made of several sub-questions, with each sub-question in its own child fragment
 * inside a ViewPager. initData builds one child per entry of the question list through
 * PagerTypeUtils and then wires page selection. Each page change updates the numbered title,
 * stores the new index and re-initialises that child's record. turnToNext moves through the pager
 * first and then hands off to an enclosing IPagerTurn parent. The three answer-view hooks do
 * nothing at this level.
 */
package com.selvono.kaoyanzhijia.examination.answer.question.analysis;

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
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeAnalysisBinding;

import java.util.ArrayList;
import java.util.List;

public class TypeAnalysisFragment extends BaseTypeFragment<TypeAnalysisViewModel, ExamFragmentTypeAnalysisBinding>
        implements PagerTypeUtils.IPagerTurn {
    private AdapterViewPager mAdapter;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place and
     * must be followed by notifyDataSetChanged.
     */
    private List<Fragment> mFragments  = new ArrayList<>();
    /**
     * Only the page listener changes this value; it starts at 0 to match the pager's first page.
     */
    private int            mCurrentPos = 0;

    /**
     * Both values go into the arguments under "title_param" and "question_param"; parent may be
     * null, as the one-argument overload passes.
     */
    public static TypeAnalysisFragment newInstance(QuestionBean bean, TypeTitleEntity parent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("title_param", parent);
        bundle.putParcelable("question_param", bean);
        TypeAnalysisFragment fragment = new TypeAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TypeAnalysisFragment newInstance(QuestionBean bean) {
        return newInstance(bean, null);
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_type_analysis;
    }

    @Override
    public void initData(Bundle viewCreate) {
        super.initData(viewCreate);
        mDataBinding.setVm(mViewModel);
        mAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments);
        mDataBinding.viewpager.addOnPageChangeListener(new AbstractOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateQstNumTitle(position);
                mCurrentPos = position;
                if (mFragments.get(position) instanceof BaseTypeFragment) {
                    ((BaseTypeFragment) mFragments.get(position)).initRecordBean();
                }
            }
        });
        mDataBinding.viewpager.setAdapter(mAdapter);
        // With no question the pager stays empty, so haveNext is false and turnToNext goes
        // straight to the parent.
        if (null != mQstBean) {
            mFragments.clear();
            // Children are added in list order, so a pager index equals a sub-question index,
            // which selectPage relies on through getFragmentChildPosition.
            for (int i = 0; i < mQstBean.getQuestionList().size(); i++) {
                BaseTypeFragment fragment = PagerTypeUtils.getTypeFragment(mQstBean.getQuestionList().get(i));
                mFragments.add(fragment);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (showAnswer.get()) {
            showAnalysisAllView();
        }
        initRecordBean();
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
    public void selectPage(AwsUnitItem bean) {
        // Passing false jumps to the page without the scroll animation.
        mDataBinding.viewpager.setCurrentItem(bean.getFragmentChildPosition(), false);
    }

    @Override
    public boolean haveNext() {
        // With 3 children, position 1 gives 3 > 2, so true; position 2 gives 3 > 3, so false.
        return mFragments != null && !mFragments.isEmpty() && mFragments.size() > getCurrentPosition() + 1;
    }

    @Override
    public void turnToNext() {
        // On the last page the outer pager is asked to advance; if the parent is not an
        // IPagerTurn, nothing happens.
        if (haveNext()) {
            mDataBinding.viewpager.setCurrentItem(getCurrentPosition() + 1, true);
        } else if (getParentFragment() instanceof PagerTypeUtils.IPagerTurn) {
            ((PagerTypeUtils.IPagerTurn) getParentFragment()).turnToNext();
        }

    }

    @Override
    protected void showTvQuestion() {
        if (null != tvQuestion) {
            // Images in the question HTML load through tvQuestion's own getter.
            tvQuestion.setText(
                    Html.fromHtml(mQstBean.getQstContent(), new GlideImageGetter(tvQuestion), null));
        }
    }

    @Override
    public int getCurrentPosition() {
        // This is the index recorded by the listener, not a fresh read from the ViewPager.
        return mCurrentPos;
    }

}
