/*
 * A vertical layout built in code with two TextViews, the live name above the viewer count. Each
 * setter writes to one of them.
 */
package com.zalterix.sdk.live.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Room header: the live name and the viewer count.
 */
public class LiveInfoView extends LinearLayout {

    private final TextView nameView;
    private final TextView membersView;

    public LiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        membersView = new TextView(context);
        addView(nameView);
        addView(membersView);
    }

    public void setLiveName(String name) {
        nameView.setText(name);
    }

    /**
     * The count arrives already formatted as a string; nothing here parses or formats it.
     */
    public void setLiveMembers(String members) {
        membersView.setText(members);
    }
}
