/*
 * A subclass gives one layout id and a convert method. For each new row the adapter inflates that
 * layout and builds a holder of the subclass's K type by reflection. On bind it hands convert that
 * holder and the list item at the row's position. setNewData replaces the whole list and redraws
 * every row. The click listener is read at click time, so it can be set before or after rows
 * exist.
 */
package com.zalterix.sdk.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.sdk.adapter.AutoBaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: every row is inflated from one layout and filled by convert;
 * a row click reports its position.
 */
public abstract class BaseQuickAdapter<T, K extends AutoBaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setNewData(List<T> data) {
        // A null list becomes an empty one. A given list is kept as is, not copied, so later
        // changes to it show only after another notify.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on each click rather than captured here, because a recycled
                // holder shows other rows; a click during removal gives NO_POSITION and is
                // ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> cls = getClass();
        // This climbs to the class that directly extends BaseQuickAdapter, whose generic
        // superclass carries the real type arguments. When the argument there is not a Class, the
        // plain holder is used instead.
        while (cls != null && cls.getSuperclass() != BaseQuickAdapter.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is K. For example, A extends BaseQuickAdapter<Item, MyHolder> gives
            // MyHolder, which is built through its (View) constructor; any failure becomes an
            // IllegalStateException.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class && arg != AutoBaseViewHolder.class) {
                try {
                    Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                    ctor.setAccessible(true);
                    return (K) ctor.newInstance(view);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return (K) new AutoBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void convert(K helper, T item);
}
