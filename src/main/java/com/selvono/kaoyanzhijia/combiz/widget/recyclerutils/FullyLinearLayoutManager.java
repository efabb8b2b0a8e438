package com.selvono.kaoyanzhijia.combiz.widget.recyclerutils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a list inside a scrolling parent: the list measures all its
 * rows (wrap_content) and leaves scrolling to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // No vertical scrolling of its own; scrolling is left to the parent.
        return false;
    }
}
