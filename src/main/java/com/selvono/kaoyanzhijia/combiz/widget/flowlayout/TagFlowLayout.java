package com.selvono.kaoyanzhijia.combiz.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of the adapter's tags, one of which may be selected (View.setSelected, for
 * selector backgrounds). A tap goes to the OnTagClickListener; unless that returns true (handled),
 * the tap selects the tag, or unselects it when it was selected.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Attached first so that later setSelectedList calls rebuild this layout.
        adapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Drops the old views; every tag view comes fresh from getView.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // Selected if listed by setSelectedList or if adapter.setSelected returns true.
            // Several tags may start selected, though a tap leaves at most one.
            tag.setSelected(adapter.getPreCheckedList().contains(i) || adapter.setSelected(i, adapter.getItem(i)));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (mOnTagClickListener == null || !mOnTagClickListener.onTagClick(v, position, this)) {
                    select(v);
                }
            });
            addView(tag);
        }
    }

    private void select(View tag) {
        // Read before the loop, which clears this tag too. Tapping the selected tag leaves none
        // selected.
        boolean selected = !tag.isSelected();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        tag.setSelected(selected);
    }
}
