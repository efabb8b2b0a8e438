/*
 * Renders information-notification messages as one landscape row. setContent always writes the
 * received time first, then parses the content's extra string as JSON and dispatches: a joinStatus
 * key goes to handleJoinMsg, otherwise a zhiboMessageType key goes to handleZhiboMsg.
 * handleZhiboMsg maps the type string to a small index, then either shows a fixed notice or parses
 * the content's message body as a second JSON object. Join notices are set as plain text; every
 * other notice goes through initNotificationInfoView as a prefix plus a colored span. When no
 * branch matches or parsing fails, tvMessage keeps whatever text it already had.
 */
package com.zalterix.sdk.live.pull.ui.RCMessageView;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.TimeUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoMsgLandscapeView extends BaseMsgView {
    /**
     * Used only as the log tag in handleViewerStatus.
     */
    private static final String TAG = InfoMsgLandscapeView.class.getSimpleName();
    private TextView tvMessage;
    private TextView tvTime;

    public InfoMsgLandscapeView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_info_landscape_view_live_pull_yxtsdk, this);
        this.tvTime = view.findViewById(R.id.tv_landscape_info_time);
        this.tvMessage = view.findViewById(R.id.tv_landscape_info);
    }

    @Override
    public void setContent(Message message) {
        // The cast assumes the content is an InformationNotificationMessage; other content types
        // throw ClassCastException.
        InformationNotificationMessage content = (InformationNotificationMessage) message.getContent();
        // The time is written before the extra check, so rows with an empty extra still show a
        // timestamp.
        showTimeView(message.getReceivedTime());
        String extra = content.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // joinStatus is checked first, so when both keys are present the zhiboMessageType key
            // is ignored.
            if (jsonObject.has("joinStatus")) {
                handleJoinMsg(jsonObject.getInt("joinStatus"), content);
            } else if (jsonObject.has("zhiboMessageType")) {
                String type = jsonObject.getString("zhiboMessageType");
                handleZhiboMsg(type, content);
            }
        } catch (JSONException e) {
            // Raised for malformed JSON or a non-numeric joinStatus; it is logged and the message
            // label is left unchanged.
            LiveLog.jsonException(extra, e);
        }
    }

    private void showTimeView(long receivedTime) {
        tvTime.setText(TimeUtil.formatTime(receivedTime));
    }

    /**
     * Only status 0 produces text, and only when user info and a non-empty message are both
     * present. The result is the prefix string, the formatted user name, a space, then the
     * message, so a user with message "joined" shows as prefix + name + " joined".
     */
    private void handleJoinMsg(int joinStatus, InformationNotificationMessage content) {
        if (joinStatus == 0) {
            UserInfo userInfo = content.getUserInfo();
            String message = content.getMessage();
            if (userInfo != null && !TextUtils.isEmpty(message)) {
                String notification = getResources().getString(com.zalterix.sdk.live.chat.R.string.notification_live_chat_yxtsdk) + ChatUtils.getFormattedName(userInfo.getName()) + " " + message;
                tvMessage.setText(notification);
            }
        }
    }

    /**
     * Two stages: the first switch turns the type string into an id, and the second picks the
     * action. Unknown strings leave id at -1, which matches no case, so nothing is shown.
     */
    private void handleZhiboMsg(String type, InformationNotificationMessage content) {
        int id = -1;
        switch (type) {
            case "ZHIBO:NoSpeaking":
                id = 0;
                break;
            case "ZHIBO:AllowSpeaking":
                id = 1;
                break;
            case "ZHIBO:StartSign":
                id = 2;
                break;
            case "ZHIBO:ChangePlayerStatus":
                id = 3;
                break;
            case "ZHIBO:COMMAND":
                id = 4;
                break;
            default:
                break;
        }
        switch (id) {
            case 0:
                initNotificationInfoView(R.string.live_base_chat_commandMsg_muted);
                break;
            case 1:
                initNotificationInfoView(R.string.live_base_chat_commandMsg_allowSpeaking);
                break;
            case 2:
                initNotificationInfoView(R.string.live_base_chat_commandMsg_startSign);
                break;
            case 3:
                // For this type the nested JSON is read from the content's message body, not from
                // the extra already parsed in setContent.
                handleViewerStatus(content.getMessage());
                break;
            case 4:
                handleCommandView(content.getMessage());
                break;
        }
    }

    /**
     * Despite its name, the extra parameter receives the content's message body.
     */
    private void handleViewerStatus(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            if (jsonObject.has("speakStatus")) {
                // speakStatus is read as a string and then parsed, so "1" shows the allow-speaking
                // notice and "0" the muted notice; any other number shows nothing.
                int speakStatus = Integer.valueOf(jsonObject.getString("speakStatus"));
                if (speakStatus == 1) {
                    initNotificationInfoView(com.zalterix.sdk.live.chat.R.string.live_base_chat_commandMsg_allowSpeaking);
                } else if (speakStatus == 0) {
                    initNotificationInfoView(com.zalterix.sdk.live.chat.R.string.live_base_chat_commandMsg_beenMuted);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "handleViewerStatus: exception: " + e.getMessage());
        }
    }

    private void handleCommandView(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // getInt throws JSONException when type is missing, which is caught below. Only type 0
            // shows the start-sign notice.
            int type = jsonObject.getInt("type");
            if (0 == type) {
                initNotificationInfoView(R.string.live_base_chat_commandMsg_startSign);
            }
        } catch (JSONException e) {
            LiveLog.jsonException(extra, e);
        }
    }

    /**
     * Builds the notice from the prefix string as plain text, followed by the resource text as a
     * centered span at size 14 in the auxiliary purple color.
     */
    private void initNotificationInfoView(int resourceId) {
        String notification = getResources().getString(com.zalterix.sdk.live.chat.R.string.notification_live_chat_yxtsdk);
        String msg = getResources().getString(resourceId);
        int color = ContextCompat.getColor(getContext(), com.zalterix.sdk.live.chat.R.color.color_text_aux_purple_live);
        SimplifySpanBuild msgSpanBuild = new SimplifySpanBuild(getContext(), tvMessage);
        msgSpanBuild.appendNormalText(notification);
        msgSpanBuild.appendSpecialUnit(new SpecialTextUnit(msg)
                .setTextSize(14)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(color));
        tvMessage.setText(msgSpanBuild.build());
    }
}
