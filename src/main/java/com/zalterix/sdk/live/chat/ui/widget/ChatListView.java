package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat message list of the live room.
 */
public class ChatListView extends ListView {
    /**
     * Only the attribute-set constructor is declared, so code that builds this view must pass
     * attrs or null.
     */
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL); // new rows come into view while the newest is shown
    }
}
