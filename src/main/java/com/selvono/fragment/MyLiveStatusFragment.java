package com.selvono.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.adapter.MyLiveListAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityCourse;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's lives of one status (LIVE_USER), page by page: MyIsLiveFragment (2, live now),
 * MyLivePreviewFragment (1, booked), MyToReviewFragment (3, attended). A tap opens the live.
 */
abstract class MyLiveStatusFragment extends BaseFragment {
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;

    final List<EntityCourse> lives = new ArrayList<>();
    private MyLiveListAdapter adapter;
    private int page = 1;

    /** The LIVE_USER status this list shows. */
    abstract int status();

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_live_status;
    }

    @Override
    protected void initComponent() {
        adapter = new MyLiveListAdapter(getActivity(), lives);
        adapter.setStatus(status());
        recordListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status()));
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userId", -1)));
        map.put("page.currentPage", String.valueOf(page));
        OkHttpUtils.post().params(map).url(Address.LIVE_USER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() != null) showEmpty(getString(R.string.load_error));
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (getView() == null) return;
                if (response == null || !response.isSuccess() || response.getEntity() == null) {
                    showEmpty(response == null ? getString(R.string.load_error) : response.getMessage());
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                showPage(response);
            }
        });
    }

    private void showPage(PublicEntity response) {
        swipeToLoadLayout.setLoadMoreEnabled(response.getEntity().getPage() != null
                && response.getEntity().getPage().getTotalPageSize() > page);
        if (response.getEntity().getMyLive() != null) lives.addAll(response.getEntity().getMyLive());
        adapter.notifyDataSetChanged();
        if (lives.isEmpty()) {
            showEmpty(getString(R.string.features_empty));
        } else {
            nullText.setVisibility(View.GONE);
        }
    }

    private void showEmpty(String text) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        nullText.setText(text);
        nullText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recordListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        lives.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewHomeFragment.openLive(this, lives.get(position).getId());
    }
}
