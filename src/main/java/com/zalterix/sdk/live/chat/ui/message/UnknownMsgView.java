package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;

import io.rong.imlib.model.Message;

/**
 * The row for a message type no view is registered for: it shows nothing.
 */
public class UnknownMsgView extends BaseMsgView {
    public UnknownMsgView(Context context) {
        super(context);
    }

    /**
     * Accepts any message and draws nothing, so an unknown type cannot throw here.
     */
    @Override
    public void setContent(Message message) {
    }
}
