/*
 * Groups the publish details with three playback sets: play, jsPlay and lanPlay. Each is a nested
 * Parcelable written in that order, with the class name in front, so absent entries round-trip as
 * null. The only constructor is protected and reads a Parcel, so outside its package and
 * subclasses, instances come from CREATOR.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播地址
 */
public class LiveStreamInfo implements Parcelable {

    private LivePushInfo publish;
    private LivePlayInfo play;
    private LivePlayInfo jsPlay;
    private LivePlayInfo lanPlay;

    public LivePushInfo getPublish() {
        return publish;
    }

    public void setPublish(LivePushInfo publish) {
        this.publish = publish;
    }

    public LivePlayInfo getPlay() {
        return play;
    }

    public void setPlay(LivePlayInfo play) {
        this.play = play;
    }

    public LivePlayInfo getJsPlay() {
        return jsPlay;
    }

    public void setJsPlay(LivePlayInfo jsPlay) {
        this.jsPlay = jsPlay;
    }

    public LivePlayInfo getLanPlay() {
        return lanPlay;
    }

    public void setLanPlay(LivePlayInfo lanPlay) {
        this.lanPlay = lanPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is publish, play, jsPlay, lanPlay, and the parcel constructor must read
        // in the same order. The three play entries share a type, so swapping them would not fail
        // but would silently exchange their values.
        dest.writeParcelable(this.publish, flags);
        dest.writeParcelable(this.play, flags);
        dest.writeParcelable(this.jsPlay, flags);
        dest.writeParcelable(this.lanPlay, flags);
    }

    protected LiveStreamInfo(Parcel in) {
        // Each read uses the class loader of the expected nested type so its CREATOR can be found.
        this.publish = in.readParcelable(LivePushInfo.class.getClassLoader());
        this.play = in.readParcelable(LivePlayInfo.class.getClassLoader());
        this.jsPlay = in.readParcelable(LivePlayInfo.class.getClassLoader());
        this.lanPlay = in.readParcelable(LivePlayInfo.class.getClassLoader());
    }

    public static final Creator<LiveStreamInfo> CREATOR = new Creator<LiveStreamInfo>() {
        @Override
        public LiveStreamInfo createFromParcel(Parcel source) {
            return new LiveStreamInfo(source);
        }

        @Override
        public LiveStreamInfo[] newArray(int size) {
            return new LiveStreamInfo[size];
        }
    };
}
