/*
 * Read-only record of one question in a paper record: the question id, the user's answer as a
 * string and an int status code.
 */
package com.selvono.kaoyanzhijia.examination.data.list.record;

/**
 * One question's record inside a paper record.
 */
public class QuestionRecordBean {
    private int qstId;
    private String userAnswer;
    private int status;

    public int getQstId() {
        return qstId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getStatus() {
        return status;
    }
}
