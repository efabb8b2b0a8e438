/*
 * Binds a chat-library TextMessage into one TextView: the sender's formatted name, a full-width
 * colon, then the content passed through EmojiManager.parse with the view's text size.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.controller.EmojiManager;
import com.zalterix.sdk.live.chat.util.ChatUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Portrait chat row of a text message: "name：text".
 */
public class TextMsgView extends BaseMsgView {

    private final TextView tvMessage;

    public TextMsgView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view_live_chat_yxtsdk, this);
        tvMessage = rootView.findViewById(R.id.tv_msg);
    }

    @Override
    public void setContent(Message message) {
        // The message content must be a TextMessage; any other type throws ClassCastException
        // here.
        TextMessage content = (TextMessage) message.getContent();
        // Without user info the prefix is empty, and the row shows only the content.
        String name = content.getUserInfo() == null ? "" : ChatUtils.getFormattedName(content.getUserInfo().getName()) + "：";
        tvMessage.setText(new android.text.SpannableStringBuilder(name).append(EmojiManager.parse(content.getContent(), tvMessage.getTextSize())));
    }
}
