/*
 * Shows favorited questions grouped by knowledge point for the current subject, in a
 * swipe-to-refresh list backed by CollectionKnowledgeAdapter. onLazyInitView, a pull-down and
 * autoRefresh from CollectionFragment all go through getRefreshData, which posts the subject id
 * and rebuilds the whole adapter from the response. Tapping a sub-point opens the answer screen
 * scoped to that point. Its delete control clears that point's favorites on the server and then
 * drops the row locally without reloading. Each request's Disposable is handed to addDispose.
 */
package com.selvono.kaoyanzhijia.examination.ui.collection;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.adapter.ExamAdapterUtil;
import com.selvono.kaoyanzhijia.combiz.adapter.expended.ExpendedData;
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
import com.selvono.kaoyanzhijia.examination.core.RefreshFragment;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.entity.KnowledgeResponse;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionKnowledgeBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionKnowledgeFragment extends BaseFragment<BaseViewModel, ExamFragmentCollectionKnowledgeBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RefreshFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CollectionKnowledgeAdapter mAdapter;

    public static CollectionKnowledgeFragment newInstance() {
        return new CollectionKnowledgeFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_collection_knowledge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);

        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;

        ViewUtil.configRecyclerView(mRecyclerView,new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CollectionKnowledgeAdapter(_mActivity);
        // Only ExamPointSonBean rows trigger a server delete. The position passed along is the one
        // the adapter reported, and it is used later for removeChild.
        mAdapter.setOnItemRemoveListener((valueObjects, groupPosition) -> {
            if (valueObjects instanceof KnowledgeResponse.ExamPointSonBean){
                KnowledgeResponse.ExamPointSonBean knowledge = (KnowledgeResponse.ExamPointSonBean) valueObjects;
                clearQuestionByPointId(knowledge.getId(),groupPosition);
            }
        });
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter passes the child position, which is looked up again here. A null item is
            // ignored.
            KnowledgeResponse.ExamPointSonBean item = (KnowledgeResponse.ExamPointSonBean) mAdapter.getItem(position);
            if(item==null){
                return;
            }
            // A point with no favorited questions shows a toast instead of opening an empty answer
            // session.
            if (item.getFavCount()==0){
                AppUtil.toast("该考点下无收藏试题");
                return;
            }
            // Builds the answer session: mode 3, starting at the first question, scoped to a
            // single knowledge point. The point id arrives in the long id slot from the adapter's
            // getId and is narrowed back to int.
            AnswerParm answerParm = new AnswerParm();
            answerParm.setMode(3);
            answerParm.setPosition(0);
            answerParm.setIsFromPoint(true);
            answerParm.setPointId((int) id);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", answerParm);
            // The paper type is set on the AnswerModeConfig singleton as shared state, not inside
            // the bundle.
            AnswerModeConfig.getInstance().setPaperType(0);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Performs the first load through the same path as pull-to-refresh.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getRefreshData();
    }

    @Override
    public void onRefresh() {
        getRefreshData();
    }

    /**
     * CollectionFragment calls this after all favorites are cleared, so this list reloads from the
     * server.
     */
    @Override
    public void autoRefresh() {
        getRefreshData();
    }


    /**
     * Shows the spinner before the request so that manual and programmatic reloads look the same.
     * Both _onError and onComplete stop it.
     */
    private void getRefreshData(){
        mSwipeRefreshLayout.setRefreshing(true);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance()
                        .getHttpService(HttpService.class).questionPointList(AppUtil.httpPostBody(dataMap)),
                new ComSubscriber<List<KnowledgeResponse>>() {
                    @Override
                    public void _onError(String message, int code) {
                        ToastUtil.show(_mActivity,message);
                        mSwipeRefreshLayout.setRefreshing(false);
                        boolean isNetworkError = false;
                        // Code 241 is passed to loadFail as a network error; every other code is
                        // reported as a plain failure.
                        if (code == 241) {
                            isNetworkError = true;
                        }
                        ExamAdapterUtil.loadFail(mAdapter, 1, isNetworkError);
                    }

                    @Override
                    public void _onNext(List<KnowledgeResponse> knowledgeResponse) {
                        // There are three outcomes: a non-empty list replaces all groups, an empty
                        // list shows the empty view with code 243, and a null body is reported as
                        // a non-network load failure.
                        if(null!=knowledgeResponse){
                            if(knowledgeResponse.size()>0){
                                List<ExpendedData<KnowledgeResponse, KnowledgeResponse.ExamPointSonBean>> mNewList = new ArrayList<>();
                                // Each response becomes one group whose children are its
                                // getExamPointSon list, in response order. For example, two points
                                // with three and zero sub-points give two groups, one with three
                                // children and one with none.
                                for (KnowledgeResponse response : knowledgeResponse) {
                                    ExpendedData<KnowledgeResponse, KnowledgeResponse.ExamPointSonBean> model =
                                            new ExpendedData<>(response, response.getExamPointSon());
                                    mNewList.add(model);
                                }
                                mAdapter.setNewExpendData(mNewList);
                                mAdapter.loadEnd();
                            }else{
                                mAdapter.setEmptyView(243);
                            }

                        }else{
                            ExamAdapterUtil.loadFail(mAdapter, 1, false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Clears the favorites under one knowledge point. On success it removes the row at position
     * from the adapter instead of refetching the list. The loading indicator is hidden in both the
     * error handler and onComplete.
     */
    private void clearQuestionByPointId(int pointId,final int position){
        showLoading();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("pointId",pointId);

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance()
                        .getHttpService(HttpService.class).clearQuestionByPointId(AppUtil.httpPostBody(dataMap)),
                new ComSubscriber<Object>() {
                    @Override
                    public void _onError(String message, int code) {
                        ToastUtil.show(_mActivity,message);
                        hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        ToastUtil.show(_mActivity,"删除成功");
                        mAdapter.removeChild(position);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
