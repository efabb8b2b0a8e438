/*
 * Read-only profession: its name and its subjects, each a SubjectBean; the list stays null if
 * never set.
 */
package com.selvono.kaoyanzhijia.examination.data.list.professional;

import java.util.List;

/**
 * A profession and its subjects (subjectList).
 */
public class ProfessionalBean {
    private String professionalName;
    private List<SubjectBean> subjectList;

    public String getProfessionalName() {
        return professionalName;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }
}
