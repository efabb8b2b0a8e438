/*
 * Holds the session fields parsed from the API and passes them between components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order and types, because the
 * parcel carries no field names. Several fields, such as roomName, chatroomId and orgId, have no
 * setter and come only from parsing or a parcel. The nested stream and ad objects travel through
 * their own Parcelable code.
 */
package com.zalterix.sdk.live.pull.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The room's current session as the live API's join and room-info answers give it (Gson), with
 * its stream addresses (avatarStreamDetail) and ad.
 */
public class LiveRoomDetail implements Parcelable {
    private String sessionId;
    private String sessionName;
    private String roomName;
    private String hostId;
    private int landscape;
    private int streamStatus;
    private int userPoint;
    private String chatroomId;
    private String attendeeId;
    /**
     * A boxed Integer, so an absent value stays null, while the int fields default to 0.
     */
    private Integer basePlayCount;
    private String orgId;
    private LiveStreamInfo avatarStreamDetail;
    private LiveAdInfo ad;

    public LiveRoomDetail() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getLandscape() {
        return landscape;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public int getStreamStatus() {
        return streamStatus;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public Integer getBasePlayCount() {
        return basePlayCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public LiveStreamInfo getAvatarStreamDetail() {
        return avatarStreamDetail;
    }

    public LiveAdInfo getAd() {
        return ad;
    }

    public void setAd(LiveAdInfo ad) {
        this.ad = ad;
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(sessionName);
        dest.writeString(roomName);
        dest.writeString(hostId);
        dest.writeInt(landscape);
        dest.writeInt(streamStatus);
        dest.writeInt(userPoint);
        dest.writeString(chatroomId);
        dest.writeString(attendeeId);
        // writeValue and readValue carry a null basePlayCount through as null, which writeInt
        // could not do.
        dest.writeValue(basePlayCount);
        dest.writeString(orgId);
        // writeParcelable records the object's class, or null, so readParcelable can rebuild it
        // using the class loader passed at the matching read.
        dest.writeParcelable(avatarStreamDetail, flags);
        dest.writeParcelable(ad, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field must be added at the same
     * position in both methods, or every later field is read wrongly.
     */
    protected LiveRoomDetail(Parcel in) {
        sessionId = in.readString();
        sessionName = in.readString();
        roomName = in.readString();
        hostId = in.readString();
        landscape = in.readInt();
        streamStatus = in.readInt();
        userPoint = in.readInt();
        chatroomId = in.readString();
        attendeeId = in.readString();
        basePlayCount = (Integer) in.readValue(Integer.class.getClassLoader());
        orgId = in.readString();
        avatarStreamDetail = in.readParcelable(LiveStreamInfo.class.getClassLoader());
        ad = in.readParcelable(LiveAdInfo.class.getClassLoader());
    }

    /**
     * The framework uses CREATOR to rebuild instances and arrays when unparceling, for example
     * from intent extras.
     */
    public static final Creator<LiveRoomDetail> CREATOR = new Creator<LiveRoomDetail>() {
        @Override
        public LiveRoomDetail createFromParcel(Parcel source) {
            return new LiveRoomDetail(source);
        }

        @Override
        public LiveRoomDetail[] newArray(int size) {
            return new LiveRoomDetail[size];
        }
    };
}
