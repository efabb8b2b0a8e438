package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 1 px line between the cells of a row x col grid page (none after the last column or
 * row).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int row;
    private final int col;

    public DividerGridItemDecoration(Context context, int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Cells fill row by row. With col = 4, positions 3, 7 and 11 end their row and get no
        // right gap. col must not be 0, or this divides by zero.
        boolean lastColumn = (position + 1) % col == 0;
        // With row = 2 and col = 4, positions 4 and up are in the last row and get no bottom gap.
        boolean lastRow = position / col >= row - 1;
        outRect.set(0, 0, lastColumn ? 0 : 1, lastRow ? 0 : 1);
    }
}
