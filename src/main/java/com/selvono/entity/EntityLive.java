package com.selvono.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A live with its teachers and its sessions; the teacher and session rows use the same class.
 * isOk tells whether the user may enter (has bought) the live. In session rows livePlayStatu is
 * 1 live, 2 not started, 3 ended.
 */
public class EntityLive implements Serializable {

    /**
     * Gson fills fields by their names, so a rename changes the key read. One class serves live,
     * teacher and session rows.
     */
    private int id;
    private String name;
    private double currentPrice;
    /**
     * Read from the JSON key isOk. The getter is named isIsOk so the field keeps that name.
     */
    private boolean isOk;
    private String context;
    /**
     * Null when the answer omits the list. Each row fills only its own block of fields.
     */
    private List<EntityLive> teacherList;
    private List<EntityLive> livingList;
    // a teacher row
    private String education;
    private String picPath;
    // a session row
    private int towLiveId;
    private String towLiveName;
    private String towLiveBeginTime;
    private int minute;
    private int livePlayStatu;
    private int isLookBack;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public String getContext() {
        return context;
    }

    public List<EntityLive> getTeacherList() {
        return teacherList;
    }

    public List<EntityLive> getLivingList() {
        return livingList;
    }

    public String getEducation() {
        return education;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getTowLiveId() {
        return towLiveId;
    }

    public String getTowLiveName() {
        return towLiveName;
    }

    public String getTowLiveBeginTime() {
        return towLiveBeginTime;
    }

    public int getMinute() {
        return minute;
    }

    public int getLivePlayStatu() {
        return livePlayStatu;
    }

    public int getIsLookBack() {
        return isLookBack;
    }
}
