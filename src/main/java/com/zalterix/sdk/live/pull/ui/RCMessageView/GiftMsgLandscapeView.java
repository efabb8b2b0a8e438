/*
 * Renders a gift chat message as one landscape row: the constructor inflates a layout holding a
 * time label and a content label, and setContent writes the received timestamp before handing the
 * message body to the inherited showGiftContent.
 */
package com.zalterix.sdk.live.pull.ui.RCMessageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.GiftMsgBaseView;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.TimeUtil;

import io.rong.imlib.model.Message;

public class GiftMsgLandscapeView extends GiftMsgBaseView {
    private TextView tvTime;

    public GiftMsgLandscapeView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_gift_landscape_view_live_pull_yxtsdk, this);
        this.tvTime = view.findViewById(R.id.tv_landscape_info_time);
        this.contentView = view.findViewById(R.id.tv_landscape_info);
    }

    @Override
    public void setContent(Message message) {
        this.tvTime.setText(TimeUtil.formatTime(message.getReceivedTime()));
        // The cast assumes the message content is a GiftMessage; any other content type throws
        // ClassCastException here, after the time has already been written.
        GiftMessage giftMessage = (GiftMessage) message.getContent();
        showGiftContent(giftMessage);
    }
}
