/*
 * Binds the views of a group detail screen to fields on a GroupDetailActivity and routes clicks on
 * four of them to its onViewClicked method. The constructor looks up every view by resource id and
 * sets the activity's fields. For the four clickable views, it also keeps its own reference and
 * attaches a debounced click listener. unbind reverses all of this once and clears every
 * reference, so the activity and the binding share the same view objects until then.
 */
package com.selvono.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;

    /**
     * These four references let unbind detach the click listeners after the activity's fields have
     * already been nulled.
     */
    private View viewJoinGroup;
    private View viewBackLayout;
    private View viewAddTopic;
    private View viewMoreMembers;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs or the required lookups fail.
     */
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // only names the field in that error.
        target.groupDetailName = Utils.findRequiredViewAsType(source, R.id.group_detail_name, "field 'groupDetailName'", TextView.class);
        target.groupDetailMembers = Utils.findRequiredViewAsType(source, R.id.group_detail_members, "field 'groupDetailMembers'", TextView.class);
        target.groupDetailTopic = Utils.findRequiredViewAsType(source, R.id.group_detail_topic, "field 'groupDetailTopic'", TextView.class);
        target.groupDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.group_detail_introduction, "field 'groupDetailIntroduction'", TextView.class);
        target.groupDetailAvatar = Utils.findRequiredViewAsType(source, R.id.group_detail_avatar, "field 'groupDetailAvatar'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.groupMemberview = Utils.findRequiredViewAsType(source, R.id.group_detail_image_list, "field 'groupMemberview'", RecyclerView.class);
        // Found and cast as two steps because the same view is kept both as a field and as a
        // listener target.
        View view = Utils.findRequiredView(source, R.id.join_group, "field 'joinGroup' and method 'onViewClicked'");
        target.joinGroup = Utils.castView(view, R.id.join_group, "field 'joinGroup'", TextView.class);
        viewJoinGroup = view;
        // All four listeners call the same onViewClicked, which receives the clicked view and must
        // tell them apart itself; the debouncing base class drops a repeated click that arrives in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        viewBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // SwipeToLoadLayout locates its scrolling content by the swipe_target id, so this ListView
        // is that content.
        target.topicListview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'topicListview'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.add_topic, "field 'addTopic' and method 'onViewClicked'");
        target.addTopic = Utils.castView(view, R.id.add_topic, "field 'addTopic'", ImageView.class);
        viewAddTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_members, "field 'moreMembers' and method 'onViewClicked'");
        target.moreMembers = Utils.castView(view, R.id.more_members, "field 'moreMembers'", ImageView.class);
        viewMoreMembers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before anything else makes a second unbind call throw instead of
        // dereferencing cleared views.
        GroupDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these activity fields yields null.
        target.groupDetailName = null;
        target.groupDetailMembers = null;
        target.groupDetailTopic = null;
        target.groupDetailIntroduction = null;
        target.groupDetailAvatar = null;
        target.titleText = null;
        target.groupMemberview = null;
        target.joinGroup = null;
        target.backLayout = null;
        target.topicListview = null;
        target.swipeToLoadLayout = null;
        target.addTopic = null;
        target.moreMembers = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding it.
        viewJoinGroup.setOnClickListener(null);
        viewJoinGroup = null;
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;
        viewAddTopic.setOnClickListener(null);
        viewAddTopic = null;
        viewMoreMembers.setOnClickListener(null);
        viewMoreMembers = null;
    }
}
