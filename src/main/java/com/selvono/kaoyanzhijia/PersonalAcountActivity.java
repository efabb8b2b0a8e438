/*
 * Shows the account balance and the list of account records from WALLET_INFO. The same load runs
 * at start and on each pull to refresh. Each answer replaces the row strings, which a small
 * anonymous RecyclerView adapter shows as plain text.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseActivity;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** The user's account: the balance and the account records (pull to reload). */
public class PersonalAcountActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView tvAccountcash;
    LinearLayout showImg;

    /**
     * Holds one display string per account record. It is filled only by the WALLET_INFO answer and
     * read by the adapter below.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_acount;
    }

    @Override
    protected void initComponent() {
        titleText.setText("我的账户");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // The padding values are raw pixels, not dp.
                row.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().url(Address.WALLET_INFO)
                .addParams("userId", "" + SharedPreferencesUtils.getParam(this, "userId", -1))
                .build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The refresh spinner is stopped first, so it also stops when the answer is
                // unsuccessful.
                swipeToLoadLayout.setRefreshing(false);
                JSONObject entity = response.optJSONObject("entity");
                if (!response.optBoolean("success") || entity == null) return;
                String balance = entity.optString("balance");
                // An empty balance is shown as "￥0.00".
                tvAccountcash.setText("￥" + (balance.isEmpty() ? "0.00" : balance));
                JSONArray list = entity.optJSONArray("accountList");
                // The list is cleared before refilling, so a refresh replaces the rows instead of
                // adding duplicates.
                rows.clear();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject r = list.optJSONObject(i);
                    // Each row has two lines, for example description "Top-up" and amount "50.00"
                    // give "Top-up  50.00", with the create time on the second line.
                    rows.add(r.optString("description") + "  " + r.optString("amount") + "\n" + r.optString("createTime"));
                }
                swipeTarget.getAdapter().notifyDataSetChanged();
                // The empty-state view shows only when the answer had no records.
                showImg.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only stops the spinner. The balance and the rows keep their last
                // values.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void addListener() {
        // Pulling down reruns the same load as the first one.
        swipeToLoadLayout.setOnRefreshListener(this::initData);
    }

    void onViewClicked() {
        finish();
    }
}
