/*
 * Defines a custom RongCloud chat message tagged LJLive:Question, stored as UTF-8 JSON with a
 * content string and optional sender user info. encode and the byte[] constructor are inverses,
 * and writeToParcel reuses encode's bytes.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat room message "LJLive:Question": a viewer's question, as JSON {content, user}.
 */
@MessageTag(value = "LJLive:Question", flag = 3)
public class QuestionMessage extends MessageContent {
    private String content;

    public static QuestionMessage obtain(String content) {
        QuestionMessage message = new QuestionMessage();
        message.content = content;
        return message;
    }

    private QuestionMessage() {
    }

    public QuestionMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing content field yields an empty string; null is left only when parsing the
            // JSON fails.
            content = json.optString("content");
            // The user object, when present, becomes the message's sender info; without it none is
            // set.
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
            // putOpt skips the user key when getJSONUserInfo returns null, keeping the JSON to
            // content alone.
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
        // Writes the same JSON bytes that encode returns, the form the byte[] constructor decodes.
        dest.writeByteArray(encode());
    }
}
