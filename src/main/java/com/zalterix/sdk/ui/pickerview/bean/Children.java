/*
 * Holds one node of a named tree for a picker. Each node has a string id, an integer parent
 * reference, a display name, an integer type and an optional list of child nodes of the same
 * class. toString and getPickerViewText both return the name, so the node shows as its name
 * wherever it is turned into text.
 */
package com.zalterix.sdk.ui.pickerview.bean;

import java.util.ArrayList;

public class Children {
    private String pid;
    private int parent;
    private String name;
    private int type;
    /**
     * Child nodes. The no-argument and three-argument constructors leave this null until setAl is
     * called, so callers must allow for a missing list.
     */
    private ArrayList<Children> al;

    public Children() {
    }

    public Children(String pid, int parent, String name) {
        this.pid = pid;
        this.parent = parent;
        this.name = name;
    }

    public Children(String pid, int parent, String name, ArrayList<Children> al) {
        this.pid = pid;
        this.parent = parent;
        this.name = name;
        this.al = al;
    }

    /**
     * Returns the pid field under the getter name getId. setId writes the same field.
     */
    public String getId() {
        return pid;
    }

    public void setId(String pid) {
        this.pid = pid;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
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

    public ArrayList<Children> getAl() {
        return al;
    }

    public void setAl(ArrayList<Children> al) {
        this.al = al;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String getPickerViewText() {
        return this.name;
    }
}
