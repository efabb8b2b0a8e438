/*
 * Holds its own copy of the rows. setRows replaces them and redraws everything, creation inflates
 * the single layout and wraps it with the holder factory, and binding passes the row at each
 * position to the binder. The layout, factory and binder are fixed at construction, so one
 * instance serves one kind of row.
 */
package com.selvono.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over rows of a community answer (groups, members, topics): one row layout,
 * the community view holder made from it, and a binder that fills the holder from a row.
 */
public class JsonRowAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * This is the factory that wraps an inflated row view, usually a view-holder constructor
     * reference.
     */
    public interface Holders<VH> {
        VH create(View itemView);
    }

    public interface Binder<VH> {
        /**
         * The position is passed so the binder can attach a click handler that refers back to the
         * row through getRow.
         */
        void bind(VH holder, JSONObject row, int position);
    }

    private final List<JSONObject> rows = new ArrayList<>();
    private final int layout;
    private final Holders<VH> holders;
    private final Binder<VH> binder;

    public JsonRowAdapter(int layout, Holders<VH> holders, Binder<VH> binder) {
        this.layout = layout;
        this.holders = holders;
        this.binder = binder;
    }

    public void setRows(List<JSONObject> rows) {
        // The rows are copied, so later changes to the caller's list show only after another
        // setRows call. The argument must not be null.
        this.rows.clear();
        this.rows.addAll(rows);
        // This redraws every row, with no per-item diff.
        notifyDataSetChanged();
    }

    public JSONObject getRow(int position) {
        // position must be below getItemCount.
        return rows.get(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row view to the RecyclerView.
        return holders.create(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        binder.bind(holder, rows.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
