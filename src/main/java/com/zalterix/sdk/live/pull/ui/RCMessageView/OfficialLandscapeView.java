/*
 * Renders an official-account chat message as one landscape row, using the shared text-row layout
 * of name, message and time labels. The constructor loads the official badge drawable once, and
 * every setContent call reuses it beside the time. setContent drops messages that have no content
 * or no user info. It then fills the time and name, and parses the body for emojis at an enlarged
 * size. Finally it hands the result to initTextStyle, which prefixes a grey space span and colors
 * the text yellow for the current user and white for everyone else.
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
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.TimeUtil;

import io.rong.imlib.model.Message;

public class OfficialLandscapeView extends BaseMsgView {
    /**
     * Multiplied by the display density to get extra pixels added to the text size for emoji
     * images; at density 2.0 that adds 6 px.
     */
    private static final int EMOJI_ENLARGE = 3;
    private TextView tvUserName;
    private TextView tvMessage;
    private TextView tvTime;
    private Drawable officialDrawable;
    /**
     * Kept for resolving colors and display metrics when each message is set.
     */
    private Context context;

    public OfficialLandscapeView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_landscape_view_live_pull_yxtsdk, this);
        this.tvUserName = view.findViewById(R.id.tv_landscape_user_name);
        this.tvMessage = view.findViewById(R.id.tv_landscape_msg);
        this.tvTime = view.findViewById(R.id.tv_landscape_time);
        officialDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_live_official_live_chat_yxtsdk);
        // Bounds are set to the drawable's minimum size once, since the same drawable instance is
        // attached to the time label for every message.
        officialDrawable.setBounds(0, 0, officialDrawable.getMinimumWidth(), officialDrawable.getMinimumHeight());
    }

    @Override
    public void setContent(Message message) {
        OfficialMessage textMessage = (OfficialMessage) message.getContent();
        // Returns before touching any label, so a skipped message leaves the previous row text in
        // place.
        if (textMessage == null || textMessage.getUserInfo() == null) {
            return;
        }
        // The leading space separates the time text from the badge drawn to its left.
        String time = " " + TimeUtil.formatTime(message.getReceivedTime());
        tvTime.setText(time);
        tvTime.setCompoundDrawablesWithIntrinsicBounds(officialDrawable, null, null, null);
        tvUserName.setText(ChatUtils.getFormattedName(textMessage.getUserInfo().getName()));
        float curDensity = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so density 2.75 gives 8.25 and then 8 extra pixels.
        int emojiSize = (int) (curDensity * EMOJI_ENLARGE);
        initTextStyle(tvMessage, textMessage.getUserInfo().getUserId(), EmojiManager.parse(textMessage.getContent(), tvMessage.getTextSize() + emojiSize));
    }

    private void initTextStyle(TextView tvMessage, String userId, CharSequence parseText) {
        SimplifySpanBuild msgSpanBuild = new SimplifySpanBuild(getContext(), tvMessage);
        msgSpanBuild.appendSpecialUnit(new SpecialTextUnit(" ")
                .setTextSize(14)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(), com.zalterix.sdk.live.chat.R.color.text_hint_grey_live_chat_yxtsdk)));
        // With no current user or an empty sender id, the comparison is skipped and the text is
        // white.
        if (!TextUtils.isEmpty(userId) && LiveKit.getCurrentUser() != null && userId.equals(LiveKit.getCurrentUser().getUserId())) {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.text_yellow_live_chat_yxtsdk));
        } else {
            tvMessage.setTextColor(ContextCompat.getColor(context, com.zalterix.sdk.live.chat.R.color.white_live_chat_yxtsdk));
        }
        // The grey space span comes first and the emoji-parsed body is appended after it;
        // setTextColor colors only the parts that carry no color span of their own.
        tvMessage.setText(msgSpanBuild.build().append(parseText));
    }
}
