/*
 * Lists the user's coupons of one status from COUPON_LIST in a pull-to-refresh list. The server's
 * couponList is filtered here by status(). Each answer rebuilds two parallel lists: the display
 * strings in rows, which back the ArrayAdapter, and the matching coupon objects in coupons, so one
 * list position indexes both. A tap hands the coupon's code and amount back to the hosting
 * activity only when status() is 1 and the activity was started with the choose extra; otherwise
 * taps do nothing.
 */
package com.selvono.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseFragment;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The user's coupons of one state (COUPON_LIST): this class lists the usable ones (1),
 * UsedCouponFragment the used (2), PastCouponFragment the expired (3). Pull to reload. When the
 * screen was opened to choose a coupon (extra "choose", from the confirm-order screen), tapping a
 * usable one hands its couponCode and amount back and closes the screen.
 */
public class CouponListFragment extends BaseFragment {
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout nullLayout;

    /**
     * Backs the ArrayAdapter set in initComponent. It is cleared and refilled in place, never
     * replaced, so the adapter keeps showing this same list.
     */
    final List<String> rows = new ArrayList<>();
    /**
     * Same order and length as rows. onItemClick reads coupons.get(position).
     */
    private final List<JSONObject> coupons = new ArrayList<>();

    /** The coupon state this list shows. */
    int status() {
        // Compared with each coupon's status field. A subclass can override it to list another
        // state, and onItemClick allows choosing only when it returns 1.
        return 1;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initComponent() {
        // Finds the views by id only when they are still null, so views a subclass has already
        // bound are kept.
        if (recordListView == null) { // the used and past lists are bound by their given bindings
            recordListView = (NoScrollListView) findViewById(R.id.record_list_view);
            swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
            nullLayout = (LinearLayout) findViewById(R.id.null_layout);
        }
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recordListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void initData() {
        // The user id comes from preferences. When it is absent, the fallback -1 is sent as it is.
        OkHttpUtils.get().url(Address.COUPON_LIST).addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userId", -1)))
                .build().execute(new JsonEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request stops the spinner and shows the empty panel, the same
                        // as an answer with no coupons.
                        if (getView() != null) show(new ArrayList<>(), new ArrayList<>());
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Ignores an answer that arrives after the view is gone.
                        if (getView() == null) return;
                        JSONObject entity = response.optJSONObject("entity");
                        JSONArray list = entity == null ? null : entity.optJSONArray("couponList");
                        List<String> shown = new ArrayList<>();
                        List<JSONObject> items = new ArrayList<>();
                        // A missing entity or couponList means the loop never runs, so the list
                        // empties and nullLayout shows.
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject item = list.optJSONObject(i);
                            // Keeps only coupons of this status. For example, statuses 1, 2, 1
                            // under status() 1 give two rows, and positions 0 and 1 map to the
                            // first and third coupons.
                            if (item.optInt("status") == status()) {
                                // Each row shows the amount with a yuan sign, then the code and
                                // the end time.
                                shown.add("￥" + item.optString("amount") + "  " + item.optString("couponCode") + "  " + item.optString("endTime"));
                                items.add(item);
                            }
                        }
                        show(shown, items);
                    }
                });
    }

    private void show(List<String> shown, List<JSONObject> items) {
        swipeToLoadLayout.setRefreshing(false);
        rows.clear();
        rows.addAll(shown);
        coupons.clear();
        coupons.addAll(items);
        ((ArrayAdapter<?>) recordListView.getAdapter()).notifyDataSetChanged();
        // The empty panel shows exactly when no row matched.
        nullLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        recordListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = getActivity();
        // Needs an attached activity, since getActivity() is used directly. Used or expired lists,
        // and a screen opened without choose, ignore taps.
        if (status() != 1 || !activity.getIntent().getBooleanExtra("choose", false)) return;
        JSONObject coupon = coupons.get(position);
        // Both extras are strings, taken as optString read them from the coupon.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("couponCode", coupon.optString("couponCode"))
                .putExtra("amount", coupon.optString("amount")));
        activity.finish();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
