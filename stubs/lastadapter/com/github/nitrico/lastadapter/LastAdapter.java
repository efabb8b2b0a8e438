// Stand-in for com.github.nitrico.lastadapter.LastAdapter (LastAdapter 2.x): a RecyclerView adapter
// over a list whose rows are data-binding layouts; each row's binding gets the item as the given
// variable. Rows come from map(class, type) or a handler; an ObservableList is followed as it changes.
package com.github.nitrico.lastadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastAdapter extends RecyclerView.Adapter<Holder<ViewDataBinding>> {
    private final List<?> list;
    private final int variable;
    private final Map<Class<?>, ItemType> map = new HashMap<>();
    private final List<ItemType> types = new ArrayList<>();
    private TypeHandler handler;

    public LastAdapter(List<?> list, int variable) {
        this.list = list;
        this.variable = variable;
        // Any list change redraws every row here, while LastAdapter itself tells RecyclerView only
        // the changed range.
        if (list instanceof ObservableList) {
            ((ObservableList) list).addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList>() {
                @Override
                public void onChanged(ObservableList sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public LastAdapter map(Class<?> clazz, ItemType type) {
        map.put(clazz, type);
        return this;
    }

    public LastAdapter handler(TypeHandler handler) {
        this.handler = handler;
        return this;
    }

    public LastAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    private ItemType typeOf(int position) {
        Object item = list.get(position);
        ItemType type = handler != null ? handler.getItemType(item, position) : map.get(item.getClass());
        if (type == null) throw new IllegalStateException("no item type for " + item.getClass());
        return type;
    }

    @Override
    public int getItemViewType(int position) {
        ItemType type = typeOf(position);
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public Holder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                types.get(viewType).getLayout(), parent, false);
        return new Holder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Holder<ViewDataBinding> holder, int position) {
        holder.getBinding().setVariable(variable, list.get(position));
        holder.getBinding().executePendingBindings();
        typeOf(position).onBind(holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
