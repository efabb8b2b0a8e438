/*
 * Shows a paged, pull-to-refresh list of live courses fetched from Address.LIVE_LIST with status
 * 2, and routes a tap to LoginActivity or BLLiveDetailsActivity based on the stored userId.
 * onLoadMore advances the shared page counter before the delayed request. Every failure path
 * (error, null response, unsuccessful reply or exception) then calls restorePage to roll it back.
 * The callback appends each returned page to liveingList and creates the adapter the first time
 * items arrive. Only refresh clears the list and restarts at page 1; becoming visible again does
 * not reload.
 */
package com.selvono.BLLive.watch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.BLLive.watch.adpter.LiveingAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.ILog;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.utils.TimeConstant;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveingFragment extends BaseFragment {
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private LiveingAdapter adapter;
    /**
     * Package-visible backing list shared with the adapter; items are only appended here, and only
     * onRefresh clears them.
     */
    List<EntityPublic> liveingList = new ArrayList<>();
    /**
     * Fixed value sent as the status parameter on every request.
     */
    private int status = 2;
    /**
     * Page most recently requested; onLoadMore raises it, onRefresh resets it to 1, and
     * restorePage lowers it after a failed load.
     */
    private int page = 1;
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_liveing;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        getIsLive(status, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 when no userId is stored, which onItemClick treats as not logged in.
        userId=(int)SharedPreferencesUtils.getParam(getActivity(), "userId",-1);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        liveList.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        if (userId==-1){
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            intent.setClass(getActivity(), BLLiveDetailsActivity.class);
            // position indexes liveingList, the same list the adapter displays.
            intent.putExtra("courseId", liveingList.get(position).getId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * page is final, so the callbacks pass the page that was requested to restorePage rather than
     * the current field value.
     */
    private void getIsLive(int liveStatus, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(liveStatus));
        map.put("page.currentPage", String.valueOf(page));
        showLoading(getActivity());
        // Logs the endpoint and parameter map before the request is sent.
        ILog.i(Address.LIVE_LIST+"?"+map+"------------直播中");

        OkHttpUtils.post().params(map).url(Address.LIVE_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                restorePage(page);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                nullText.setVisibility(View.VISIBLE);
                nullText.setText(R.string.load_error);
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                // Spinners stop for every response, whether it succeeded or not.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (response == null) {
                    restorePage(page);
                } else {
                    try {
                        String message = response.getMessage();
                        if (response.isSuccess()) {
                            List<EntityPublic> data = response.getEntity().getCourseLiveList();
                            int totalSize = response.getEntity().getPage().getTotalPageSize();
                            // Load-more is disabled once the requested page is the last one, e.g.
                            // page 2 when the total is 2.
                            if (totalSize <= page) {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                            }
                            if (data != null && data.size() > 0) {
                                nullText.setVisibility(View.GONE);
                                for (int i = 0; i < data.size(); i++) {
                                    liveingList.add(data.get(i));
                                }
                                // The adapter is created only when a non-empty page arrives; an
                                // empty first page leaves the list without an adapter and just
                                // shows the empty text.
                                if (adapter == null) {
                                    adapter = new LiveingAdapter(getActivity(), liveingList);
                                    liveList.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page shows the empty text only when no earlier page filled the list.
                                nullText.setVisibility(liveingList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            restorePage(page);
                            IToast.show(getActivity(), message);
                        }
                    }catch (Exception e){
                        restorePage(page);
                        nullText.setVisibility(View.VISIBLE);
                        nullText.setText(R.string.load_error);
                    }

                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh clears the list and page before the delayed request, so the results start fresh;
        // the adapter is notified so the old rows vanish at once.
        page = 1;
        liveingList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The request is delayed by TimeConstant.REFRSHMAXTIME milliseconds and reads page when it
        // runs.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIsLive(status, page);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    @Override
    public void onLoadMore() {
        // Page advances before the request and is restored if the load fails.
        page++;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIsLive(status, page);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    /**
     * Undoes a load-more advance for failedPage only if page still equals it and it is above 1;
     * e.g. a failure of page 3 with page at 3 sets page to 2, while a stale failure of page 3
     * after a refresh reset page to 1 changes nothing.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unlike refresh, showing the fragment again keeps the current list and page.
        super.onHiddenChanged(hidden);
    }
}
