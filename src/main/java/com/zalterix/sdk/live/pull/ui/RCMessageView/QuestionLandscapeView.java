/*
 * Renders a question chat message as one landscape row in the shared text-row layout of name,
 * message and time labels. setContent drops messages that have no content or no user info. It then
 * writes the received time and the formatted sender name. The body is parsed for emojis at the
 * text size plus density times three. initTextStyle then prefixes a question icon and a grey space
 * span, and colors the body yellow when the sender is the current user and white otherwise.
 */
package com.zalterix.sdk.live.pull.ui.RCMessageView;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.EmojiManager;
import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialImageUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.TimeUtil;

import io.rong.imlib.model.Message;

public class QuestionLandscapeView extends BaseMsgView {
    /**
     * Multiplied by the display density to give extra pixels for emoji size; at density 3.0 that
     * adds 9 px to the text size.
     */
    private static final int EMOJI_ENLARGE = 3;
    private TextView tvUserName;
    private TextView tvMessage;
    private TextView tvTime;
    /**
     * Kept for resolving colors and display metrics in setContent and initTextStyle.
     */
    private Context context;

    public QuestionLandscapeView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_landscape_view_live_pull_yxtsdk, this);
        this.tvUserName = view.findViewById(R.id.tv_landscape_user_name);
        this.tvMessage = view.findViewById(R.id.tv_landscape_msg);
        this.tvTime = view.findViewById(R.id.tv_landscape_time);
    }

    @Override
    public void setContent(Message message) {
        QuestionMessage questionMessage = (QuestionMessage) message.getContent();
        // Returns before any label is written, so the view keeps its earlier content for a skipped
        // message.
        if (questionMessage == null || questionMessage.getUserInfo() == null) {
            return;
        }
        tvTime.setText(TimeUtil.formatTime(message.getReceivedTime()));
        tvUserName.setText(ChatUtils.getFormattedName(questionMessage.getUserInfo().getName()));
        float curDensity = context.getResources().getDisplayMetrics().density;
        // The cast truncates the product, so a density of 2.75 yields 8 rather than 8.25.
        int emojiSize = (int) (curDensity * EMOJI_ENLARGE);
        initTextStyle(tvMessage, questionMessage.getUserInfo().getUserId(), EmojiManager.parse(questionMessage.getContent(), tvMessage.getTextSize() + emojiSize));
    }

    private void initTextStyle(TextView tvMessage, String userId, CharSequence parseText) {
        SimplifySpanBuild msgSpanBuild = new SimplifySpanBuild(getContext(), tvMessage);
        // The icon is square, sized to 14 dp converted by DisplayUtil plus one pixel.
        int imgSize = DisplayUtil.dp2px(getContext(), 14) + 1;
        // The icon bitmap is decoded from resources on every call, not cached on the view.
        msgSpanBuild.appendSpecialUnit(new SpecialImageUnit(BitmapFactory.decodeResource(getResources(),
                com.zalterix.sdk.live.chat.R.mipmap.icon_question_live_chat_yxtsdk), imgSize, imgSize)
                .setGravity(SpecialGravityEnum.CENTER));
        // A grey space separates the icon from the message body that is appended after the built
        // spans.
        msgSpanBuild.appendSpecialUnit(new SpecialTextUnit(" ")
                .setTextSize(14)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(), com.zalterix.sdk.live.chat.R.color.text_hint_grey_live_chat_yxtsdk)));
        // The color branch needs a non-empty sender id and a signed-in current user; either
        // missing falls through to white.
        if (!TextUtils.isEmpty(userId) && LiveKit.getCurrentUser() != null && userId.equals(LiveKit.getCurrentUser().getUserId())) {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.text_yellow_live_chat_yxtsdk));
        } else {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.white_live_chat_yxtsdk));
        }
        // Spans for icon and space come first and the emoji-parsed body follows; the text color
        // applies to the parts without their own color span.
        tvMessage.setText(msgSpanBuild.build().append(parseText));
    }
}
