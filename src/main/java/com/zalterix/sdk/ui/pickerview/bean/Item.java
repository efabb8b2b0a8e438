/*
 * Holds the same tree-node shape as Children but with a string parent id, and implements Android
 * Parcelable so a whole tree can be flattened into a Parcel and rebuilt. writeToParcel and the
 * Parcel constructor must handle fields in one fixed order: id, parent id, name, type, then the
 * child list. CREATOR rebuilds a node from that stream, and it is also used for every child node.
 */
package com.zalterix.sdk.ui.pickerview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Item implements Parcelable {
    private String pid;
    private String parentId;
    private String name;
    private int type;
    private ArrayList<Item> al;

    public Item() {
    }

    public Item(String pid, String parentId, String name) {
        this.pid = pid;
        this.parentId = parentId;
        this.name = name;
    }

    public Item(String pid, String parentId, String name, ArrayList<Item> al) {
        this.pid = pid;
        this.parentId = parentId;
        this.name = name;
        this.al = al;
    }

    protected Item(Parcel in) {
        pid = in.readString();
        parentId = in.readString();
        name = in.readString();
        type = in.readInt();
        // Reads the list that writeTypedList wrote and rebuilds each child with this same CREATOR,
        // so nested children come back at any depth. A list written as null is read back as null.
        al = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getId() {
        return pid;
    }

    public void setId(String pid) {
        this.pid = pid;
    }

    /**
     * Returns the string parentId, unlike Children, whose parent is an int.
     */
    public String getParent() {
        return parentId;
    }

    public void setParent(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public ArrayList<Item> getAl() {
        return al;
    }

    public void setAl(ArrayList<Item> al) {
        this.al = al;
    }

    @Override
    public String toString() {
        // Uses a "RegionInfo" label, while getPickerViewText returns only the bare name for
        // display.
        return "RegionInfo [name=" + name + "]";
    }

    public String getPickerViewText() {
        return this.name;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeInt(type);
        // Must stay last and match the read order in the Parcel constructor, or fields would be
        // read back into the wrong slots.
        dest.writeTypedList(al);
    }
}
