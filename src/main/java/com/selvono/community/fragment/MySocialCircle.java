/*
 * Shows the user's joined groups as a horizontal strip of avatars and their topics as a vertical
 * list, both from one COMMUNITY_MINE request keyed by user id. load fills both adapters, the two
 * count headers, the user avatar and the no-data panel from that answer. It also keeps the group
 * rows in groups, which the picker dialog in onViewClicked reads later. The data is fetched in
 * onResume and on pull-to-refresh instead of initData, so every return to the screen shows fresh
 * rows.
 */
package com.selvono.community.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseFragment;
import com.selvono.community.Community;
import com.selvono.community.adapter.JsonRowAdapter;
import com.selvono.community.adapter.viewholder.GroupDetailsMemberViewHolder;
import com.selvono.community.adapter.viewholder.HotSearchItemViewHolder;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's circle: the groups they joined and those groups' topics, reloaded each time it shows.
 * With no group joined (or no one signed in) it shows the no-data note.
 */
public class MySocialCircle extends BaseFragment {
    ImageView userAvatarImg;
    RecyclerView groupImageList;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView joinGroupTv;
    TextView allTopicTv;
    ImageView myGroupMore;
    LinearLayout nodata;

    /**
     * Replaced, not mutated, by each answer. It starts empty, so onViewClicked shows the join
     * prompt until the first answer arrives.
     */
    private List<JSONObject> groups = new ArrayList<>();
    private JsonRowAdapter<GroupDetailsMemberViewHolder> groupAdapter;
    private JsonRowAdapter<HotSearchItemViewHolder> topicAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_social_circle;
    }

    @Override
    protected void initComponent() {
        // Each avatar opens its group by the id of the bound row, captured when the row is bound
        // rather than looked up by position.
        groupAdapter = new JsonRowAdapter<>(R.layout.item_group_member, GroupDetailsMemberViewHolder::new, (holder, row, position) -> {
            GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + row.optString("avatar"), holder.group_members_image);
            holder.itemView.setOnClickListener(v -> Community.openGroup(getContext(), row.optInt("id")));
        });
        groupImageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupImageList.setAdapter(groupAdapter);
        topicAdapter = new JsonRowAdapter<>(R.layout.item_hot_search, HotSearchItemViewHolder::new, (holder, row, position) -> {
            // The title on the first line, then the group name and the author on the second.
            holder.titleText.setText(row.optString("title") + "\n" + row.optString("groupName") + "  " + row.optString("nickname"));
            // A topic tap opens its group (groupId), not the topic.
            holder.itemView.setOnClickListener(v -> Community.openGroup(getContext(), row.optInt("groupId")));
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setAdapter(topicAdapter);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Left empty because onResume does the loading.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // The user id from Community.userId, sent as a string.
        OkHttpUtils.get().url(Address.COMMUNITY_MINE).addParams("userId", String.valueOf(Community.userId(getContext())))
                .build().execute(new JsonEntityCallback() {
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Ignores an answer that arrives while the bound layout is null.
                        if (swipeToLoadLayout == null) return;
                        swipeToLoadLayout.setRefreshing(false);
                        JSONObject entity = response.optJSONObject("entity");
                        // groups is kept for the picker dialog. topics is used only to fill this
                        // answer's list and count.
                        groups = Community.rows(entity, "groupList");
                        List<JSONObject> topics = Community.rows(entity, "topicList");
                        // The avatar is loaded only when the answer has an entity.
                        if (entity != null) {
                            GlideUtil.loadCircleHeadImage(getContext(), Address.IMAGE_NET + entity.optString("avatar"), userAvatarImg);
                        }
                        groupAdapter.setRows(groups);
                        topicAdapter.setRows(topics);
                        // The header shows the group count in brackets, for example 3 joined
                        // groups gives "(3)". The topic header works the same way.
                        joinGroupTv.setText("我加入的小组(" + groups.size() + ")");
                        allTopicTv.setText("全部话题(" + topics.size() + ")");
                        // The no-data panel depends only on groups. It shows even when topics came
                        // back.
                        nodata.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        load();
    }

    /**
     * The no-data panel retries the load, but only for a signed-in user. The more arrow and the
     * new-topic layout both open a picker of joined groups.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.nodata) {
            if (Community.loggedIn(getContext())) load();
        } else if (id == R.id.my_group_more || id == R.id.new_topic_layout) {
            // Both pickers need at least one group. Without one, a toast asks the user to join a
            // group first.
            if (groups.isEmpty()) {
                com.selvono.utils.IToast.show(getContext(), "请先加入小组");
                return;
            }
            // names is index-aligned with groups, so the dialog's which maps straight back to a
            // group row.
            String[] names = new String[groups.size()];
            for (int i = 0; i < names.length; i++) names[i] = groups.get(i).optString("name");
            // One dialog serves both views. newTopic picks its title and what a chosen group does.
            boolean newTopic = id == R.id.new_topic_layout;
            new AlertDialog.Builder(getContext()).setTitle(newTopic ? "发表到小组" : "我加入的小组")
                    .setItems(names, (dialog, which) -> {
                        int groupId = groups.get(which).optInt("id");
                        // load is handed over as the follow-up, so the topics and counts can be
                        // fetched again.
                        if (newTopic) Community.newTopic(getContext(), groupId, this::load);
                        else Community.openGroup(getContext(), groupId);
                    }).show();
        }
    }
}
