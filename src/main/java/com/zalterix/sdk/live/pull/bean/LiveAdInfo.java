/*
 * Holds a live-room ad's image, link, enable flag and location, built from a LiveAdUpdateInfo or
 * passed between components as a Parcelable. Its parcel layout is two strings followed by two
 * ints.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterix.sdk.live.pull.bean.chatMessage.LiveAdUpdateInfo;

/**
 * 直播间的广告
 */
public class LiveAdInfo implements Parcelable {

    private String adImgUrl; //广告图片地址
    private String adLink; //广告活动链接
    private int enableAd;//是否开启广告

    private int adLocation;//广告位置

    public LiveAdInfo(){

    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public int getEnableAd() {
        return enableAd;
    }

    public void setEnableAd(int enableAd) {
        this.enableAd = enableAd;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(int adLocation) {
        this.adLocation = adLocation;
    }

    /**
     * Copies all four fields from the update message. A null update yields null rather than an
     * empty ad.
     */
    public static LiveAdInfo createAdInfo(LiveAdUpdateInfo liveAdUpdateInfo){
        if(liveAdUpdateInfo==null){
            return null;
        }
        LiveAdInfo adInfo = new LiveAdInfo();
        adInfo.setAdImgUrl(liveAdUpdateInfo.getAdImgUrl());
        adInfo.setAdLink(liveAdUpdateInfo.getAdLink());
        adInfo.setAdLocation(liveAdUpdateInfo.getAdLocation());
        adInfo.setEnableAd(liveAdUpdateInfo.getEnableAd());
        return adInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order: image, link, enable flag, location. The private
     * constructor must read them back in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImgUrl);
        dest.writeString(this.adLink);
        dest.writeInt(this.enableAd);
        dest.writeInt(this.adLocation);
    }

    private LiveAdInfo(Parcel in) {
        this.adImgUrl = in.readString();
        this.adLink = in.readString();
        this.enableAd = in.readInt();
        this.adLocation = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and typed arrays when unparcelling.
     */
    public static final Creator<LiveAdInfo> CREATOR = new Creator<LiveAdInfo>() {
        @Override
        public LiveAdInfo createFromParcel(Parcel source) {
            return new LiveAdInfo(source);
        }

        @Override
        public LiveAdInfo[] newArray(int size) {
            return new LiveAdInfo[size];
        }
    };


}
