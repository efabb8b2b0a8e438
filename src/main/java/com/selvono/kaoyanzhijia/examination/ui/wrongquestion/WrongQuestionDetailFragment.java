/*
 * Lists the user's wrong questions for one ordering, chosen by the TYPE_ID argument, with pull to
 * refresh and a delete button on each item. Each refresh asks AnswerViewModel.getLookErrorQstList
 * for the list. The mPager result feeds mErrorQuestionObserver, which flattens it into the
 * adapter, and emptyEvent shows the empty view. Deleting calls
 * WrongQuestionViewModel.deleteRecordById, and the row stored in deletePosition is removed when
 * delQuestionByIdEvent fires. Tapping a row opens AnswerFragment in a container activity with an
 * AnswerParm that carries the position and ordering.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel;
import com.selvono.kaoyanzhijia.examination.core.RefreshFragment;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.list.page.PageRequestBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionDetailFragment extends BaseFragment<WrongQuestionViewModel, ExamFragmentWrongQuestionDetailBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RefreshFragment {

    /**
     * TYPENEW and TYPEFRE are the values WrongQuestionFragment passes under TYPE_ID. They end up
     * in mPagerType and are sent both as the list request's last argument and as the answer
     * parameter's order.
     */
    public static final String TYPEID = "TYPE_ID";
    public static final int TYPENEW = 0;
    public static final int TYPEFRE = 1;
    /**
     * Holds only the most recently requested delete position. The delete event removes whatever
     * position this field holds when the event arrives.
     */
    private int deletePosition;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Tracks the page number: pageNew resets it on each refresh, and the observer passes getPage()
     * to ExamAdapterUtil.
     */
    private PageRequestBean mPageBean = new PageRequestBean();
    private RecyclerView mRecyclerView;
    private WrongQuestionDetailAdapter mAdapter;
    private AnswerViewModel mAnswerViewModel;
    private int mPagerType;

    public static WrongQuestionDetailFragment newInstance(int typeId) {
        WrongQuestionDetailFragment fragment = new WrongQuestionDetailFragment();
        Bundle args = new Bundle();
        args.putInt(TYPEID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_wrong_question_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPagerType = getArguments().getInt(TYPEID);
        mDataBinding.setPresenter(this);
        // AnswerViewModel is obtained here in addition to the fragment's own
        // WrongQuestionViewModel in mViewModel; the list comes from the former and deletes go
        // through the latter.
        mAnswerViewModel = getViewModel(AnswerViewModel.class);
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new WrongQuestionDetailAdapter(_mActivity);
        mAdapter.setOnReloadListener(() -> getRefreshData(true));
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            AnswerParm answerParm = new AnswerParm();
            // Mode 2 is passed as is, along with the tapped position and the ordering, and paper
            // type 0 is set globally on AnswerModeConfig before the screen starts.
            answerParm.setMode(2);
            answerParm.setPosition(position);
            answerParm.setIsFromPoint(false);
            answerParm.setOrder(mPagerType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", answerParm);
            AnswerModeConfig.getInstance().setPaperType(0);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnItemRemoveListener((bean, position) -> {
            this.deletePosition=position;
            mViewModel.deleteRecordById(bean.getQstId());
        });
        mRecyclerView.setAdapter(mAdapter);
        // The success flag is not inspected, so any emission of this event removes the row at
        // deletePosition.
        mViewModel.delQuestionByIdEvent.observe(this, isSuccess -> {
            mAdapter.remove(deletePosition);
        });
        mAnswerViewModel.mPager.observe(this, mErrorQuestionObserver);
        mAnswerViewModel.emptyEvent.observe(this, mEmptyObserver);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the page becomes visible it reloads from the first page, so coming back to
        // this tab fetches the list again.
        getRefreshData(true);
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    /**
     * With isReFresh true the spinner is shown and paging is reset before the request, and every
     * caller here passes true. The request itself does not take mPageBean; it sends false, -1 and
     * the ordering.
     */
    private void getRefreshData(boolean isReFresh) {
        if (isReFresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }
        mAnswerViewModel.getLookErrorQstList(false, -1, mPagerType);
    }

    /**
     * A null result reports a load failure for the current page. Otherwise each paper-middle entry
     * must hold at least one question, and only its first is kept: three entries holding 2, 1 and
     * 4 questions give three rows.
     */
    private Observer<PagerRespBean> mErrorQuestionObserver = bean -> {
                if (null == bean) {
                    ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
                } else {
                    List<QuestionBean> questionBeans = new ArrayList<>();
                    for (PagerMiddleBean middleBean : bean.getPaperMiddleList()) {
                        questionBeans.add(middleBean.getQstMiddleList().get(0));
                    }
                    // When setAdapterData returns true, the adapter is told that no further pages
                    // follow.
                    if (ExamAdapterUtil.setAdapterData(mAdapter, questionBeans, mPageBean.getPage())) {
                        mAdapter.loadEnd();
                    }
                }
                // The spinner stops in both branches.
                mSwipeRefreshLayout.setRefreshing(false);
            };
    /**
     * The Boolean value is ignored. Any emission shows the message, stops the spinner and switches
     * the adapter to its empty view.
     */
    private Observer<Boolean> mEmptyObserver = aBoolean -> {
        showMessage("未查到错题");
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEmptyView(243);
    };

    /**
     * Called by WrongQuestionFragment through the RefreshFragment interface after all records are
     * cleared.
     */
    @Override
    public void autoRefresh() {
        getRefreshData(true);
    }
}
