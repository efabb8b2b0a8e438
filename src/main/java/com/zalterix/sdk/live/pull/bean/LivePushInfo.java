/*
 * Carries the push-side details of a stream: region, pull URL, push URL and push stream name, as a
 * Parcelable.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePushInfo implements Parcelable {
    private String region;
    private String pullUrl;
    private String pushUrl;
    private String pushStream;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushStream() {
        return pushStream;
    }

    public void setPushStream(String pushStream) {
        this.pushStream = pushStream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings in a fixed order. The parcel constructor reads them back by position, so
     * both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.pullUrl);
        dest.writeString(this.pushUrl);
        dest.writeString(this.pushStream);
    }

    public LivePushInfo() {
    }

    /**
     * Null strings survive the round trip, because Parcel writes a null marker and readString
     * returns null for it.
     */
    protected LivePushInfo(Parcel in) {
        this.region = in.readString();
        this.pullUrl = in.readString();
        this.pushUrl = in.readString();
        this.pushStream = in.readString();
    }

    public static final Parcelable.Creator<LivePushInfo> CREATOR = new Parcelable.Creator<LivePushInfo>() {
        @Override
        public LivePushInfo createFromParcel(Parcel source) {
            return new LivePushInfo(source);
        }

        @Override
        public LivePushInfo[] newArray(int size) {
            return new LivePushInfo[size];
        }
    };
}
