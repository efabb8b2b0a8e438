/*
 * Loads the logged-in user's system messages with a GET on Address.SYSTEM_MESSAGE and shows them
 * in a RecyclerView through RowAdapter. getMessages runs once from initData and again on each
 * pull-to-refresh. Both callbacks first clear the refreshing state, whether the request failed or
 * not. A successful reply replaces all rows, while a rejected one keeps the previous rows and
 * toasts the server's message.
 */
package com.selvono.kaoyanzhijia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseActivity;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.MessageCallback;
import com.selvono.entity.MessageEntity;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The logged-in user's system messages from the server; pulling down loads them again.
 */
public class SystemAcmActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The adapter is created with the activity and attached in initComponent, so setRows can be
     * called from the first load without a null check.
     */
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected int initContentView() {
        return R.layout.activity_system_acm;
    }

    @Override
    protected void initData() {
        getMessages();
    }

    @Override
    protected void initComponent() {
        titleText.setText("系统消息");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        // Only pull-down refresh is used: the request sends no paging parameter, so there is
        // nothing more to load.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this::getMessages);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }

    private void getMessages() {
        // With no stored user id, the default -1 is read and the request is still sent with
        // userId=-1.
        int userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.SYSTEM_MESSAGE).build()
                .execute(new MessageCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Refreshing is turned off first in both callbacks, so the spinner stops even when
                // the request fails.
                swipeToLoadLayout.setRefreshing(false);
                IToast.show(SystemAcmActivity.this, "加载失败");
            }

            @Override
            public void onResponse(MessageEntity response, int id) {
                swipeToLoadLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    adapter.setRows(response.getEntity());
                } else {
                    IToast.show(SystemAcmActivity.this, response.getMessage());
                }
            }
        });
    }

    /** Rows of a title (name) over its content and time; also the news lists' rows. */
    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<EntityPublic> rows = new ArrayList<>();

        void setRows(List<EntityPublic> newRows) {
            // Clearing first makes each load a full replacement: a refresh that returns 3 messages
            // after a load of 5 leaves 3 rows, not 8.
            rows.clear();
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityPublic row = rows.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row.getContent() + "  " + row.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
