/*
 * Carries the viewer's IM token and live API token, plus status and level, as read by Gson and
 * passed between Android components as a Parcelable.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The viewer's IM token and live API token, from joining a room or refreshing the IM token (Gson).
 */
public class RCTokenInfo implements Parcelable {
    private String token;
    private String zhiboToken;
    private int status;
    private int level;

    public RCTokenInfo() {
    }

    public String getToken() {
        return token;
    }

    public String getZhiboToken() {
        return zhiboToken;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them back; changing one
        // order without the other shifts every value.
        dest.writeString(token);
        dest.writeString(zhiboToken);
        dest.writeInt(status);
        dest.writeInt(level);
    }

    protected RCTokenInfo(Parcel in) {
        token = in.readString();
        zhiboToken = in.readString();
        status = in.readInt();
        level = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<RCTokenInfo> CREATOR = new Creator<RCTokenInfo>() {
        @Override
        public RCTokenInfo createFromParcel(Parcel source) {
            return new RCTokenInfo(source);
        }

        @Override
        public RCTokenInfo[] newArray(int size) {
            return new RCTokenInfo[size];
        }
    };
}
