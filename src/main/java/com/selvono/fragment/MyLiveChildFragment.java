/*
 * Shows a paged list of the stored user's live courses for one status, fetched from
 * Address.LIVE_USER. getLiveDate posts status, userId and page, then appends the returned courses
 * to liveList, the same list the adapter draws, and switches between the list and an empty or
 * error text. Pull-to-refresh resets page to 1 and clears the list before fetching, while
 * load-more raises page first. setStatus has to be called before initComponent, which copies
 * status into the adapter and loads the first page. Tapping a row opens the course details, or the
 * login screen when no userId is stored.
 */
package com.selvono.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.adapter.MyLiveListAdapter;
import com.selvono.base.BaseVisibleFragment;
import com.selvono.entity.EntityCourse;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyLiveChildFragment extends BaseVisibleFragment {
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    TextView nullText;

    private MyLiveListAdapter adapter;
    /**
     * Shared with the adapter by reference, so a change here shows only after
     * notifyDataSetChanged; it only grows, except in onRefresh.
     */
    List<EntityCourse> liveList = new ArrayList<EntityCourse>();
    /**
     * Sent as the status parameter and given to the adapter; stays 0 if setStatus is never called.
     */
    private int status;
    /**
     * -1 means no userId is stored; onItemClick uses that to send the user to login.
     */
    private int userId;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;

    /**
     * Reaches the adapter only if called before initComponent, which reads status once; later
     * calls change just the next request.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void initComponent() {
        adapter = new MyLiveListAdapter(getActivity(), liveList);
        adapter.setStatus(status);
        listView.setAdapter(adapter);
        // Falls back to -1 when nothing is stored under userId, and the cast expects an Integer
        // value.
        userId = (int)SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        getLiveDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again so a userId stored while the fragment was hidden is used by later requests
        // and clicks.
        userId = (int)SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
    }

    private void getLiveDate() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("status",String.valueOf(status));
        map.put("userId",String.valueOf(userId));
        map.put("page.currentPage",String.valueOf(page));
        OkHttpUtils.post().params(map)
                .url(Address.LIVE_USER)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The swipe indicators are reset on this path too, and a failed load-more
                        // page is handed back so the next load-more asks for it again.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (page > 1) {
                            page -= 1;
                        }
                        nullText.setText(R.string.load_error);
                        nullText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(PublicEntity entity, int id) {
                        try {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            String message = entity.getMessage();
                            if (entity.isSuccess()) {
                                if(entity.getEntity().getPage()!=null) {
                                    // Load-more stays on only while pages remain: with
                                    // totalPageSize 3, page 2 enables it and page 3 disables it.
                                    if (entity.getEntity().getPage().getTotalPageSize() <= page) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    } else {
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    List<EntityCourse> myLive = entity.getEntity().getMyLive();
                                    if (myLive != null) {
                                        // Appends rather than replaces, which is why onRefresh
                                        // clears the list before asking for page 1.
                                        liveList.addAll(myLive);
                                        adapter.notifyDataSetChanged();
                                        mHasLoadedOnce = true;
                                    }
                                    // Checks the whole accumulated list, so an empty later page
                                    // still leaves earlier rows on screen.
                                    if(liveList.size() == 0){
                                        nullText.setVisibility(View.VISIBLE);
                                        nullText.setText("暂无数据");
                                        listView.setVisibility(View.GONE);
                                    }else{
                                        nullText.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // Without page data the empty text is shown but the list keeps
                                    // its current visibility.
                                    nullText.setVisibility(View.VISIBLE);
                                    nullText.setText("暂无数据");
                                }
                            } else {
                                IToast.show(getActivity(), message);
                                nullText.setVisibility(View.VISIBLE);
                                nullText.setText(R.string.load_error);
                            }
                        } catch (Exception e) {
                            nullText.setVisibility(View.VISIBLE);
                            nullText.setText(R.string.load_error);
                        }
                    }
                });
    }

    @Override
    protected void addListener() {
        // The fragment registers itself, so the swipe and click callbacks land in onRefresh,
        // onLoadMore and onItemClick below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_live_child;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if(userId == -1){
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else{
            intent.setClass(getActivity(), BLLiveDetailsActivity.class);
            // position indexes liveList directly, which matches the rows because the adapter holds
            // the same list.
            intent.putExtra("courseId", liveList.get(position).getId());
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        liveList.clear();
        adapter.notifyDataSetChanged();
        getLiveDate();
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request and lowered again if the request fails, so the next
        // load-more asks for the same page.
        page += 1;
        getLiveDate();
    }
}
