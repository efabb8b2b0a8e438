/*
 * Shows an official chat message as one line. The line has an official badge image, the sender's
 * name in grey followed by a full-width colon, and the message content with emoji parsed into
 * images. The TextView's base color is yellow when the sender is the current user and white
 * otherwise. This base color reaches only the appended message, since the name unit carries its
 * own color.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.controller.EmojiManager;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialImageUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;

import io.rong.imlib.model.Message;

public class OfficialMessageView extends BaseMsgView {

    private TextView tvMessage;
    private LinearLayout llMsgBg;
    /**
     * Keeps the constructor's context for the display density and the color lookups in
     * initTextStyle.
     */
    private Context context;

    /**
     * Given in dp and converted to px with the screen density.
     */
    private static final int EMOJI_ENLARGE = 3; // 表情放大3dp

    public OfficialMessageView(Context context) {
        super(context);
        this.context = context;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view_live_chat_yxtsdk, this);
        llMsgBg = (LinearLayout) rootView.findViewById(R.id.ll_msg_bg);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_msg);
    }

    @Override
    public void setContent(Message message) {
        OfficialMessage content = (OfficialMessage) message.getContent();
        // A message without user info is not rendered, and the previous text stays.
        if(content.getUserInfo() == null){
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // 图片放大性
        int enlargePx = (int)(density * EMOJI_ENLARGE) ;
        initTextStyle(tvMessage,content.getUserInfo().getUserId(),ChatUtils.getFormattedName(content.getUserInfo().getName()),EmojiManager.parse(content.getContent(), tvMessage.getTextSize() + enlargePx));
    }

    private void initTextStyle(TextView textView, String userId, String user, CharSequence message) {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild(getContext(), textView);
        // 官方标志
        SpecialImageUnit imageSpan = new SpecialImageUnit(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_live_official_live_chat_yxtsdk))
                .setGravity(SpecialGravityEnum.CENTER);
        spanBuild.appendSpecialUnit(imageSpan);

        // 用户名称
        String name = " " + user + "：";
        SpecialTextUnit textUnit = new SpecialTextUnit(name)
                .setTextSize(14f)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(ContextCompat.getColor(getContext(), R.color.text_hint_grey_live_chat_yxtsdk));
        spanBuild.appendSpecialUnit(textUnit);
        // The current-user color applies only when userId is non-empty, a current user exists and
        // the two ids are equal.
        if(!TextUtils.isEmpty(userId) && LiveKit.getCurrentUser() != null && userId.equals(LiveKit.getCurrentUser().getUserId())){
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow_live_chat_yxtsdk));
        }else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.white_live_lib_yxtsdk));
        }
        // Adds the emoji-parsed message after the badge and name spans. The setTextColor call
        // above styles only the message, because the name unit carries its own color.
        textView.setText(spanBuild.build().append(message));
    }


}
