// Stand-in for the paginate library's com.base.paginate.base.MultiAdapter (JitPack only, not
// served here): a BaseAdapter whose data rows may be of several view types, each inflated from a
// layout and filled by convert().
package com.base.paginate.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.paginate.PageViewHolder;

public abstract class MultiAdapter<T> extends BaseAdapter<T> {

    /** Loading more and the empty view are on. */
    public MultiAdapter(Context context) {
        this(context, true);
    }

    public MultiAdapter(Context context, boolean isLoadMoreAble) {
        this(context, isLoadMoreAble, true);
    }

    public MultiAdapter(Context context, boolean isLoadMoreAble, boolean isEmptyAble) {
        super(context, isLoadMoreAble, isEmptyAble);
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void convert(PageViewHolder holder, T data, int position, int viewType);

    /** The view type of a data row; must not be negative. */
    protected abstract int getViewType(int position, T data);

    @Override
    protected int getDataViewType(int position) {
        return getViewType(position, getItem(position));
    }

    @Override
    protected PageViewHolder onCreateDataHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    protected void onBindDataHolder(PageViewHolder holder, int position) {
        convert(holder, getItem(position), position, holder.getItemViewType());
    }
}
