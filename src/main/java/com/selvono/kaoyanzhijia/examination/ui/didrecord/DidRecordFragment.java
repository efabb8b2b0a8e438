/*
 * Shows a paged, pull-to-refresh list of the current subject's paper records, filtered by a
 * completion status and a paper type picked from two drop-down popups. Every filter change or pull
 * resets paging through getRefreshData(true), while reaching the end of the list calls it with
 * false to fetch the next page with the same filters. Tapping a row's main button stores answer
 * parameters in mParm and asks the view model to verify the paper; the verify event observer then
 * opens the answer screen with mParm. The report button opens the report screen by record id.
 */
package com.selvono.kaoyanzhijia.examination.ui.didrecord;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.module.dialog.FilterPopupWindow;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.SwitchModeUtils;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.list.page.PageRequestBean;
import com.selvono.kaoyanzhijia.examination.data.list.pager.PagerType;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBean;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBeanPage;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentDidRecordBinding;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已做记录Fragment
 */

public class DidRecordFragment extends BaseFragment<DidRecordViewModel, ExamFragmentDidRecordBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private DidRecordAdapter mAdapter;
    /**
     * -1 means no status filter and matches the first entry of the status popup; it is sent as is
     * in each list request.
     */
    private int mStatus = -1;
    /**
     * Starts at 0, the id of the entry the type popup prepends to the server's types; it is sent
     * as paperType in each list request.
     */
    private int mPageType;
    /**
     * Page cursor for the list request: pageNew resets it on refresh, and pageAdd advances it only
     * after the adapter accepts a page.
     */
    private PageRequestBean mPageBean = new PageRequestBean();
    private AnswerParm mParm;

    private FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel> mRecordStatusPop;
    private FilterPopupWindow<PagerType> mTypePop;
    /**
     * Cache of types from the server; while it is empty, the type button fetches before it shows
     * the popup.
     */
    private List<PagerType> mPagerTypes = new ArrayList<>();

    public static DidRecordFragment newInstance() {
        return new DidRecordFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_did_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mDataBinding.articleTitleView.setOnBackListener(view -> _mActivity.onBackPressed());
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new DidRecordAdapter(getActivity());
        // Load-more keeps the current page cursor and filters, while reload starts over from the
        // first page.
        mAdapter.setOnLoadMoreListener(loadMoreAble -> getRefreshData(false));
        mAdapter.setOnReloadListener(() -> getRefreshData(true));
        mAdapter.setOnItemClickListener(new DidRecordAdapter.onRecordClickListener() {
            @Override
            public void onItemClick(PaperRecordBean record) {
                if (record==null)return;
                int paperId=record.getEpId();
                // The answer mode comes from the record's paper type and practise-or-exam flag;
                // the paper to answer is the epId, not the record id.
                mParm = SwitchModeUtils.getParm(record.getPaperType(), record.getPractiseOrExam());
                mParm.setPaperId(paperId);
                // The result arrives through verifyPaperTimeEvent, whose observer below reads
                // mParm, so mParm has to be assigned before this call.
                mViewModel.verifyPaperTime(paperId);
            }

            @Override
            public void onReportClick(PaperRecordBean record) {
                // Uses the record's own id, unlike the item click, which uses its epId.
                startWithPop(ExerciseReportFragment.newInstance(record.getId()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Both requests start together; the type list load is silent, with no loading dialog and
        // no popup, so the cache is filled before the type button is tapped.
        getRefreshData(true);
        getPagerTypeList(true);

        // Only true opens the answer screen; false does nothing here, and for a spent paper the
        // view model has already shown its message.
        mViewModel.verifyPaperTimeEvent.observe(this, verify -> {
            if (verify){
                Bundle bundle = new Bundle();
                bundle.putSerializable("answer_param", mParm);
                startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
            }
        });
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_record_status){
            showStatusPop();
        }else if(view.getId() == R.id.tv_type_class){
            // An empty cache triggers a fetch that shows the popup itself once the types arrive.
            if (mPagerTypes.size() == 0) {
                getPagerTypeList(false);
            } else {
                showTypePop();
            }
        }
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    /**
     * Builds the request from the current subject, status filter, type filter and page cursor.
     * With isRefresh the spinner is shown and the cursor reset first; without it the next page is
     * requested.
     */
    private void getRefreshData(boolean isRefresh) {
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        map.put("status", mStatus);
        map.put("paperType",mPageType);
        map.put("page", mPageBean);


        RxBindManager.getInstance()
                .doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).paperRecordList(AppUtil.httpPostBody(map)),
                        new ComSubscriber<PaperRecordBeanPage>() {
                            @Override
                            public void _onNext(PaperRecordBeanPage data) {
                                if (data != null) {
                                    // setAdapterData gets the page the data was requested for;
                                    // only when it returns true does the cursor move on, so a
                                    // rejected page is requested again on the next load-more.
                                    if (ExamAdapterUtil.setAdapterData(mAdapter, data.getQueryPaperRecordList(), mPageBean.getPage())) {
                                        mPageBean.pageAdd();
                                    }
                                } else {
                                    // A null body is treated as a failed load of the current page,
                                    // with false as the third argument.
                                    ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
                                }
                            }

                            @Override
                            public void _onError(String message, int code) {
                                ToastUtil.show(_mActivity, message);
                                // Stops the spinner on the error path too, so a failed refresh
                                // does not leave it spinning.
                                mSwipeRefreshLayout.setRefreshing(false);
                                // The third argument to loadFail is true only when the error code
                                // is 241.
                                ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), code == 241);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Hands the subscription to addDispose along with the fragment's
                                // other requests.
                                addDispose(d);
                            }

                            @Override
                            public void onComplete() {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        });
    }


    /**
     * 做题类型弹窗
     */
    private void showTypePop() {
        // The popup is rebuilt on every open from the cached types with an id-0 entry in front, so
        // picking it returns the type filter to its starting value; mPageType tells the popup
        // which entry is current.
        List<PagerType> types = new ArrayList<>();
        PagerType all = new PagerType(0, "全部");
        types.add(all);
        types.addAll(mPagerTypes);
        mTypePop = new FilterPopupWindow<PagerType>(_mActivity, types) {
            @Override
            public void onPositionClick(PagerType data) {
                // The filter is set before the refresh so that the new request carries it.
                mPageType = data.getTypeId();
                mTypePop.dismiss();
                getRefreshData(true);
                mDataBinding.tvTypeClass.setText(data.getTitle());
            }

            @Override
            public void onPopDismiss() {
                mDataBinding.tvTypeClass.setSelected(false);
            }
        };
        mTypePop.showAsDropDown(mDataBinding.tvTypeClass, mPageType);
        // Marks the button selected while the popup is open; onPopDismiss clears the mark.
        mDataBinding.tvTypeClass.setSelected(true);
    }

    /**
     * 获取做题类型列表
     */
    private void getPagerTypeList(boolean isInitLoading) {
        // A fetch started from the type button shows a loading dialog; the initial silent load
        // skips it.
        if (!isInitLoading) {
            showLoading();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("state", -1);

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).getPaperTypeList(AppUtil.httpPostBody(map, false)),
                new ComSubscriber<List<PagerType>>() {
                    @Override
                    public void _onError(String message, int code) {
                        ToastUtil.show(_mActivity, message);
                        if (!isInitLoading) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void _onNext(List<PagerType> data) {
                        // Either way the cache is replaced and, for a user request, the popup is
                        // shown; with an empty response the popup lists only the prepended entry.
                        if (data != null && data.size() > 0) {
                            mPagerTypes.clear();
                            mPagerTypes.addAll(data);
                            if (!isInitLoading) {
                                showTypePop();
                            }
                        } else {
                            mPagerTypes.clear();
                            if (!isInitLoading) {
                                showTypePop();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading dialog of a user-triggered fetch once the stream
                        // finishes.
                        if (!isInitLoading) {
                            hideLoading();
                        }
                    }
                });
    }

    private void showStatusPop() {
        // Unlike the type popup, the status popup is built once and reused; its three fixed
        // entries map to status -1, 0 and 1, and -1 is the starting filter.
        if(mRecordStatusPop == null){

            List<FilterPopupWindow.DefaultSelectorModel> status = new ArrayList<>();
            status.add(new FilterPopupWindow.DefaultSelectorModel("全部",-1));
            status.add(new FilterPopupWindow.DefaultSelectorModel("完成 ",0));
            status.add(new FilterPopupWindow.DefaultSelectorModel("未完成 ", 1));
            mRecordStatusPop = new FilterPopupWindow<FilterPopupWindow.DefaultSelectorModel>(_mActivity, status){
                @Override
                public void onPositionClick(FilterPopupWindow.DefaultSelectorModel defaultSelectorModel) {
                    // The chosen id becomes the status filter for the refresh that follows.
                    mStatus = defaultSelectorModel.getTypeId();
                    mRecordStatusPop.dismiss();
                    getRefreshData(true);
                    mDataBinding.tvRecordStatus.setText(defaultSelectorModel.getTitle());
                }

                @Override
                public void onPopDismiss() {
                    mDataBinding.tvRecordStatus.setSelected(false);
                }
            };
            mRecordStatusPop.showAsDropDown(mDataBinding.tvRecordStatus, mStatus);
        }else{
            mRecordStatusPop.showAsDropDown(mDataBinding.tvRecordStatus, mStatus);
        }

        mDataBinding.tvRecordStatus.setSelected(true);
    }
}
