/*
 * Holds a section title with its position counters and makes it Parcelable so it can be passed in
 * an Android Parcel. writeToParcel and the Parcel constructor handle the five fields in the same
 * order, because a Parcel is read back in sequence; a change to one side alone shifts every later
 * value.
 */
package com.selvono.kaoyanzhijia.examination.data.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 两个作用
 * 在普通模式下作为一个卡片类型的题目的头部
 * 在考场模式下，作为每个模块（单选、学评、..）的隔断
 */
public class TypeTitleEntity implements Parcelable {
    private String type;// 当前模块的标题
    private int indexInMode;//考场模式下，当前题目类型在大类下的索引
    private int totalCountInMode;//当前题目类型在大类下的总数
    private int index;// 当前模块在整张试卷的索引
    private int totalCount;//整张试卷的总数
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public int getIndexInMode() {
        return indexInMode;
    }
    
    public void setIndexInMode(int indexInMode) {
        this.indexInMode = indexInMode;
    }
    
    public int getTotalCountInMode() {
        return totalCountInMode;
    }
    
    public void setTotalCountInMode(int totalCountInMode) {
        this.totalCountInMode = totalCountInMode;
    }
    
    public int getIndex() {
        return index;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public int getTotalCount() {
        return totalCount;
    }
    
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    
    /**
     * 0 because the entity holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts a null type and readString gives null back, so an unset title
        // survives the round trip.
        dest.writeString(this.type);
        dest.writeInt(this.indexInMode);
        dest.writeInt(this.totalCountInMode);
        dest.writeInt(this.index);
        dest.writeInt(this.totalCount);
    }
    
    public TypeTitleEntity() {
    }
    
    protected TypeTitleEntity(Parcel in) {
        this.type = in.readString();
        this.indexInMode = in.readInt();
        this.totalCountInMode = in.readInt();
        this.index = in.readInt();
        this.totalCount = in.readInt();
    }
    
    /**
     * Android finds this by the name CREATOR, which must be public, static and final, and uses it
     * to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TypeTitleEntity> CREATOR = new Parcelable.Creator<TypeTitleEntity>() {
        @Override
        public TypeTitleEntity createFromParcel(Parcel source) {
            return new TypeTitleEntity(source);
        }
        
        @Override
        public TypeTitleEntity[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new TypeTitleEntity[size];
        }
    };
}
