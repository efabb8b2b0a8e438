/*
 * Carries a queue number and a wait time as two longs, and is Parcelable so it can be nested
 * inside LiveJoinInfo and rebuilt through CREATOR.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveJoinQueue implements Parcelable {
    private long queueNo;
    private long waitTime;

    public long getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(long queueNo) {
        this.queueNo = queueNo;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // queueNo is written before waitTime and the Parcel constructor reads them in that order;
        // both stay 0 when never set.
        dest.writeLong(this.queueNo);
        dest.writeLong(this.waitTime);
    }

    public LiveJoinQueue() {
    }

    protected LiveJoinQueue(Parcel in) {
        this.queueNo = in.readLong();
        this.waitTime = in.readLong();
    }

    public static final Parcelable.Creator<LiveJoinQueue> CREATOR = new Parcelable.Creator<LiveJoinQueue>() {
        @Override
        public LiveJoinQueue createFromParcel(Parcel source) {
            return new LiveJoinQueue(source);
        }

        @Override
        public LiveJoinQueue[] newArray(int size) {
            return new LiveJoinQueue[size];
        }
    };
}
