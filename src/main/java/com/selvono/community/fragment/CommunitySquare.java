/*
 * Lists community groups from COMMUNITY_GROUPS in a pull-to-refresh list, filtered on the server
 * by a searched word. initComponent builds the row adapter, whose binder fills each row and routes
 * its two taps to the OnTwoItemClickListener methods. initData fetches the groups and replaces
 * every row. The search dialog, pull-to-refresh and a successful join all call initData again, so
 * keyword is the state each request shares with the UI.
 */
package com.selvono.community.fragment;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseFragment;
import com.selvono.community.Community;
import com.selvono.community.adapter.JsonRowAdapter;
import com.selvono.community.adapter.viewholder.HotTopicMemberViewholder;
import com.selvono.community.interfaceUtils.OnTwoItemClickListener;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

/**
 * The community square: every group (or those whose name holds the searched word), each opening
 * its page or joined from its row.
 */
public class CommunitySquare extends BaseFragment implements OnTwoItemClickListener {
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView courseSearch;

    /**
     * Sent as the keyword parameter on every load. It stays empty until a search sets it and is
     * kept afterwards, so a pull-to-refresh repeats the last search.
     */
    private String keyword = "";
    private JsonRowAdapter<HotTopicMemberViewholder> adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_square;
    }

    @Override
    protected void initComponent() {
        // The binder runs for each bound row. position is the adapter position at bind time, and
        // the click handlers use it to read the row back through adapter.getRow.
        adapter = new JsonRowAdapter<>(R.layout.item_community_group, HotTopicMemberViewholder::new, (holder, row, position) -> {
            // The group name, then its member count. optInt gives 0 when memberNum is missing.
            holder.hot_group_name.setText(row.optString("name") + "  成员 " + row.optInt("memberNum"));
            // avatar is a path relative to IMAGE_NET.
            GlideUtil.loadImage(getContext(), Address.IMAGE_NET + row.optString("avatar"), holder.hot_group_avatar);
            holder.itemView.setOnClickListener(v -> OnItemClickListener(position));
            TextView join = holder.itemView.findViewById(R.id.join_text);
            join.setOnClickListener(v -> OnItemJoinClickListener(position));
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setAdapter(adapter);
        // Only pull-to-refresh is used, because the groups arrive as one list with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        OkHttpUtils.get().url(Address.COMMUNITY_GROUPS).addParams("keyword", keyword).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // Ignores an answer that arrives while the bound layout is null.
                if (swipeToLoadLayout == null) return;
                // Stops the spinner before the rows are read, so refreshing ends whatever the
                // answer holds.
                swipeToLoadLayout.setRefreshing(false);
                // Replaces all rows with the entity's groupList.
                adapter.setRows(Community.rows(response.optJSONObject("entity"), "groupList"));
            }
        });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Reloads with the current keyword, not an empty one.
        initData();
    }

    public void onViewClicked() {
        EditText word = new EditText(getContext());
        word.setText(keyword);
        new AlertDialog.Builder(getContext()).setTitle("搜索小组").setView(word).setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // A blank entry sets keyword back to empty, as it was at the first load.
                    keyword = word.getText().toString().trim();
                    initData();
                }).show();
    }

    @Override
    public void OnItemClickListener(int group) {
        // group is a row position. The row's id picks the group page to open.
        Community.openGroup(getContext(), adapter.getRow(group).optInt("id"));
    }

    @Override
    public void OnItemJoinClickListener(int group) {
        // Nothing happens here when no one is signed in.
        if (Community.loggedIn(getContext())) {
            // The row's id is the group joined. initData is handed over as the follow-up that
            // fetches the list again.
            Community.post(getContext(), Address.COMMUNITY_JOIN, adapter.getRow(group).optInt("id"), null, null, "加入成功", this::initData);
        }
    }
}
