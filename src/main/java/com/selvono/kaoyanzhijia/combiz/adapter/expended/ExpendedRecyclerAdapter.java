/*
 * Keeps the groups in mGroups as the source of truth and rebuilds the flat row list from them
 * after each change: refresh emits each group followed by its children only when it is expanded,
 * then hands the list to setNewData. A row that is a GroupItem is a group and any other object is
 * a child, and that type picks both the layout and the convert method. Loading new data, toggling
 * a group and removing a child each end in refresh.
 */
package com.selvono.kaoyanzhijia.combiz.adapter.expended;

import android.content.Context;

import com.base.paginate.PageViewHolder;
import com.selvono.kaoyanzhijia.combiz.adapter.ExamMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-level list: group rows, each followed by its child rows while expanded (groups start
 * collapsed). Rows are one flat list; every position here (getItem, expandGroup, collapseGroup,
 * removeChild and the positions given to groupConvert/childConvert) is a row position in it.
 */
public abstract class ExpendedRecyclerAdapter<G, C> extends ExamMultiAdapter<Object> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Each GroupItem holds its own copy of the children, so removeChild edits that copy and not
     * the list the caller passed in.
     */
    private final List<GroupItem<G, C>> mGroups = new ArrayList<>();

    public ExpendedRecyclerAdapter(Context context) {
        super(context, false);
    }

    protected abstract int groupLayoutId();

    protected abstract int childLayoutId();

    protected abstract void groupConvert(PageViewHolder holder, GroupItem<G, C> item, int groupPosition);

    protected abstract void childConvert(PageViewHolder holder, C child, int childPosition);

    @SuppressWarnings("unchecked")
    public void setNewExpendData(List<? extends ExpendedData> list) {
        mGroups.clear();
        if (list != null) {
            for (ExpendedData<G, C> data : (List<ExpendedData<G, C>>) list) {
                mGroups.add(new GroupItem<>(data.group, data.children));
            }
        }
        refresh();
    }

    public void expandGroup(int position) {
        setExpand(position, true);
    }

    public void collapseGroup(int position) {
        setExpand(position, false);
    }

    @SuppressWarnings("unchecked")
    private void setExpand(int position, boolean expand) {
        Object item = getItem(position);
        // Non-group rows are ignored, and a group already in the requested state skips the
        // rebuild.
        if (item instanceof GroupItem && ((GroupItem<G, C>) item).expand != expand) {
            ((GroupItem<G, C>) item).expand = expand;
            refresh();
        }
    }

    /** Removes the child row at this position from its group. */
    public void removeChild(int position) {
        // Walks back to the nearest group row; the child's index in that group is its distance
        // past that row, e.g. a group at row 3 and a child at row 5 give index 1. With no group
        // before the position, nothing changes.
        for (int i = position - 1; i >= 0; i--) {
            Object item = getItem(i);
            if (item instanceof GroupItem) {
                ((GroupItem<?, ?>) item).children.remove(position - i - 1);
                refresh();
                return;
            }
        }
    }

    private void refresh() {
        List<Object> rows = new ArrayList<>();
        for (GroupItem<G, C> group : mGroups) {
            rows.add(group);
            if (group.expand) {
                rows.addAll(group.children);
            }
        }
        setNewData(rows);
    }

    @Override
    protected int getViewType(int position, Object data) {
        return data instanceof GroupItem ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == TYPE_GROUP ? groupLayoutId() : childLayoutId();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(PageViewHolder holder, Object data, int position, int viewType) {
        if (viewType == TYPE_GROUP) {
            groupConvert(holder, (GroupItem<G, C>) data, position);
        } else {
            childConvert(holder, (C) data, position);
        }
    }
}
