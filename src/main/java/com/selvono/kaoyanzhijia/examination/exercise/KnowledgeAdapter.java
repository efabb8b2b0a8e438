/*
 * Presents the groups and children held in a KnowledgeExpandableDataProvider as rows of an
 * expandable RecyclerView built on the advrecyclerview library. Counts, stable ids and row data
 * are all read live from the provider passed to the constructor, so whoever changes that provider
 * must also notify this adapter. Both row kinds share one holder base that finds the title,
 * counts, progress bar and continue button, and one bind method that fills them. Group rows also
 * switch their background and indicator by expand state. Each row's continue button reports its
 * position and an id to the listener set through setItemClickListener.
 */
package com.selvono.kaoyanzhijia.examination.exercise;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvono.kaoyanzhijia.combiz.widget.RoundedProgressBar;
import com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview.ExpandableItemIndicator;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.local.KnowledgeExpandableDataProvider;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class KnowledgeAdapter
        extends AbstractExpandableItemAdapter<KnowledgeAdapter.MyGroupViewHolder, KnowledgeAdapter.MyChildViewHolder> {
    /**
     * Held by reference, not copied: the fragment replaces its data and then calls
     * notifyDataSetChanged on this adapter.
     */
    private KnowledgeExpandableDataProvider mProvider;
    
    /**
     * Both row kinds call this from their continue button with no null check, so it must be set
     * before the first click.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    
    public KnowledgeAdapter(KnowledgeExpandableDataProvider dataProvider) {
        mProvider = dataProvider;
        
        setHasStableIds(true); // this is required for expandable feature.
    }
    
    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }
    
    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within group.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within group and its children.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }
    
    /**
     * Groups and children each use the single view type 0, so the create methods ignore viewType
     * and always inflate one layout per row kind.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }
    
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }
    
    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_item_knowledge_group, parent, false);
        return new MyGroupViewHolder(v);
    }
    
    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_item_knowledge_child, parent, false);
        return new MyChildViewHolder(v);
    }
    
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // get group item
        final KnowledgeExpandableDataProvider.ConcreteGroupData group = mProvider.getGroupItem(groupPosition);
        holder.itemView.setClickable(true);
        // set background resource (target view ID: container)
        final ExpandableItemState expandState = holder.getExpandState();
        // Background and indicator are reset only when the library flags the expand state as
        // updated since the last bind, not on every bind.
        if (expandState.isUpdated()) {
            int bgResId;
            // The indicator animates only when the expanded state itself changed; a rebind for any
            // other reason sets it without animation.
            boolean animateIndicator = expandState.hasExpandedStateChanged();
            
            // Only an expanded group with at least one child gets the first drawable; a collapsed
            // group, or an expanded one with zero children, gets the second.
            if (expandState.isExpanded() && mProvider.getChildCount(groupPosition) > 0) {
                bgResId = R.drawable.public_bottom_dialog_bg;
            } else {
                bgResId = R.drawable.public_dialog_shape;
            }
            
            holder.mContainer.setBackgroundResource(bgResId);
            holder.mIndicator.setExpandedState(expandState.isExpanded(), animateIndicator);
        }

        // A group reports its group position and the id 0; the fragment treats the id as a point
        // id, so a group tap requests point 0.
        holder.tvContinueExercises.setOnClickListener(view -> itemClickListener.onItemClick(null, holder.mContainer, groupPosition, 0));
        
        holder.bindto(group.getText(), group.getDoCount(), group.getQstCount(), group.getProgress());
    }
    
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // get child item
        final KnowledgeExpandableDataProvider.ConcreteChildData child = mProvider.getChildItem(groupPosition, childPosition);
        // For a group with 3 children, childPosition 2 equals 3 - 1 and is the last row.
        final boolean isLastChildInGroup = (childPosition == mProvider.getChildCount(groupPosition) - 1);
        
        // set background resource (target view ID: container)
        final int bgResId;
        // The last child gets the bottom-rounded drawable; other children are set to plain white
        // so a recycled holder drops any rounded background.
        if (isLastChildInGroup) {
            // last item
            bgResId = R.drawable.public_rect_bottom_radius_12dp;
            holder.mContainer.setBackgroundResource(bgResId);
        } else {
            holder.mContainer.setBackgroundColor(Color.WHITE);
        }
        
        // Unlike groups, a child passes its child position, not the group position, and its point
        // id as the id argument.
        holder.tvContinueExercises.setOnClickListener(view -> itemClickListener.onItemClick(null, holder.mContainer, childPosition, child.getPointId()));
        
        holder.bindto(child.getText(), child.getDoCount(), child.getQstCount(), child.getProgress());
    }
    
    /**
     * Always true, so any tap position x, y on a group may toggle it.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }
    
    public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    
    public static abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public ConstraintLayout mContainer;
        public TextView mTextView;
        public TextView tvContinueExercises;
        public TextView tvDoCount;
        public TextView tvQstCount;
        public RoundedProgressBar progressBar;
        
        public MyBaseViewHolder(View v) {
            super(v);
            mContainer = (ConstraintLayout) v.findViewById(R.id.container);
            mTextView = (TextView) v.findViewById(R.id.tv_knowledge_title);
            tvContinueExercises = (TextView) v.findViewById(R.id.tv_continue_exercises);
            tvDoCount = (TextView) v.findViewById(R.id.tv_do_count);
            tvQstCount = (TextView) v.findViewById(R.id.tv_qst_count);
            progressBar = (RoundedProgressBar) v.findViewById(R.id.pb_exercises_rate);
        }
        
        /**
         * Sets all four views on every bind, so recycled holders never keep old text or progress.
         */
        public void bindto(String title, int doCount, int qstCount, float progress) {
            mTextView.setText(title);
            tvDoCount.setText(String.valueOf(doCount));
            // The question count carries a leading slash so the two views read as done over total:
            // doCount 3 and qstCount 10 show "3" and "/10".
            tvQstCount.setText("/" + qstCount);
            progressBar.setProgress(progress);
        }
    }
    
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ExpandableItemIndicator mIndicator;
        
        public MyGroupViewHolder(View v) {
            super(v);
            mIndicator = (ExpandableItemIndicator) v.findViewById(R.id.indicator);
        }
    }
    
    public static class MyChildViewHolder extends MyBaseViewHolder {
        /**
         * Hides the base field of the same name; it is looked up from the same view id, and
         * onBindChildViewHolder reads this one.
         */
        public TextView tvContinueExercises;
        
        public MyChildViewHolder(View v) {
            super(v);
            tvContinueExercises = (TextView) v.findViewById(R.id.tv_continue_exercises);
        }
    }
}
