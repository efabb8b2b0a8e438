/*
 * One GET fills two lists: the groups go into a horizontal RecyclerView and the topics into a
 * ListView of two-line text. A tapped group cell opens GroupDetailActivity with its "id", and a
 * tapped topic opens it with its "groupId". Pull-to-refresh reruns the same request, and load-more
 * stays off. The topics field keeps the rows behind the ListView, so a tap's position maps back to
 * a group id.
 */
package com.selvono.community.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseFragment;
import com.selvono.community.Community;
import com.selvono.community.adapter.JsonRowAdapter;
import com.selvono.community.adapter.viewholder.HotTopicMemberViewholder;
import com.selvono.community.interfaceUtils.OnSingleItemClicListener;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot in the community: the groups with the most members in a row, and the newest topics; a tap
 * opens the group.
 */
public class CommunityHotTopics extends BaseFragment implements OnSingleItemClicListener {
    RecyclerView hotListview;
    SwipeToLoadLayout swipeToLoadLayout;
    ListView lvTarget;

    private JsonRowAdapter<HotTopicMemberViewholder> adapter;
    /**
     * These rows are in the same order as the lines shown, so ListView position i is element i of
     * this list.
     */
    private List<JSONObject> topics = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_hot_topics;
    }

    @Override
    protected void initComponent() {
        // The click listener is set again on every bind and captures the position that the cell is
        // bound to.
        adapter = new JsonRowAdapter<>(R.layout.item_hot_group, HotTopicMemberViewholder::new, (holder, row, position) -> {
            holder.hot_group_name.setText(row.optString("name"));
            GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + row.optString("avatar"), holder.hot_group_avatar);
            // Cell taps go through the OnSingleItemClicListener method, so there is only one path
            // that opens a group.
            holder.itemView.setOnClickListener(v -> OnItemClickListener(position));
        });
        hotListview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotListview.setAdapter(adapter);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        // No parameters are sent with this request.
        OkHttpUtils.get().url(Address.COMMUNITY_HOT).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The answer can arrive after the view is gone. A null layout ends the callback
                // before any view is touched.
                if (swipeToLoadLayout == null) return;
                swipeToLoadLayout.setRefreshing(false);
                // When the answer has no entity, Community.rows returns empty lists, so both lists
                // are cleared.
                JSONObject entity = response.optJSONObject("entity");
                adapter.setRows(Community.rows(entity, "groupList"));
                topics = Community.rows(entity, "topicList");
                List<String> lines = new ArrayList<>();
                // Each topic becomes its title, a line break and then its group's name.
                for (JSONObject t : topics) lines.add(t.optString("title") + "\n" + t.optString("groupName"));
                lvTarget.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines));
            }
        });
    }

    @Override
    protected void addListener() {
        // The fragment itself is the refresh listener, and its onRefresh reloads the data.
        swipeToLoadLayout.setOnRefreshListener(this);
        // The fragment's onItemClick override below handles taps on topic lines.
        lvTarget.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The position indexes topics, because the rows and the shown lines were built together in
        // one loop.
        Community.openGroup(getContext(), topics.get(position).optInt("groupId"));
    }

    @Override
    public void OnItemClickListener(int group) {
        // The argument is an adapter position, and the group's "id" is read from the row at that
        // position.
        Community.openGroup(getContext(), adapter.getRow(group).optInt("id"));
    }
}
