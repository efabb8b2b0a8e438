package com.selvono.kaoyanzhijia.combiz.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: one view per item, and which positions start selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Cleared only by setSelectedList, so the positions stay until its next call.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts selected (besides the positions of setSelectedList). */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Selects exactly these positions, in an attached layout too. */
    public void setSelectedList(int... poses) {
        // Replaces rather than adds; duplicates collapse, and no arguments clears the selection.
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        if (mLayout != null) {
            // Rebuilds every tag view, so a selection made by tapping is lost.
            mLayout.changeAdapter();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * One layout at a time: a later setAdapter on another layout takes over.
     */
    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
