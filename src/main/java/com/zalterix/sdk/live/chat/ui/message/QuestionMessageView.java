/*
 * Shows a viewer's question as one text row. The question icon sits left of the text, followed by
 * the sender's formatted name, a full-width colon, and then the content passed through
 * EmojiManager.parse with the view's text size.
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

/**
 * Portrait chat row of a viewer's question, marked with the question icon.
 */
public class QuestionMessageView extends BaseMsgView {

    private final TextView tvMessage;

    public QuestionMessageView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view_live_chat_yxtsdk, this);
        tvMessage = rootView.findViewById(R.id.tv_msg);
        // The icon is set once at construction, so every bound question keeps it.
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_question_live_chat_yxtsdk, 0, 0, 0);
    }

    @Override
    public void setContent(Message message) {
        // The message content must be a QuestionMessage; any other type throws ClassCastException
        // here.
        QuestionMessage content = (QuestionMessage) message.getContent();
        // Without user info the prefix is empty, and the row shows only the content.
        String name = content.getUserInfo() == null ? "" : ChatUtils.getFormattedName(content.getUserInfo().getName()) + "：";
        tvMessage.setText(new android.text.SpannableStringBuilder(name).append(EmojiManager.parse(content.getContent(), tvMessage.getTextSize())));
    }
}
