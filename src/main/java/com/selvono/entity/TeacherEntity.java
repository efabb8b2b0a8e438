package com.selvono.entity;

import java.io.Serializable;

/**
 * A teacher as listed on the home page and on a course; picPath is relative to the image host.
 */
public class TeacherEntity implements Serializable {

    /**
     * CourseFragment sends this id as teacherId to filter courses, and 0 there means all teachers.
     */
    private int id;
    private String name;
    private String picPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicPath() {
        return picPath;
    }
}
