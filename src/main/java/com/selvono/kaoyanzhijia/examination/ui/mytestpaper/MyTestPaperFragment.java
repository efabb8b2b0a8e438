/*
 * Shows the user's test papers in a paged, pull-to-refresh list, ordered by one of four order
 * codes. initData wires the list, the refresh, load-more and reload callbacks and the row click,
 * then loads from the first page. getRefreshData posts the order code and the shared page bean,
 * and ExamAdapterUtil fills the adapter and reports whether another page follows. A row click
 * builds an AnswerParm and asks DidRecordViewModel to verify the paper time. The answer screen
 * opens only when verifyPaperTimeEvent emits true, and it receives the parameter from the latest
 * click.
 */
package com.selvono.kaoyanzhijia.examination.ui.mytestpaper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.list.page.PageRequestBean;
import com.selvono.kaoyanzhijia.examination.data.list.pager.MyPager;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentMyTestPagerBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordViewModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MyTestPaperFragment extends BaseFragment<BaseViewModel, ExamFragmentMyTestPagerBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyTestPaperAdapter mAdapter;
    private PageRequestBean mPageBean;
    /**
     * Written by the row click and read later by the verification observer, so it always holds the
     * paper most recently clicked.
     */
    private AnswerParm mParm;
    private DidRecordViewModel mRecordViewModel;

    /**
     * Order codes sent as the "order" request field: 0 and 1 for the first two tabs, and 2 and 3
     * for the third tab's up and down directions.
     */
    private static final int DEFAULT_TYPE = 0;
    private static final int DEFAULT_NOT_DID = 1;
    private static final int DEFAULT_COUNT_UP = 2;
    private static final int DEFAULT_COUNT_DOWN = 3;
    private int mOrderType = DEFAULT_TYPE;

    public static MyTestPaperFragment newInstance() {
        return new MyTestPaperFragment();
    }

    public MyTestPaperFragment() {
        // Built in the constructor and reused for every request, so the page position carries over
        // between load-more calls.
        mPageBean = new PageRequestBean();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_my_test_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecordViewModel = getViewModel(DidRecordViewModel.class);
        mDataBinding.setPresenter(this);
        mDataBinding.articleTitleView.setOnBackListener(view -> {
            _mActivity.onBackPressed();
        });
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new MyTestPaperAdapter(getActivity());
        mAdapter.setOnLoadMoreListener(unUsed -> {
            getRefreshData(false);
        });
        mAdapter.setOnReloadListener(() -> {
            getRefreshData(true);
        });
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            MyPager.ExamPaperListBean item = mAdapter.getItem(position);
            // Skip clicks whose position no longer maps to an item.
            if (item == null) return;
            int paperId = item.getPaperId();
            mParm = new AnswerParm();
            mParm.setMode(5);
            mParm.setPaperId(paperId);
            // These values are stored before verification, so they stay set even when verification
            // reports false.
            AnswerModeConfig.getInstance().setPaperType(3);
            mRecordViewModel.verifyPaperTime(paperId);
        });
        mRecordViewModel.verifyPaperTimeEvent.observe(this, validate -> {
            // A false result opens nothing here.
            if (validate) {
                //后台未过期
                Bundle bundle = new Bundle();
                bundle.putSerializable("answer_param", mParm);
                startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first tab starts selected to match the initial mOrderType of 0.
        mDataBinding.tvTypeLasted.setSelected(true);
        getRefreshData(true);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        // The first two tabs reload only when they were not already selected. The third tab
        // reloads on every tap and flips direction: the first tap gives 2 (up), the next gives 3
        // (down), and the one after gives 2 again.
        if (v.getId() == R.id.tv_type_lasted) {
            if (!mDataBinding.tvTypeLasted.isSelected()) {
                mDataBinding.tvTypeLasted.setSelected(true);
                mDataBinding.tvTypeHoted.setSelected(false);
                mDataBinding.tvTypeKnownledge.setSelected(false);
                // Leaving the third tab puts its icon back to the neutral one, since no direction
                // applies any more.
                ViewUtil.setTextRightDrawable(mDataBinding.tvTypeKnownledge, R.drawable.exam_test_paper_order_nor);
                mOrderType = DEFAULT_TYPE;
                //重新刷新
                getRefreshData(true);
            }
        } else if (v.getId() == R.id.tv_type_hoted) {
            if (!mDataBinding.tvTypeHoted.isSelected()) {
                mDataBinding.tvTypeLasted.setSelected(false);
                mDataBinding.tvTypeHoted.setSelected(true);
                mDataBinding.tvTypeKnownledge.setSelected(false);
                ViewUtil.setTextRightDrawable(mDataBinding.tvTypeKnownledge, R.drawable.exam_test_paper_order_nor);
                mOrderType = DEFAULT_NOT_DID;
                //重新刷新
                getRefreshData(true);
            }
        } else if (v.getId() == R.id.tv_type_knownledge) {
            if (!mDataBinding.tvTypeKnownledge.isSelected()) {
                mDataBinding.tvTypeLasted.setSelected(false);
                mDataBinding.tvTypeHoted.setSelected(false);
                mDataBinding.tvTypeKnownledge.setSelected(true);
                ViewUtil.setTextRightDrawable(mDataBinding.tvTypeKnownledge, R.drawable.exam_test_paper_order_up);
                mOrderType = DEFAULT_COUNT_UP;
                //重新刷新
                getRefreshData(true);
            } else {
                // Already selected: switch up to down, and anything else to up.
                if (mOrderType == DEFAULT_COUNT_UP) {
                    mDataBinding.tvTypeLasted.setSelected(false);
                    mDataBinding.tvTypeHoted.setSelected(false);
                    mDataBinding.tvTypeKnownledge.setSelected(true);
                    ViewUtil.setTextRightDrawable(mDataBinding.tvTypeKnownledge, R.drawable.exam_test_paper_order_down);
                    mOrderType = DEFAULT_COUNT_DOWN;
                    //重新刷新
                    getRefreshData(true);
                } else {
                    mDataBinding.tvTypeLasted.setSelected(false);
                    mDataBinding.tvTypeHoted.setSelected(false);
                    mDataBinding.tvTypeKnownledge.setSelected(true);
                    ViewUtil.setTextRightDrawable(mDataBinding.tvTypeKnownledge, R.drawable.exam_test_paper_order_up);
                    mOrderType = DEFAULT_COUNT_UP;
                    //重新刷新
                    getRefreshData(true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    private void getRefreshData(boolean clear) {
        // With clear true, the spinner shows and the page bean goes back to the first page. With
        // clear false (load more), the current page is kept.
        if (clear) {
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("order", mOrderType);
        temp.put("page", mPageBean);
        // The map with the order code and page bean becomes the POST body through
        // AppUtil.httpPostBody.
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).getMyPager(AppUtil.httpPostBody(temp)), new ComSubscriber<MyPager>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the fragment through addDispose.
                addDispose(disposable);
            }

            @Override
            public void _onNext(MyPager myPager) {
                if (myPager != null) {
                    // The page is advanced only when more data is reported, so the next load-more
                    // asks for the following page.
                    boolean hasMore = ExamAdapterUtil.setAdapterData(mAdapter, myPager.getExamPaperList(), mPageBean.getPage());
                    if (hasMore) {
                        mPageBean.pageAdd();
                    }
                } else {
                    // A null body counts as a failed load of the current page.
                    ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
                }
            }

            @Override
            public void _onError(String errorMessage, int code) {
                ToastUtil.show(_mActivity, errorMessage);
                // RxJava does not call onComplete after an error, so the spinner must be stopped
                // here too.
                mSwipeRefreshLayout.setRefreshing(false);
                ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), code == 241);
            }

            @Override
            public void onComplete() {
                // Stops the spinner after a successful request, whether it was a refresh or a
                // load-more.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
