/*
 * Reads the group id from the intent, then loads the group with one GET that also carries the
 * user's id, and fills the header, the join button, the member strip and the topic list from the
 * answer. Pull-to-refresh, a successful join and a successful new topic all rerun initData. The
 * members list is filled on each load and feeds both the horizontal strip and the all-members
 * dialog. onViewClicked dispatches on the clicked view's id.
 */
package com.selvono.community;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseActivity;
import com.selvono.community.adapter.JsonRowAdapter;
import com.selvono.community.adapter.viewholder.GroupDetailsMemberViewHolder;
import com.selvono.community.adapter.viewholder.MemberViewholder;
import com.selvono.kaoyanzhijia.JsonEntityCallback;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A community group (extra "groupId"): its name, counts, introduction, member avatars and topics;
 * the user can join it, post a topic to it and see all its members.
 */
public class GroupDetailActivity extends BaseActivity {
    TextView groupDetailName;
    TextView groupDetailMembers;
    TextView groupDetailTopic;
    TextView groupDetailIntroduction;
    ImageView groupDetailAvatar;
    TextView titleText;
    RecyclerView groupMemberview;
    TextView joinGroup;
    LinearLayout backLayout;
    ListView topicListview;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView addTopic;
    ImageView moreMembers;

    /**
     * This is 0 when the intent carries no groupId extra.
     */
    private int groupId;
    /**
     * The rows are kept here as well as in the adapter, so the members dialog can reuse the last
     * loaded rows without a new request.
     */
    private final List<JSONObject> members = new ArrayList<>();
    private JsonRowAdapter<GroupDetailsMemberViewHolder> memberAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initComponent() {
        // A missing extra gives 0, and that value is sent to the server as it is.
        groupId = getIntent().getIntExtra("groupId", 0);
        titleText.setText("小组详情");
        // The strip shows only each member's avatar.
        memberAdapter = new JsonRowAdapter<>(R.layout.item_group_member, GroupDetailsMemberViewHolder::new,
                (holder, row, position) -> GlideUtil.loadCircleHeadImage(this, Address.IMAGE_NET + row.optString("avatar"), holder.group_members_image));
        groupMemberview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupMemberview.setAdapter(memberAdapter);
        // Only pull-to-refresh is used here, and load-more stays off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        // When no one is signed in, Community.userId returns -1 and that is sent. The joined flag
        // shown below comes from this same answer.
        OkHttpUtils.get().url(Address.COMMUNITY_GROUP).addParams("groupId", String.valueOf(groupId))
                .addParams("userId", String.valueOf(Community.userId(this)))
                .build().execute(new JsonEntityCallback() {
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The spinner stops whether or not the answer carries data.
                        swipeToLoadLayout.setRefreshing(false);
                        JSONObject entity = response.optJSONObject("entity");
                        // Without an entity, the server's message appears in the name field and
                        // the rest of the screen keeps its previous content.
                        if (entity == null) {
                            groupDetailName.setText(response.optString("message"));
                            return;
                        }
                        JSONObject group = entity.optJSONObject("group");
                        groupDetailName.setText(group.optString("name"));
                        groupDetailMembers.setText("成员 " + group.optInt("memberNum"));
                        groupDetailTopic.setText("话题 " + group.optInt("topicNum"));
                        groupDetailIntroduction.setText(group.optString("introduction"));
                        GlideUtil.loadImage(GroupDetailActivity.this, Address.IMAGE_NET + group.optString("avatar"), groupDetailAvatar);
                        // A member sees a disabled "已加入" button, so join can only be tapped by
                        // someone who is not in the group.
                        boolean joined = entity.optBoolean("joined");
                        joinGroup.setText(joined ? "已加入" : "加入小组");
                        joinGroup.setEnabled(!joined);
                        // Clearing first makes each load replace the rows, so a refresh never
                        // duplicates members.
                        members.clear();
                        members.addAll(Community.rows(entity, "memberList"));
                        // setRows copies the rows into the adapter's own list.
                        memberAdapter.setRows(members);
                        List<String> topics = new ArrayList<>();
                        for (JSONObject t : Community.rows(entity, "topicList")) {
                            // Each topic becomes two lines: the title, then the nickname and the
                            // creation time separated by two spaces. For example, title "A",
                            // nickname "b" and time "t" give "A", a line break, then "b  t".
                            topics.add(t.optString("title") + "\n" + t.optString("nickname") + "  " + t.optString("createTime"));
                        }
                        // Each load installs a new ArrayAdapter, which replaces the previous topic
                        // list.
                        topicListview.setAdapter(new ArrayAdapter<>(GroupDetailActivity.this, android.R.layout.simple_list_item_1, topics));
                    }
                });
    }

    @Override
    protected void addListener() {
        // A refresh reruns initData, and initData's callback ends the spinner.
        swipeToLoadLayout.setOnRefreshListener(this::initData);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.join_group) {
            // When no one is signed in, loggedIn opens the login screen and the join is not sent.
            if (Community.loggedIn(this)) {
                // Passing a null name posts only userId and groupId. The reload that runs on
                // success shows the joined state.
                Community.post(this, Address.COMMUNITY_JOIN, groupId, null, null, "加入成功", this::initData);
            }
        } else if (id == R.id.add_topic) {
            // newTopic does its own login check and reloads the group once the topic is added.
            Community.newTopic(this, groupId, this::initData);
        } else if (id == R.id.more_members) {
            // The dialog lists the members from the last load and sends no request, so it is empty
            // if no load has succeeded yet.
            RecyclerView all = new RecyclerView(this);
            all.setLayoutManager(new LinearLayoutManager(this));
            JsonRowAdapter<MemberViewholder> adapter = new JsonRowAdapter<>(R.layout.item_members, MemberViewholder::new,
                    (holder, row, position) -> {
                        holder.tvName.setText(row.optString("showname"));
                        GlideUtil.loadCircleHeadImage(this, Address.IMAGE_NET + row.optString("avatar"), holder.avatar);
                    });
            // setRows copies the shared list into this dialog's own adapter.
            adapter.setRows(members);
            all.setAdapter(adapter);
            new AlertDialog.Builder(this).setTitle("小组成员").setView(all).setPositiveButton("关闭", null).show();
        }
    }
}
