/*
 * Holds the result of joining a live room (a queue status number, queue details, user token info
 * and room detail) and passes it between Android components as a Parcelable. writeToParcel writes
 * the four fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point the platform calls to rebuild instances and arrays.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterix.sdk.live.pull.bean.LiveRoomDetail;

public class LiveJoinInfo implements Parcelable {
    private int queueStatus;  //排队状态
    private LiveJoinQueue queue; //排队信息
    private RCTokenInfo user; //用户信息
    private LiveRoomDetail room; //直播间信息

    public int getQueueStatus() {
        return queueStatus;
    }

    public void setQueueStatus(int queueStatus) {
        this.queueStatus = queueStatus;
    }

    public LiveRoomDetail getRoom() {
        return room;
    }

    public void setRoom(LiveRoomDetail room) {
        this.room = room;
    }

    public RCTokenInfo getUser() {
        return user;
    }

    public void setUser(RCTokenInfo user) {
        this.user = user;
    }

    public LiveJoinQueue getQueue() {
        return queue;
    }

    public void setQueue(LiveJoinQueue queue) {
        this.queue = queue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping two
        // lines would make every later field read the wrong bytes.
        dest.writeInt(this.queueStatus);
        dest.writeParcelable(this.queue, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.room, flags);
    }

    public LiveJoinInfo() {
    }

    protected LiveJoinInfo(Parcel in) {
        this.queueStatus = in.readInt();
        // Each nested object is read with its own class's loader so its CREATOR can be found; a
        // null written by writeParcelable reads back as null.
        this.queue = in.readParcelable(LiveJoinQueue.class.getClassLoader());
        this.user = in.readParcelable(RCTokenInfo.class.getClassLoader());
        this.room = in.readParcelable(LiveRoomDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveJoinInfo> CREATOR = new Parcelable.Creator<LiveJoinInfo>() {
        @Override
        public LiveJoinInfo createFromParcel(Parcel source) {
            return new LiveJoinInfo(source);
        }

        @Override
        public LiveJoinInfo[] newArray(int size) {
            return new LiveJoinInfo[size];
        }
    };
}
