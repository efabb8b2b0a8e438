/*
 * Defines a custom RongCloud chat message tagged LJLive:Official, stored as UTF-8 JSON with a
 * content string and optional sender user info. The byte[] constructor decodes what encode
 * produces, and writeToParcel writes those same encoded bytes.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat room message "LJLive:Official": a message sent in the name of the organiser, as JSON {content, user}.
 */
@MessageTag(value = "LJLive:Official", flag = 3)
public class OfficialMessage extends MessageContent {
    private String content;

    public static OfficialMessage obtain(String content) {
        OfficialMessage message = new OfficialMessage();
        message.content = content;
        return message;
    }

    private OfficialMessage() {
    }

    public OfficialMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString gives an empty string when content is missing; content is null only when
            // the bytes are not valid JSON.
            content = json.optString("content");
            // Sender info is restored only when the JSON has a user object; otherwise it stays
            // unset.
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException e) {
            content = null;
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            // putOpt adds nothing when getJSONUserInfo returns null, so a message without a sender
            // encodes only content.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the encoded JSON bytes, the same form the byte[] constructor
        // reads.
        dest.writeByteArray(encode());
    }
}
