/*
 * Shows a paged, pull-to-refresh list of live courses fetched from Address.LIVE_LIST with status
 * 3, and sends a tap to LoginActivity or BLLiveDetailsActivity depending on the stored userId.
 * getIsLive performs each request. Its callback appends results to toReviewList, builds the
 * adapter once, and sets load-more from the total page count. The page field is written only from
 * a successful response, so load-more asks for page + 1 and a failed request leaves page
 * unchanged. Refresh and showing the fragment again both clear the list and start over at page 1.
 */
package com.selvono.BLLive.watch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.BLLive.watch.adpter.LiveToReviewAdapter;
import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.kaoyanzhijia.LoginActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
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

public class LiveToReviewFragment extends BaseFragment {
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    TextView nullText;
    private List<EntityPublic> toReviewList = new ArrayList<>();
    private LiveToReviewAdapter adapter;
    /**
     * Fixed value sent as the status parameter on every request.
     */
    private int status = 3;
    /**
     * Last page that loaded successfully, or the 1 that refresh reset it to; the callback writes
     * it, and onLoadMore only reads it.
     */
    private int page = 1;
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_live_toreview;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 when no userId is stored; the tap handler treats that as not logged in.
        userId=(int)SharedPreferencesUtils.getParam(getActivity(), "userId",-1);

    }

    @Override
    protected void initData() {
        getIsLive(status, page);

    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        liveList.setOnItemClickListener(this);
    }

    /**
     * page is the page being asked for; because it is final, the callback can store it into the
     * field once that page has actually arrived.
     */
    private void getIsLive(int liveStatus, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(liveStatus));
        map.put("page.currentPage", String.valueOf(page));
        // The loading indicator is cancelled in onError and for any non-null response.
        showLoading(getActivity());
        OkHttpUtils.post().params(map).url(Address.LIVE_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                nullText.setVisibility(View.VISIBLE);
                nullText.setText(R.string.load_error);
            }

            @Override
            public void onResponse(PublicEntity response, int id) {

                if (response != null) {
                    cancelLoading();
                    try {
                        if (response.isSuccess()) {
                            // Committing the page only here means a failed load-more keeps the old
                            // value; e.g. page stays 2 if page 3 fails, and the next load-more
                            // asks for 3 again.
                            LiveToReviewFragment.this.page = page;
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            List<EntityPublic> data = response.getEntity().getCourseLiveList();
                            int totalSize = response.getEntity().getPage().getTotalPageSize();
                            // Load-more is disabled when the requested page is the last one or
                            // beyond it, e.g. page 4 of 4.
                            if (totalSize <= page) {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }else {
                                swipeToLoadLayout.setLoadMoreEnabled(true);

                            }
                            if (data != null && data.size() > 0) {
                                nullText.setVisibility(View.GONE);
                                for (int i = 0; i < data.size(); i++) {
                                    toReviewList.add(data.get(i));
                                }

                            } else {
                                // An empty page shows the empty text only when no earlier page filled the list.
                                nullText.setVisibility(toReviewList.isEmpty() ? View.VISIBLE : View.GONE);
                            }


                            // The adapter wraps toReviewList itself, so later pages just notify
                            // it.
                            if (adapter == null) {
                                adapter = new LiveToReviewAdapter(getActivity(), toReviewList);
                                liveList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            IToast.show(getActivity(), response.getMessage());
                        }
                    }catch (Exception e){
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        nullText.setVisibility(View.VISIBLE);
                        nullText.setText(R.string.load_error);
                    }
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        // Refresh resets page and empties the list up front, so the page 1 result replaces the
        // list rather than appending to it; the adapter is notified so the list shows empty during
        // the delay.
        page = 1;
        toReviewList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The request fires after TimeConstant.REFRSHMAXTIME milliseconds and reads page at that
        // moment.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIsLive(status, page);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    @Override
    public void onLoadMore() {
        // Page advances only after the requested page loads.
        final int nextPage = page + 1;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIsLive(status, nextPage);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads from the first page when shown again, replacing the listed items.
            toReviewList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            // The page field is not reset here; the success callback sets it to 1 when this first
            // page arrives.
            getIsLive(status, 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        // A userId of -1 means no stored login, so the tap opens LoginActivity instead of the
        // details screen.
        if (userId==-1){
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            intent.setClass(getActivity(), BLLiveDetailsActivity.class);
            // position is used as an index into toReviewList, which is also the adapter's backing
            // list.
            intent.putExtra("courseId",toReviewList.get(position).getId());
            getActivity().startActivity(intent);
        }
    }
}
