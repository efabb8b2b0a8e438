package com.zalterix.sdk.live.lib.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of CustomListDialog: one line of text each.
 */
public class ListDialogAdapter extends ArrayAdapter<String> {
    public ListDialogAdapter(Context context, List<String> list) {
        // The framework's one-line row layout, with each string shown as is.
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
