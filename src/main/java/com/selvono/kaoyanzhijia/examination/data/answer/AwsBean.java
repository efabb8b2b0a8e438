/*
 * Mutable holder for one answer sheet: setters fill the paper, timing, type, record, op type and
 * the list of answer records, and getters read them back. No method checks or converts a value,
 * and each field keeps its Java default (0 or null) until its setter runs.
 */
package com.selvono.kaoyanzhijia.examination.data.answer;

import com.selvono.kaoyanzhijia.combiz.exam.RecordBean;
import java.util.List;

/**
 * One answer sheet sent to saveOrUpdatePaperRecord: paper, timing, op type and the answer records.
 */
public class AwsBean {
    private long paperId;
    private int replyTime;
    private int paperType;
    private int paperRecordId;
    private int opType;
    private long testTime;
    private List<RecordBean> record;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(int replyTime) {
        this.replyTime = replyTime;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getPaperRecordId() {
        return paperRecordId;
    }

    public void setPaperRecordId(int paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to that list later also changes what
     * this bean holds; a null list stays null.
     */
    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }
}
