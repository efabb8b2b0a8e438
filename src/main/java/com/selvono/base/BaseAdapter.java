/*
 * Keeps the context, the caller's list and one LayoutInflater made from that context. Count, item
 * and id all read that list directly, so a subclass only has to write getView.
 */
package com.selvono.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * ListView adapter over a list the caller keeps; changes to that list show after
 * notifyDataSetChanged. Subclasses supply getView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private Context context;
    private List<T> list;
    private LayoutInflater layoutInflater;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // There is no bounds check, so position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    public List<T> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }
}
