// Stand-in for the paginate library's com.base.paginate.base.BaseAdapter (JitPack only, not served
// here): a RecyclerView adapter that shows its data rows, then a footer row (loading, end, fail)
// when loading more is on, or one empty view in place of the rows when there is no data. Binding
// the loading footer (scrolling to it) asks the load-more listener for the next page.
package com.base.paginate.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.paginate.PageViewHolder;
import com.base.paginate.interfaces.EmptyInterface;
import com.base.paginate.interfaces.FooterInterface;
import com.base.paginate.interfaces.OnLoadMoreListener;
import com.base.paginate.interfaces.OnMultiItemClickListeners;
import com.base.paginate.interfaces.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<PageViewHolder> {
    private static final int TYPE_FOOTER = 0x7ffffff1;
    private static final int TYPE_EMPTY = 0x7ffffff2;

    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final boolean mLoadMoreAble;
    private final boolean mEmptyAble;
    /** EmptyInterface status of the empty view; 0 while no empty view is asked for. */
    private int mEmptyStatus;
    private int mFooterStatus = FooterInterface.STATUS_LOADING;
    private boolean mLoadingMore;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnLoadMoreListener mLoadMoreListener;
    private OnReloadListener mReloadListener;
    private OnMultiItemClickListeners<T> mItemClickListener;

    public BaseAdapter(Context context, boolean isLoadMoreAble, boolean isEmptyAble) {
        mContext = context;
        mLoadMoreAble = isLoadMoreAble;
        mEmptyAble = isEmptyAble;
    }

    /** A new footer row view (a View implementing FooterInterface). */
    protected abstract FooterInterface getFooterLayout();

    /** A new empty view (a View implementing EmptyInterface). */
    protected abstract EmptyInterface getEmptyLayout();

    protected abstract int getDataViewType(int position);

    protected abstract PageViewHolder onCreateDataHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataHolder(PageViewHolder holder, int position);

    /** Replaces the data (page 1); an empty list shows the empty view. */
    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mEmptyStatus = mData.isEmpty() ? EmptyInterface.STATUS_EMPTY : 0;
        mFooterStatus = FooterInterface.STATUS_LOADING;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends a further page. */
    public void setLoadMoreData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        mFooterStatus = FooterInterface.STATUS_LOADING;
        mLoadingMore = false;
        if (start == 0) {
            mEmptyStatus = mData.isEmpty() ? EmptyInterface.STATUS_EMPTY : 0;
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
            // rebinding the footer asks for the next page if it is still in view
            notifyFooterChanged();
        }
    }

    /** No more pages: the footer shows the end. */
    public void loadEnd() {
        mFooterStatus = FooterInterface.STATUS_END;
        mLoadingMore = false;
        notifyFooterChanged();
    }

    /** Loading a further page failed: the footer shows the failure and retries on click. */
    public void showFooterFail() {
        mFooterStatus = FooterInterface.STATUS_FAIL;
        mLoadingMore = false;
        notifyFooterChanged();
    }

    /** Drops the data and shows the empty view with an EmptyInterface status. */
    public void setEmptyView(int status) {
        mData.clear();
        mEmptyStatus = status;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            mEmptyStatus = EmptyInterface.STATUS_EMPTY;
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            // rows below move up; rebinding gives them their new positions
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public int getDataCount() {
        return mData.size();
    }

    /** The adapter position of the data item at this index (rows come first). */
    public int getItemTruePosition(int position) {
        return position;
    }

    public int getItemPositionInAdapter(T item) {
        return getItemTruePosition(mData.indexOf(item));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mReloadListener = listener;
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListeners<T> listener) {
        mItemClickListener = listener;
    }

    private void notifyFooterChanged() {
        if (mLoadMoreAble && !mData.isEmpty()) {
            notifyItemChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return mEmptyAble && mEmptyStatus != 0 ? 1 : 0;
        }
        return mData.size() + (mLoadMoreAble ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position == mData.size() ? TYPE_FOOTER : getDataViewType(position);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
            View view = (View) (viewType == TYPE_EMPTY ? getEmptyLayout() : getFooterLayout());
            int height = viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new PageViewHolder(view);
        }
        PageViewHolder holder = onCreateDataHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mItemClickListener != null && pos >= 0 && pos < mData.size()) {
                mItemClickListener.onItemClick(holder, mData.get(pos), pos, holder.getItemViewType());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_EMPTY) {
            EmptyInterface empty = (EmptyInterface) holder.itemView;
            empty.setStatus(mEmptyStatus);
            View refresh = empty.getRefreshView();
            if (refresh != null) {
                refresh.setOnClickListener(v -> {
                    if (mReloadListener != null) {
                        mReloadListener.onReload();
                    }
                });
            }
        } else if (type == TYPE_FOOTER) {
            ((FooterInterface) holder.itemView).setStatus(mFooterStatus);
            holder.itemView.setOnClickListener(v -> {
                if (mFooterStatus == FooterInterface.STATUS_FAIL) {
                    mFooterStatus = FooterInterface.STATUS_LOADING;
                    notifyFooterChanged();
                    requestMore(true);
                }
            });
            if (mFooterStatus == FooterInterface.STATUS_LOADING) {
                requestMore(false);
            }
        } else {
            onBindDataHolder(holder, position);
        }
    }

    private void requestMore(boolean isReload) {
        if (mLoadingMore || mLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        // posted: the listener may change the data, which RecyclerView forbids during a bind
        mHandler.post(() -> mLoadMoreListener.onLoadMore(isReload));
    }
}
