/*
 * Holds playback addresses per protocol, with one plain URL each for RTMP, HLS and FLV plus one
 * LivePullUrlInfo group each. Parcelling writes the three strings and then the three nested
 * objects, and the parcel constructor reads them back in the same sequence.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePlayInfo implements Parcelable {
    private String rtmpUrl;
    private String hlsUrl;
    private String flvUrl;

    /**
     * The nested groups are serialized in the order HLS, RTMP, FLV, which differs from the order
     * of the string fields above.
     */
    private LivePullUrlInfo hlsUrls;
    private LivePullUrlInfo rtmpUrls;
    private LivePullUrlInfo flvUrls;

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public LivePullUrlInfo getHlsUrls() {
        return hlsUrls;
    }

    public void setHlsUrls(LivePullUrlInfo hlsUrls) {
        this.hlsUrls = hlsUrls;
    }

    public LivePullUrlInfo getRtmpUrls() {
        return rtmpUrls;
    }

    public void setRtmpUrls(LivePullUrlInfo rtmpUrls) {
        this.rtmpUrls = rtmpUrls;
    }

    public LivePullUrlInfo getFlvUrls() {
        return flvUrls;
    }

    public void setFlvUrls(LivePullUrlInfo flvUrls) {
        this.flvUrls = flvUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rtmpUrl);
        dest.writeString(this.hlsUrl);
        dest.writeString(this.flvUrl);
        // writeParcelable records the class name before the contents and handles null, so a
        // missing group comes back as null.
        dest.writeParcelable(this.hlsUrls, flags);
        dest.writeParcelable(this.rtmpUrls, flags);
        dest.writeParcelable(this.flvUrls, flags);
    }

    public LivePlayInfo() {
    }

    /**
     * The read order must match writeToParcel: rtmp, hls and flv strings, then the hls, rtmp and
     * flv groups.
     */
    protected LivePlayInfo(Parcel in) {
        this.rtmpUrl = in.readString();
        this.hlsUrl = in.readString();
        this.flvUrl = in.readString();
        // Using LivePullUrlInfo's class loader lets readParcelable find that class's CREATOR.
        this.hlsUrls = in.readParcelable(LivePullUrlInfo.class.getClassLoader());
        this.rtmpUrls = in.readParcelable(LivePullUrlInfo.class.getClassLoader());
        this.flvUrls = in.readParcelable(LivePullUrlInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LivePlayInfo> CREATOR = new Parcelable.Creator<LivePlayInfo>() {
        @Override
        public LivePlayInfo createFromParcel(Parcel source) {
            return new LivePlayInfo(source);
        }

        @Override
        public LivePlayInfo[] newArray(int size) {
            return new LivePlayInfo[size];
        }
    };
}
