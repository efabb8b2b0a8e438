package com.selvono.kaoyanzhijia.combiz.adapter.expended;

import java.util.List;

/**
 * A group and its children, as given to ExpendedRecyclerAdapter.setNewExpendData.
 */
public class ExpendedData<G, C> {
    /**
     * GroupItem copies the children, so later changes to this list do not reach the adapter.
     */
    final G group;
    final List<C> children;

    public ExpendedData(G group, List<C> children) {
        this.group = group;
        this.children = children;
    }
}
