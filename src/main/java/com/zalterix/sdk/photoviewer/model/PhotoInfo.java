/*
 * Carried between screens both as Serializable, in list extras of intents, and as Parcelable; both
 * forms hold the same four fields. Equality and hashing both use photoId alone, which keeps them
 * consistent for lists and hash sets.
 */
package com.zalterix.sdk.photoviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picked photo or video (mimeType 2). Two entries are the same photo when their ids match, so
 * copies passed through intents still match after a crop changed the path.
 */
public class PhotoInfo implements Serializable, Parcelable {

    /**
     * Entries built from a crop use the output Uri's hash here rather than a media-store id.
     */
    private int photoId;
    private String photoPath;
    private int mimeType;
    private long duration;

    public PhotoInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    protected PhotoInfo(Parcel in) {
        photoId = in.readInt();
        photoPath = in.readString();
        mimeType = in.readInt();
        duration = in.readLong();
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoInfo && ((PhotoInfo) o).photoId == photoId;
    }

    @Override
    public int hashCode() {
        // The id itself, matching equals, so equal entries land in the same hash bucket.
        return photoId;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(photoId);
        dest.writeString(photoPath);
        dest.writeInt(mimeType);
        dest.writeLong(duration);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild entries and arrays from a parcel.
     */
    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
