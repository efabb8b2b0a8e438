/*
 * Renders a plain text chat message as one landscape row in the shared text-row layout of name,
 * message and time labels. setContent drops messages that have no content or no user info. It then
 * writes the time with a prefix icon chosen from the message's extra string, followed by the
 * formatted sender name. Last, it shows the emoji-parsed body, colored yellow when the sender is
 * the current user and white otherwise, with no leading spans.
 */
package com.zalterix.sdk.live.pull.ui.RCMessageView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.EmojiManager;
import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.chat.util.TextMessageUtil;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.TimeUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextMsgLandscapeView extends BaseMsgView {
    /**
     * Converted as dp through DisplayUtil and added to the text size so that emoji images render
     * larger than the text.
     */
    private static final int EMOJI_ENLARGE = 3;
    private TextView tvUserName;
    private TextView tvMessage;
    private TextView tvTime;
    private Context context;

    public TextMsgLandscapeView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_landscape_view_live_pull_yxtsdk, this);
        this.tvUserName = view.findViewById(R.id.tv_landscape_user_name);
        this.tvMessage = view.findViewById(R.id.tv_landscape_msg);
        this.tvTime = view.findViewById(R.id.tv_landscape_time);
    }

    @Override
    public void setContent(Message message) {
        // The cast assumes the content is a TextMessage; other content types throw
        // ClassCastException.
        TextMessage textMessage = (TextMessage) message.getContent();
        if (textMessage == null || textMessage.getUserInfo() == null) {
            return;
        }
        // The extra string is passed as the type that selects the prefix icon through
        // TextMessageUtil.
        initTimeStyle(tvTime, textMessage.getExtra(), TimeUtil.formatTime(message.getReceivedTime()));
        tvUserName.setText(ChatUtils.getFormattedName(textMessage.getUserInfo().getName()));
        int emojiSize = DisplayUtil.dp2px(context, EMOJI_ENLARGE);
        initTextStyle(tvMessage, textMessage.getUserInfo().getUserId(), EmojiManager.parse(textMessage.getContent(), tvMessage.getTextSize() + emojiSize));
    }

    private void initTimeStyle(TextView tvTime, String type, String time) {
        // The icon resource is resolved from the type on every call.
        Drawable drawable = ContextCompat.getDrawable(context, TextMessageUtil.getPrefixResId(type));
        // setCompoundDrawables draws with the bounds the drawable already has, so they must be set
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTime.setCompoundDrawables(drawable, null, null, null);
        // The leading space keeps the time text off the icon.
        tvTime.setText(" " + time);
    }

    private void initTextStyle(TextView tvMessage, String userId, CharSequence parseText) {
        // Both the current user and a non-empty sender id are required before comparing; otherwise
        // the white color is used.
        if (!TextUtils.isEmpty(userId) && LiveKit.getCurrentUser() != null && userId.equals(LiveKit.getCurrentUser().getUserId())) {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.color_text_aux_yellow_c_live));
        } else {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.color_white_live));
        }
        // Unlike the official and question rows, no prefix span is built, so the parsed text is
        // set directly.
        tvMessage.setText(parseText);
    }
}
