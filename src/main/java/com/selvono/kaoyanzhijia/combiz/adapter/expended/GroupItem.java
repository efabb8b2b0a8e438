package com.selvono.kaoyanzhijia.combiz.adapter.expended;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row of an ExpendedRecyclerAdapter: its data, its children and whether they show.
 */
public class GroupItem<G, C> {
    private final G groupData;
    final List<C> children;
    /**
     * This is false until expandGroup sets it; only the adapter changes it.
     */
    boolean expand;

    GroupItem(G groupData, List<C> children) {
        this.groupData = groupData;
        // The children are copied, so removeChild never touches the caller's list. Null children
        // give an empty group.
        this.children = children == null ? new ArrayList<>() : new ArrayList<>(children);
    }

    public G getGroupData() {
        return groupData;
    }

    public boolean isExpand() {
        return expand;
    }
}
