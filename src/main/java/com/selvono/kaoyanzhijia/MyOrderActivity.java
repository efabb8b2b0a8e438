/*
 * The status index selects both the drop-down label and the query value from two parallel arrays.
 * initData rebuilds the whole list from the server on start, on pull-to-refresh and after a filter
 * is picked. It also refills orderNos in the same order as the rows, so a tapped row position maps
 * straight to its order number.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseActivity;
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
 * The user's orders, newest first, filtered by a status chosen from the drop-down (all, unpaid,
 * paid, cancelled); pull to reload. Tapping an order opens it in PayActivity.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * These arrays are parallel and index-aligned. Index 0 means all orders and sends an empty
     * status.
     */
    private static final String[] STATUS_NAMES = {"全部订单", "待支付", "已支付", "已取消"};
    private static final String[] STATUS = {"", "INIT", "SUCCESS", "CANCEL"};

    LinearLayout backLayout;
    TextView orderStatus;
    ListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout orderNullLayout;
    LinearLayout statucLayout;
    LinearLayout selectStatucLayout;
    ImageView statusImage;
    NoScrollListView statucListView;

    /**
     * This index is used on both arrays; it starts at 0, which is all orders.
     */
    private int status;
    /**
     * Replaced only when a response arrives, together with the adapter, so it always matches the
     * rows on screen.
     */
    private final List<String> orderNos = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initComponent() {
        statucListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, STATUS_NAMES));
        statucLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        orderStatus.setText(STATUS_NAMES[status]);
        // The userId is "-1" when no id has been stored.
        OkHttpUtils.get().url(Address.ORDER_LIST)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1))
                .addParams("status", STATUS[status])
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The refresh spinner is stopped on both success and error.
                swipeToLoadLayout.setRefreshing(false);
                JSONObject entity = response.optJSONObject("entity");
                // A missing entity or list leaves rows empty, which shows the empty-state layout.
                JSONArray list = entity == null ? null : entity.optJSONArray("orderList");
                List<String> rows = new ArrayList<>();
                orderNos.clear();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.optJSONObject(i);
                    orderNos.add(o.optString("orderNo"));
                    // Each order's status is mapped back to its label; for example "SUCCESS" gives
                    // index 2, which is "已支付". optDouble gives NaN if the price is missing.
                    rows.add(o.optString("courseName") + "  ￥" + o.optDouble("price") + "  "
                            + STATUS_NAMES[indexOf(o.optString("status"))] + "\n" + o.optString("orderNo") + "  " + o.optString("createTime"));
                }
                recordListView.setAdapter(new ArrayAdapter<>(MyOrderActivity.this, android.R.layout.simple_list_item_1, rows));
                orderNullLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The loop starts at 1, so the empty value for all orders is never matched; any unknown status
     * returns 0 and shows the "全部订单" label.
     */
    private static int indexOf(String s) {
        for (int i = 1; i < STATUS.length; i++) if (STATUS[i].equals(s)) return i;
        return 0;
    }

    @Override
    protected void addListener() {
        // Pull-to-refresh reloads with the status that is currently chosen.
        swipeToLoadLayout.setOnRefreshListener(this::initData);
        statucListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is a valid status index because the drop-down adapter is built from
            // STATUS_NAMES.
            status = position;
            statucLayout.setVisibility(View.GONE);
            initData();
        });
        recordListView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, PayActivity.class).putExtra("orderNo", orderNos.get(position))));
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.selectStatucLayout:
                // Each tap on the header opens or closes the drop-down.
                statucLayout.setVisibility(statucLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
