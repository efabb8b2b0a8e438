package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.Message;

/**
 * A chat list row; subclasses inflate their layout into this view and show one message.
 */
public abstract class BaseMsgView extends RelativeLayout {
    /**
     * View classes registered through LiveKit.registerMessageView extend this.
     */
    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(Message message);
}
