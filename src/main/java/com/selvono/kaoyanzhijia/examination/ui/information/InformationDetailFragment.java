/*
 * Shows one paged, pull-to-refresh list of articles for a single type id, which the host pager
 * passes in through the fragment arguments. The first load runs lazily when the fragment is first
 * shown; pull-to-refresh, the adapter's reload callback and its load-more callback all go through
 * getRefreshData. That method shares mPageBean with the response handler: a refresh resets it, the
 * request posts it along with the type, and a successful fill advances it, so the next load-more
 * asks for the following page. Tapping a row opens its H5 link in a WebFragment container.
 */
package com.selvono.kaoyanzhijia.examination.ui.information;

import android.os.Bundle;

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
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforListBean;
import com.selvono.kaoyanzhijia.examination.data.list.page.PageRequestBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentInformationDetailBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.webview.WebFragment;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class InformationDetailFragment extends BaseFragment<BaseViewModel, ExamFragmentInformationDetailBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the type id that initData reads back.
     */
    private static final String TYPEID = "type_id";

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新控件
    InformationAdapter mAdapter;

    /**
     * The paging state is sent whole in the request body and advanced only after a page of data is
     * accepted.
     */
    private PageRequestBean mPageBean = new PageRequestBean();//分页信息
    private int mTypeId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Type id 0 is what the pager uses for its all-types tab.
     */
    public static InformationDetailFragment newInstance(int typeid) {
        InformationDetailFragment fragment = new InformationDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPEID, typeid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_information_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the fragment having been built by newInstance; without arguments this call has
        // nothing to read from.
        mTypeId = getArguments().getInt(TYPEID);
        mDataBinding.setPresenter(this);

        mRecyclerView = mDataBinding.typeItemRecycler;
        mSwipeRefreshLayout = mDataBinding.typeItemRefresh;
        //设置RecycleView
        ViewUtil.configRecyclerView(mRecyclerView, new LinearLayoutManager(_mActivity));
        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new InformationAdapter(_mActivity);
        // Load-more keeps the current page number, which was already advanced after the previous
        // success.
        mAdapter.setOnLoadMoreListener((page) -> getRefreshData(false));
        // Reload starts over from a reset page, as a pull-to-refresh does.
        mAdapter.setOnReloadListener(() -> getRefreshData(true));
        // Any click on a row, whatever view id, opens the item's H5 page with a fixed title and
        // the article title used as the share title.
        mAdapter.setOnMultiItemClickListener((holder, bean, position, viewId) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.getH5Link());
            bundle.putString("webfragment_title", "资讯详情");
            bundle.putString("share_title", bean.getTitle());
            startContainerActivity(WebFragment.class.getCanonicalName(), bundle);
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request waits until the fragment is first made visible, so pager pages that
        // are never shown make no network call.
        getRefreshData(true);
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    private void getRefreshData(boolean refresh) {
        if (refresh) {
            // A refresh shows the spinner and resets paging before the request is built, so the
            // posted page is the reset one.
            mSwipeRefreshLayout.setRefreshing(true);
            mPageBean.pageNew();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", mTypeId);
        map.put("page", mPageBean);

        RxBindManager.getInstance().doSubscribe(NetManager.getInstance()
                .getHttpService(HttpService.class)
                .getInfoPageList(AppUtil.httpPostBody(map, false)), new ComSubscriber<InforListBean>() {
            @Override
            public void _onNext(InforListBean infoBean) {
                if (infoBean != null) {
                    // setAdapterData receives the current page to decide between replacing and
                    // appending; the page is advanced only when it reports true.
                    if (ExamAdapterUtil.setAdapterData(mAdapter, infoBean.getArticleList(), mPageBean.getPage())) {
                        mPageBean.pageAdd();
                    }
                } else {
                    // A null body is treated like a failed load for the current page, without the
                    // status flag.
                    ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), false);
                }
            }

            @Override
            public void _onError(String msg, int status) {
                ToastUtil.show(_mActivity, msg);
                mSwipeRefreshLayout.setRefreshing(false);
                // The flag passed to loadFail is true only when the server status is 241.
                ExamAdapterUtil.loadFail(mAdapter, mPageBean.getPage(), status == 241);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets the base fragment cancel the request when it is
                // torn down.
                addDispose(d);
            }

            @Override
            public void onComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
