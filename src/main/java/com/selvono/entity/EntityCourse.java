package com.selvono.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A course, a bought course, a user's live or an article row. id is the row's own id (the live's
 * id in a user's lives); courseId is the course a bought-course row refers to.
 */
public class EntityCourse implements Serializable {

    /**
     * Gson maps fields by name, so renaming a field changes the JSON key it reads.
     */
    private int id;
    /**
     * Stays 0 when the row has no courseId, because Gson leaves a missing int at its default.
     */
    private int courseId;
    private String title;
    private int clickTimes;
    private String typeName;
    private String updateTime;
    /**
     * Null, not empty, when the answer omits teacherList.
     */
    private List<TeacherEntity> teacherList;
    /** Name and cover of a bought course (MyCourseAdapter) or of a user's live (MyLiveListAdapter). */
    private String courseName;
    private String mobileLogo;
    private String name;
    private String courseImg;

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<TeacherEntity> getTeacherList() {
        return teacherList;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public String getName() {
        return name;
    }

    public String getCourseImg() {
        return courseImg;
    }
}
