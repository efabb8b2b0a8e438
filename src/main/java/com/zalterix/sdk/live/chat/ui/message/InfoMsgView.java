/*
 * Shows information notification messages, choosing what to display from the JSON held in their
 * extra field. When extra has "joinStatus", it wins over "zhiboMessageType". A join status of 0
 * shows the prefix, the formatted user name and the message text. Each known command name is
 * mapped to a numeric code. Three codes show fixed strings through initNotificationInfoView. The
 * other two parse further JSON from the message body first. Malformed JSON is logged through
 * LiveLog. Whenever nothing matches, tvMessage keeps its previous text.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoMsgView extends BaseMsgView {

    private static final String TAG = InfoMsgView.class.getSimpleName();
    private TextView tvMessage;


    public InfoMsgView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_info_view_live_chat_yxtsdk, this);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_msg);
    }
    @Override
    public void setContent(Message message) {
        InformationNotificationMessage mContent = (InformationNotificationMessage) message.getContent();
        String extra = mContent.getExtra();//extra 内容自定义，取出后需要自定义处理逻辑
        // A null or empty extra leaves the view unchanged.
        if(TextUtils.isEmpty(extra)){
            return;
        }
        try {
            JSONObject object = new JSONObject(extra);
            if(object.has("joinStatus")){
                // getInt throws JSONException when the value is not a number, and that is caught
                // below.
                int status = object.getInt("joinStatus");
                handleJoinMsg(status,mContent);
            }else if(object.has("zhiboMessageType")){
                String type = object.getString("zhiboMessageType");
                handleZhiboMsg(type,mContent);
            }
        }catch (JSONException e){
            LiveLog.jsonException(extra,e);
        }
    }

    /**
     * 处理进入直播间消息 对应 extras:{"joinStatus":0}
     * @param joinStatus
     * @param mContent
     */
    private void handleJoinMsg(int joinStatus,InformationNotificationMessage mContent){
        // Only status 0 is handled. Other statuses, or a message without user info, leave the view
        // untouched.
        if (joinStatus == 0) { // join
            UserInfo userInfo = mContent.getUserInfo();
            String userMessage = mContent.getMessage();
            if (userInfo != null) {
                // Produces the prefix, then the formatted name, a space and the message text, all
                // as plain text.
                String content = getResources().getString(R.string.notification_live_chat_yxtsdk) + ChatUtils.getFormattedName(userInfo.getName()) + " " + userMessage;
                tvMessage.setText(content);
            }
        }
    }

    /**
     * 处理指令消息
     * 对应 extras: {"zhiboMessageType":"ZHIBO:NoSpeaking"}
     * @param zhiboMsgType
     * @param mContent
     */
    private void handleZhiboMsg(String zhiboMsgType,InformationNotificationMessage mContent){
        // Mapping happens in two steps, from command string to code and from code to action. An
        // unknown string stays at -1 and reaches the empty default.
        int type = -1;
        switch (zhiboMsgType){
            case "ZHIBO:NoSpeaking":
                type = 0;
                break;
            case "ZHIBO:AllowSpeaking":
                type = 1;
                break;
            case "ZHIBO:StartSign":
                type = 2;
                break;
            case "ZHIBO:ChangePlayerStatus":
                type = 3;
                break;
            case "ZHIBO:COMMAND":
                type = 4;
                break;
            default:
                break;
        }

        switch (type){
            case 0: // Eg:交流群禁言
                initNotificationInfoView(R.string.live_base_chat_commandMsg_muted);
                break;
            case 1: // Eg:交流群取消禁言
                initNotificationInfoView(R.string.live_base_chat_commandMsg_allowSpeaking);
                break;
            case 2: // Eg:讲师开播签到
                initNotificationInfoView(R.string.live_base_chat_commandMsg_startSign);
                break;
            case 3: // Eg:变更观众状态
                // For codes 3 and 4 the message body itself is a JSON string.
                String message = mContent.getMessage();
                handleViewerStatus(message);
                break;
            case 4: // Eg:导播音视频状态 摄像头，静音
                message = mContent.getMessage();
                handleCommandView(message);
                break;
            default:
        }
    }

    /**
     * 处理观众禁言、解言状态
     * @param message
     */
    private void handleViewerStatus(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }
        try {
            JSONObject object = new JSONObject(message);
            if(object.has("speakStatus")){
                // speakStatus is read as a string and converted, so both "1" and 1 are accepted. A
                // value of 1 shows allow-speaking, 0 shows muted, and any other value shows
                // nothing.
                int type = Integer.valueOf(object.getString("speakStatus"));
                if(type == 1){
                    initNotificationInfoView(R.string.live_base_chat_commandMsg_allowSpeaking);
                }else if(type == 0){
                    initNotificationInfoView(R.string.live_base_chat_commandMsg_beenMuted);
                }
            }

        }catch (JSONException e){
            LiveLog.jsonException(message,e);
        }
    }

    /**
     * 处理导播音视频状态转变
     * @param message
     */
    private void handleCommandView(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }
        try {
            JSONObject object = new JSONObject(message);
            // "type" is required; a missing key throws JSONException, which is logged. Only type 0
            // shows text.
            int type = object.getInt("type");
            if(type == 0){
                initNotificationInfoView(R.string.live_base_chat_commandMsg_startSign);
            }

        }catch (JSONException e){
            LiveLog.jsonException(message,e);
        }
    }

    /**
     * 复合 textView 视图
     * @param noticeInfoRes 需要拼接的视图
     */
    private void initNotificationInfoView(int noticeInfoRes) {
        // Replaces the view text with the prefix in the default style, followed by the notice in
        // purple at 14 size and centered.
        String user = getResources().getString(R.string.notification_live_chat_yxtsdk);
        String noticeInfo = getResources().getString(noticeInfoRes);
        int textColor = ContextCompat.getColor(getContext(), R.color.color_text_aux_purple_live);// 颜色
        SimplifySpanBuild spanBuild = new SimplifySpanBuild(getContext(), tvMessage);
        spanBuild.appendNormalText(user);
        SpecialTextUnit textUnit = new SpecialTextUnit(noticeInfo)
                .setTextSize(14f)
                .setGravity(SpecialGravityEnum.CENTER)
                .setSpecialTextColor(textColor);
        spanBuild.appendSpecialUnit(textUnit);
        tvMessage.setText(spanBuild.build());
    }

}
