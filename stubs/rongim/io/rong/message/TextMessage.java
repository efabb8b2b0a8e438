/* Stand-in for RongCloud IMLib 2.x (io.rong.message.TextMessage), not served by any registry:
   a text message, travelling as {content, extra, user} JSON under "RC:TxtMsg". */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:TxtMsg", flag = 3)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            extra = json.has("extra") ? json.optString("extra") : null;
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException e) {
            content = null;
        }
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JSON encoding as one byte array, and this class has no CREATOR to rebuild itself
     * from a parcel, unlike the real TextMessage, which has one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
