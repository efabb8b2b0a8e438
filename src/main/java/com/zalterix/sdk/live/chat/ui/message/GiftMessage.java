/*
 * Carries one gift chat event (a GiftContent, an optional extra string and the sender's user info)
 * and converts it to and from two forms: UTF-8 JSON bytes through encode and the byte-array
 * constructor, and a Parcel through writeToParcel and the Parcel constructor. In the JSON,
 * "content" holds the gift serialized to a string by GSONUtil. "extra" and "user" are written only
 * when present, and the decoder reads each key only if it exists. The Parcel writer and reader
 * must keep the same field order: content, extra, user.
 */
package com.zalterix.sdk.live.chat.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalterix.sdk.live.chat.model.GiftContent;
import com.zalterix.sdk.live.lib.utils.GSONUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tag 自定义
 * <br/>
 * user info对应用户发送人信息
 * <br/>
 * extra 对应额外的字段
 * <br/>
 */
@MessageTag(value = "LJLive:Gift", flag = 3)
public class GiftMessage extends MessageContent {

    private GiftContent content;

    public void setContent(final GiftContent content) {
        this.content = content;
    }

    public GiftContent getContent() {
        return content;
    }

    public static GiftMessage obtain(GiftContent content) {
        GiftMessage model = new GiftMessage();
        model.setContent(content);
        return model;
    }

    /**
     * Joins the sender id with the gift pid, e.g. user "42" and pid "7" give "42_7". With no user
     * info the id part is "-1". Content must be set, because getContent() is dereferenced.
     */
    public String getTag() {
        String userId = "-1";
        if(getUserInfo() != null){
            userId = getUserInfo().getUserId();
        }
        return userId + "_" + getContent().getPid();
    }

    /**
     * Decodes the bytes produced by encode. A missing key leaves its field unset. A JSONException
     * stops parsing and keeps whatever was read before it, so a message can come out partly
     * filled.
     */
    public GiftMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content")) {
                // The "content" value is taken as a string and handed to GSONUtil to rebuild the
                // GiftContent.
                content = GSONUtil.getResponse(jsonObj.optString("content"), GiftContent.class);
            }

            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("content", GSONUtil.toString(content));
            // A null or empty extra is left out, so a decoded copy keeps extra null.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 conversion throws.
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        String gift = GSONUtil.toString(content);
        dest.writeString(gift);
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected GiftMessage() {
    }

    protected GiftMessage(Parcel in) {
        String giftStr = in.readString();
        content = GSONUtil.getResponse(giftStr, GiftContent.class);
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}
