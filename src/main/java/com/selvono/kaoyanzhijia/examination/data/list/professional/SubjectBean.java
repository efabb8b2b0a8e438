/*
 * Read-only subject: an int id and a display name, with no setters, so both keep their defaults
 * until written.
 */
package com.selvono.kaoyanzhijia.examination.data.list.professional;

/**
 * One subject of a profession.
 */
public class SubjectBean {
    private int subjectId;
    private String subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
