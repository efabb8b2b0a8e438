/*
 * Concrete gift message view: it inflates the gift layout, binds contentView, and passes each
 * message to the base class for rendering.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterix.sdk.live.chat.R;

import io.rong.imlib.model.Message;

/**
 * <br/>Gift 消息显示视图
 */
public class GiftMsgView extends GiftMsgBaseView {

    public GiftMsgView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_gift_view_live_chat_yxtsdk, this);
        // Must be assigned here, because the base class writes the rendered line into contentView.
        contentView = (TextView) rootView.findViewById(R.id.content_view);
    }

    @Override
    public void setContent(Message message) {
        // Assumes the message content is a GiftMessage; any other type throws ClassCastException.
        GiftMessage giftMessage = (GiftMessage) message.getContent();
        showGiftContent(giftMessage);
    }
}
