/*
 * Reduces the multi-type adapter to one row type: every position reports type 0, and the parent's
 * layout and bind calls drop the type and forward to the two abstract methods a subclass supplies.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import android.content.Context;

import com.base.paginate.PageViewHolder;

/**
 * An ExamMultiAdapter whose rows all use one layout.
 */
public abstract class ExamAdapter<T> extends ExamMultiAdapter<T> {

    public ExamAdapter(Context context) {
        super(context);
    }

    public ExamAdapter(Context context, boolean isLoadMoreAble, boolean isEmptyAble) {
        super(context, isLoadMoreAble, isEmptyAble);
    }

    /**
     * Layout used for every row, whatever its position.
     */
    protected abstract int getItemLayoutId();

    protected abstract void convert(PageViewHolder holder, T data, int position);

    @Override
    protected int getItemLayoutId(int viewType) {
        return getItemLayoutId();
    }

    @Override
    protected void convert(PageViewHolder holder, T data, int position, int viewType) {
        convert(holder, data, position);
    }

    @Override
    protected int getViewType(int position, T data) {
        return 0;
    }
}
