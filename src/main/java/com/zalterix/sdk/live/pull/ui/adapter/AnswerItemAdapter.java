/*
 * Backs a list of answer choices. Each row shows one answer string, and tapping a row toggles its
 * position in a set of selected positions. In single-choice mode a new pick first clears the set,
 * so the set never holds more than one entry. In multi-choice mode any number of positions can be
 * held. After each toggle the affected rows are rebound, and the listener, if one is set, receives
 * the new selection size and the tapped position.
 */
package com.zalterix.sdk.live.pull.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.sdk.live.pull.R;

import java.util.HashSet;
import java.util.Set;

public class AnswerItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private boolean singleChoice;
    /**
     * Holds the positions of the chosen answers. getSelectedPositions hands out this same set, so
     * a caller keeps seeing later toggles.
     */
    private Set<Integer> selectedPositions;
    private String[] answers;
    /**
     * Applied as both the left and the right padding of each row's root view.
     */
    private int itemPadding;
    private SelectionListener selectListener;


    public AnswerItemAdapter(Context context, boolean singleChoice, String[] answers, int itemPadding) {
        this.context = context;
        this.singleChoice = singleChoice;
        this.answers = answers;
        selectedPositions = new HashSet<>();
        this.itemPadding = itemPadding;
    }

    public void setSelectListener(SelectionListener listener) {
        selectListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null answer array yields an empty list instead of failing.
        return answers == null ? 0 : answers.length;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_answer_live_pull_yxtsdk, parent, false);
        AnswerViewHolder viewHolder = new AnswerViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
        String itemValue = answers[position];
        viewHolder.textView.setText(itemValue);
        viewHolder.textView.setSelected(isSelected(position));
        viewHolder.rootView.setPadding(itemPadding, 0, itemPadding, 0);
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the position that was captured when this row was bound.
                toggleSelection(position);
            }
        });
    }

    private boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Tapping a selected row deselects it. In single-choice mode, tapping another row while 0 is
     * held turns {0} into {2} for row 2.
     */
    private void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            if (singleChoice) {
                selectedPositions.clear();
            }
            selectedPositions.add(position);
        }
        // In single-choice mode another row may have just been cleared, so every row is rebound.
        // In multi-choice mode only the tapped row changed.
        if (singleChoice) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
        if (selectListener != null) {
            selectListener.onSelectionChanged(selectedPositions.size(), position);
        }
    }

    public void setItemPadding(int padding) {
        itemPadding = padding;
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView textView;

        private AnswerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView = itemView.findViewById(R.id.text_view);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectedSize, int selectedIndex);
    }

}
