/*
 * Holds four string slots, L0 to L3, for one protocol's pull addresses, and parcels them as four
 * strings in that order.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePullUrlInfo implements Parcelable {

    private String L0;
    private String L1;
    private String L2;
    private String L3;

    public String getL0() {
        return L0;
    }

    public void setL0(String L0) {
        this.L0 = L0;
    }

    public String getL1() {
        return L1;
    }

    public void setL1(String L1) {
        this.L1 = L1;
    }

    public String getL2() {
        return L2;
    }

    public void setL2(String L2) {
        this.L2 = L2;
    }

    public String getL3() {
        return L3;
    }

    public void setL3(String L3) {
        this.L3 = L3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel constructor reads the same four slots back in the same order. Reordering either
     * side alone would shift the values between slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.L0);
        dest.writeString(this.L1);
        dest.writeString(this.L2);
        dest.writeString(this.L3);
    }

    public LivePullUrlInfo() {
    }

    protected LivePullUrlInfo(Parcel in) {
        this.L0 = in.readString();
        this.L1 = in.readString();
        this.L2 = in.readString();
        this.L3 = in.readString();
    }

    public static final Parcelable.Creator<LivePullUrlInfo> CREATOR = new Parcelable.Creator<LivePullUrlInfo>() {
        @Override
        public LivePullUrlInfo createFromParcel(Parcel source) {
            return new LivePullUrlInfo(source);
        }

        @Override
        public LivePullUrlInfo[] newArray(int size) {
            return new LivePullUrlInfo[size];
        }
    };
}
