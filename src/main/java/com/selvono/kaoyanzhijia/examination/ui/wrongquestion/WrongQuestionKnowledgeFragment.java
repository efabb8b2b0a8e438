/*
 * Shows the wrong-question knowledge points for the current subject as an expandable list, with
 * each parent point grouped with its child points. A swipe, the first lazy display and an outside
 * autoRefresh call all go through getRefreshData. getRefreshData posts the subject id, wraps each
 * returned parent and its children for the adapter, and reports failure or an empty result through
 * the adapter. Tapping a child that has wrong questions opens AnswerFragment in a container
 * activity. Removing a child posts its point id to clear its wrong questions, and the row is
 * dropped only after the server succeeds.
 */
package com.selvono.kaoyanzhijia.examination.ui.wrongquestion;

import android.os.Bundle;

import androidx.annotation.Nullable;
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
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionKnowledgeBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongQuestionKnowledgeFragment extends BaseFragment<BaseViewModel, ExamFragmentWrongQuestionKnowledgeBinding> implements SwipeRefreshLayout.OnRefreshListener, RefreshFragment {
   
    /**
     * These three fields are set in initData, and getRefreshData uses the swipe layout and the
     * adapter, so no refresh may run before initData.
     */
    private WrongQuestionKnowledgeAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public static WrongQuestionKnowledgeFragment newInstance() {
        return new WrongQuestionKnowledgeFragment();
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_wrong_question_knowledge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;

        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        // A swipe gesture calls onRefresh, which reloads the whole list just as the first lazy
        // display does.
        mSwipeRefreshLayout.setOnRefreshListener(WrongQuestionKnowledgeFragment.this);

        mAdapter = new WrongQuestionKnowledgeAdapter(_mActivity);

        // The listener's first argument arrives loosely typed and is checked with instanceof, so
        // only ExamPointSonBean items trigger a clear. The flat position is passed through
        // unchanged so the adapter can later remove that exact row.
        mAdapter.setOnItemRemoveListener((childIndex, indexFlatPosition) -> {
            Object childItem = childIndex;
            if (childItem instanceof KnowledgeResponse.ExamPointSonBean) {
                clearErrorQuestionByPointId(((KnowledgeResponse.ExamPointSonBean) childItem).getId(), indexFlatPosition);
            }
        });
        // The item at the flat position is cast to a child bean. The point id sent on comes from
        // the listener's long id, narrowed to int, and not from data.getId().
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            KnowledgeResponse.ExamPointSonBean data = (KnowledgeResponse.ExamPointSonBean) mAdapter.getItem(position);
            if (data == null) {
                return;
            }
            // A zero count stops here with a toast instead of opening an answer session that has
            // no questions.
            if (data.getErrorQstCount() == 0) {
                AppUtil.toast("该考点下无错误试题");
                return;
            }
            // The parameters travel in the bundle as a Serializable under "answer_param". The
            // paper type is set on the shared AnswerModeConfig singleton instead, and that has to
            // happen before the activity starts.
            AnswerParm param = new AnswerParm();
            param.setMode(2);
            param.setPosition(0);
            param.setIsFromPoint(true);
            param.setPointId((int) id);
            Bundle bundle = new Bundle();
            bundle.putSerializable("answer_param", param);
            AnswerModeConfig.getInstance().setPaperType(0);
            startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getRefreshData();
    }

    @Override
    public void onRefresh() {
        getRefreshData();
    }

    @Override
    public void autoRefresh() {
        getRefreshData();
    }

    private void getRefreshData() {
        // The spinner is shown at once and switched off in _onError or onComplete, depending on
        // which one the request ends with.
        mSwipeRefreshLayout.setRefreshing(true);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body is built from a one-entry map holding the subject id currently held by
        // ExamInfoHolder.
        hashMap.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).questionPointList(AppUtil.httpPostBody(hashMap)), new ComSubscriber<List<KnowledgeResponse>>() {
            @Override
            public void _onError(String message, int code) {
                ToastUtil.show(_mActivity, message);
                mSwipeRefreshLayout.setRefreshing(false);
                // A response code of 241 is passed to loadFail as true; every other code is passed
                // as false.
                ExamAdapterUtil.loadFail(mAdapter, 1, code == 241);
            }

            @Override
            public void _onNext(List<KnowledgeResponse> knowledgeResponses) {
                // A null result counts as a load failure, and an empty list shows empty view 243.
                // Otherwise each response becomes one group, so three responses give three
                // expandable groups whose children come from getExamPointSon. That data replaces
                // whatever was in the adapter, and loadEnd follows.
                if (knowledgeResponses != null) {
                    if (knowledgeResponses.size() > 0) {
                        List<ExpendedData> list = new ArrayList<>();
                        for (KnowledgeResponse item : knowledgeResponses) {
                            ExpendedData data = new ExpendedData(item, item.getExamPointSon());
                            list.add(data);
                        }
                        mAdapter.setNewExpendData(list);
                        mAdapter.loadEnd();
                    } else {
                        mAdapter.setEmptyView(243);
                    }
                } else {
                    ExamAdapterUtil.loadFail(mAdapter, 1, false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Each subscription is handed to addDispose so it is registered with the
                // fragment's disposables.
                addDispose(d);
            }

            @Override
            public void onComplete() {
                // On the success path the spinner stops here, after _onNext has already filled the
                // adapter.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The position is the flat adapter position supplied by the removal listener. showLoading is
     * paired with hideLoading, which runs in _onError or onComplete.
     */
    private void clearErrorQuestionByPointId(int pointId, int position) {
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pointId", pointId);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).clearErrorQuestionByPointId(AppUtil.httpPostBody(hashMap)), new ComSubscriber<Object>() {
            @Override
            public void _onError(String message, int code) {
                ToastUtil.show(_mActivity, message);
                hideLoading();
            }

            @Override
            public void _onNext(Object o) {
                ToastUtil.show(_mActivity, "删除成功");
                // The row is removed only after the server confirms. If the call fails the list
                // stays unchanged, and only the error message is shown.
                mAdapter.removeChild(position);
            }


            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
