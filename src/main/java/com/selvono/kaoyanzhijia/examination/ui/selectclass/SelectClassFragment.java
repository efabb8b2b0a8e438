/*
 * Provides a two-level picker. It loads the professional list, shows it in a recycler and shows
 * the subjects of the chosen professional as tags in a flow layout. Tapping a tag posts that
 * subject id on the "class_type_id" event bus and goes back. An optional subject id in the
 * arguments marks the matching tag as preselected. A swipe refresh, or a tap on the empty view,
 * repeats the same request and resets the selection to the first professional.
 */
package com.selvono.kaoyanzhijia.examination.ui.selectclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.FlowLayout;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagAdapter;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagFlowLayout;
import com.selvono.kaoyanzhijia.combiz.widget.recyclerutils.FullyLinearLayoutManager;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.list.professional.ProfessionalBean;
import com.selvono.kaoyanzhijia.examination.data.list.professional.SubjectBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentSelectClassBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectClassFragment extends BaseFragment<BaseViewModel, ExamFragmentSelectClassBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the subject id whose tag is shown as preselected.
     */
    public static final String SELECTED_ID = "subId";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private SelectClassAdapter mAdapter;
    private TagFlowLayout mTagLayout;
    private TagAdapter mTagAdapter;
    /**
     * -1 means no tag is preselected; see the tag adapter's setSelected.
     */
    private int mSelectedId = -1;

    public static SelectClassFragment newInstance(){
        return new SelectClassFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_select_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments the id stays -1; with arguments a missing key reads as 0, not -1.
        if (getArguments() != null) {
            mSelectedId = getArguments().getInt(SELECTED_ID);
        }
        mDataBinding.setPresenter(this);
        mDataBinding.articleTitleView.setOnBackListener(view -> _mActivity.onBackPressed());
        mRecyclerView = mDataBinding.typeItemRecycler;
        mRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        ViewUtil.configRecyclerView(mRecyclerView, new FullyLinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mTagLayout = mDataBinding.idFlowLayout;

        mAdapter = new SelectClassAdapter(getActivity());
        // A row tap highlights the row and rebuilds the tag area from that row's subject list.
        mAdapter.setOnMultiItemClickListener((vh, item, position, viewType) -> {
            mAdapter.setSelected(position);
            initTagAdapter(item);
        });
        mRecyclerView.setAdapter(mAdapter);
        // The empty view stays visible until a non-empty response arrives, and its refresh view
        // runs the same request as a swipe.
        mDataBinding.empty.setVisibility(View.VISIBLE);
        mDataBinding.empty.setStatus(241);
        mDataBinding.empty.getRefreshView().setOnClickListener(view -> {
            getRefreshData();
        });
        getRefreshData();
    }

    @Override
    public void onRefresh() {
        getRefreshData();
    }

    private void getRefreshData(){
        // The disposable goes to addDispose. The spinner is stopped in onComplete or in _onError,
        // because RxJava never calls both for one stream.
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).getTypeList(),
                new ComSubscriber<List<ProfessionalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void _onNext(List<ProfessionalBean> data) {
                        // A null or empty response shows the empty state but keeps the data the
                        // adapter already holds.
                        if(data == null || data.isEmpty()){
                            mDataBinding.empty.setVisibility(View.VISIBLE);
                            mDataBinding.empty.setStatus(244);
                            return;
                        }
                        mDataBinding.empty.setVisibility(View.GONE);
                        mAdapter.setNewData(data);
                        // Example: if row 2 was chosen before a refresh, rows 2 and 0 are rebound.
                        // If row 0 was already selected, setSelected returns early and the rebind
                        // depends on setNewData alone.
                        mAdapter.setSelected(0);
                        // The tag area always follows the first professional after a load,
                        // matching the highlighted row.
                        initTagAdapter(data.get(0));
                    }

                    @Override
                    public void _onError(String message, int code) {
                        // onComplete does not follow an error, so the spinner has to be stopped
                        // here.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mDataBinding.empty.setVisibility(View.VISIBLE);
                        mDataBinding.empty.setStatus(244);
                        ToastUtil.show(_mActivity, message);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Each call replaces both the tag adapter and the click listener. The listener captures this
     * item, so a tag position is looked up in the same subject list the tags were built from.
     */
    private void initTagAdapter(ProfessionalBean item){
        mDataBinding.classMainName.setText(item.getProfessionalName());
        mTagAdapter = new TagAdapter<SubjectBean>(item.getSubjectList()) {
            @Override
            public View getView(FlowLayout parent, int position, SubjectBean subjectBean) {
                // Passing the flow layout with attachToRoot false gives the view its layout
                // params, and the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(_mActivity)
                        .inflate(R.layout.exam_fragment_select_class_item_shape,
                                mTagLayout, false);
                tv.setText(subjectBean.getSubjectName());
                return tv;
            }

            @Override
            public boolean setSelected(int position, SubjectBean subjectBean) {
                // With no preset id, no tag is selected. Otherwise every subject whose id equals
                // the preset is marked.
                if(mSelectedId == -1){
                    return false;
                }
                return subjectBean.getSubjectId() == mSelectedId;
            }
        };

        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 把当前ID置于事件总线，给出结果
                LiveEventBus.get("class_type_id", Integer.class).post(item.getSubjectList().get(position).getSubjectId());
                _mActivity.onBackPressed();
                // Returning true marks the tap as handled after the result is posted and the
                // screen is closed.
                return true;
            }
        });

        // The adapter is attached after the listener, so the tags are clickable as soon as they
        // appear.
        mTagLayout.setAdapter(mTagAdapter);
    }
}
