package com.selvono.entity;

import java.util.List;

/**
 * Gson model of an answer whose entity is a list of courses, such as the bought courses.
 */
public class CourseEntity {

    private boolean success;
    private String message;
    /**
     * Here the entity is the list itself, not an object holding it.
     */
    private List<EntityCourse> entity;

    public boolean isSuccess() {
        return success;
    }

    public List<EntityCourse> getEntity() {
        return entity;
    }
}
