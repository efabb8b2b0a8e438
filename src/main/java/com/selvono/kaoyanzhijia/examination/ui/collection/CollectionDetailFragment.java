/*
 * Shows the user's favourited questions in a paged list that can be refreshed by swiping. Loading
 * goes through AnswerViewModel: getRefreshData asks it for the list, and the two LiveData
 * observers registered in initData turn an mPager result into one row per group, or an emptyEvent
 * into an empty state. Tapping a row opens AnswerFragment in mode 3 at that position. The delete
 * button posts cancelFavorite directly and removes the row on success. The list reloads when the
 * fragment becomes visible, on swipe, on the adapter's reload request, and on autoRefresh.
 */
package com.selvono.kaoyanzhijia.examination.ui.collection;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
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
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionDetailBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionDetailFragment extends BaseFragment<BaseViewModel, ExamFragmentCollectionDetailBinding> implements SwipeRefreshLayout.OnRefreshListener, RefreshFragment {
    private AnswerViewModel mAnswerViewModel;
    private CollectionDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A page counter reset by pageNew on each refresh; its page is the value the observers hand to
     * ExamAdapterUtil.
     */
    private PageRequestBean mPageBean = new PageRequestBean();
    private Observer<PagerRespBean> mFavoriteQuestionObserver = pagerRespBean -> {
        // A null result marks the load for the current page as failed instead of clearing the
        // list.
        if (pagerRespBean == null) {
            ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
        } else {
            List<QuestionBean> showBeans = new ArrayList<>();
            List<PagerMiddleBean> paperMiddleBeans = pagerRespBean.getPaperMiddleList();
            for (PagerMiddleBean paperMiddleBean : paperMiddleBeans) {
                // Only the first question of each group becomes a row, so each group must hold at
                // least one question; three groups, for example, give three rows.
                showBeans.add(paperMiddleBean.getQstMiddleList().get(0));
            }
            boolean isEnd = ExamAdapterUtil.setAdapterData(mAdapter, showBeans, mPageBean.getPage());
            if (isEnd) {
                mAdapter.loadEnd();
            }
        }
        // Stops the swipe spinner on both the success path and the failure path.
        mSwipeRefreshLayout.setRefreshing(false);
    };
    /**
     * The Boolean value is ignored, so any emission shows the empty state with code CODE_WRONG.
     */
    private Observer<Boolean> mEmptyObserver = aBoolean -> {
        showMessage("未查到收藏试题");
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEmptyView(ComSubscriber.CODE_WRONG);
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_collection_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        //初始化ViewModel
        mAnswerViewModel = getViewModel(AnswerViewModel.class);
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new CollectionDetailAdapter(_mActivity);
        mAdapter.setOnReloadListener(() -> getRefreshData(true));
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            AnswerParm answerParm = new AnswerParm();
            // Mode, position and isFromPoint travel in the bundle under "answer_param", while
            // paper type 0 is set on the shared AnswerModeConfig singleton instead.
            answerParm.setMode(3);
            answerParm.setPosition(position);
            answerParm.setIsFromPoint(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", answerParm);

            AnswerModeConfig.getInstance().setPaperType(0);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnItemRemoveListener((item, pos) -> {
            // Removal is keyed by question id on the server and by the bound position in the
            // adapter.
            deleteRecordById(item.getQstId(), pos);
        });
        mRecyclerView.setAdapter(mAdapter);

        // Both observers are tied to this fragment's lifecycle, so they receive updates only while
        // it is active and are removed when it is destroyed.
        mAnswerViewModel.mPager.observe(this, mFavoriteQuestionObserver);
        mAnswerViewModel.emptyEvent.observe(this, mEmptyObserver);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from the first page every time the fragment becomes visible, not only the first
        // time.
        getRefreshData(true);
    }

    public static CollectionDetailFragment newInstance() {
        return new CollectionDetailFragment();
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    private void getRefreshData(boolean refresh) {
        if (refresh) {
            // Every current caller passes true, so the spinner is shown and the page is reset
            // before each request.
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }
        // The request takes no page argument, and its results arrive later through mPager or
        // emptyEvent rather than as a return value.
        mAnswerViewModel.getLookFavQstList(false, -1);
    }

    @Override
    public void autoRefresh() {
        getRefreshData(true);
    }

    /**
     * 删除记录
     */
    private void deleteRecordById(int id, int pos) {
        // Loading is hidden in _onError and in onComplete, which covers both the failure path and
        // the success path.
        showLoading();
        HashMap paraMaMap = new HashMap();
        paraMaMap.put(HttpService.QUESTIONID_PARAM, id);
        paraMaMap.put(HttpService.SUBJECTID_PARAM, ExamInfoHolder.getInstance().getSubjectId());
        // Built with no view model, so ComSubscriber's own loading hooks do nothing. onSubscribe
        // and onComplete are overridden so that the disposable is tracked and loading is hidden
        // here.
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).
                cancelFavorite(AppUtil.httpPostBody(paraMaMap)), new ComSubscriber<Object>() {

            @Override
            public void _onError(String message, int errorCode) {
                ToastUtil.show(_mActivity, message);
                hideLoading();
            }

            @Override
            public void _onNext(Object o) {
                ToastUtil.show(_mActivity, "删除成功");
                // pos is the adapter position captured when the row was bound.
                mAdapter.remove(pos);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Replaces ComSubscriber's onSubscribe so that the request is registered for
                // disposal along with the fragment.
                addDispose(disposable);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

}
