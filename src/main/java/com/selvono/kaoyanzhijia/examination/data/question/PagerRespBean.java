/*
 * Holds one paper response as plain fields: the paper id and info, a mark kind, several counts, a
 * paper record id and the list of PagerMiddleBean entries. It has no logic of its own. Each getter
 * returns exactly what the matching setter stored, and fields that were never set read as zero or
 * null.
 */
package com.selvono.kaoyanzhijia.examination.data.question;

import java.util.List;

public class PagerRespBean {
    /**
     * Kept as a long, while QuestionBean stores its paperId as an int, so moving an id from here
     * into a question needs a narrowing cast.
     */
    private long paperId;
    /**
     * 1.收藏，2.错题，3.笔记
     */
    private int isMarkPaper;
    /**
     * 试卷信息
     */
    private PagerInfoBean paper;
    /**
     * 个人做题数
     */
    private int doNum;
    /**
     * 题目数量
     */
    private int qstNum;
    /**
     * 材料题数量
     */
    private int materialsNum;
    /**
     * 试卷做题记录ID, -1代表全部收藏、错题、笔记
     */
    private int paperRecordId;
    /**
     * 试卷引入题列表
     */
    private List<PagerMiddleBean> paperMiddleList;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public int getIsMarkPaper() {
        return isMarkPaper;
    }

    public void setIsMarkPaper(int isMarkPaper) {
        this.isMarkPaper = isMarkPaper;
    }

    public PagerInfoBean getPaper() {
        return paper;
    }

    public void setPaper(PagerInfoBean paper) {
        this.paper = paper;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public int getQstNum() {
        return qstNum;
    }

    public void setQstNum(int qstNum) {
        this.qstNum = qstNum;
    }

    public int getMaterialsNum() {
        return materialsNum;
    }

    public void setMaterialsNum(int materialsNum) {
        this.materialsNum = materialsNum;
    }

    public int getPaperRecordId() {
        return paperRecordId;
    }

    public void setPaperRecordId(int paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by this bean.
     */
    public List<PagerMiddleBean> getPaperMiddleList() {
        return paperMiddleList;
    }

    public void setPaperMiddleList(List<PagerMiddleBean> paperMiddleList) {
        this.paperMiddleList = paperMiddleList;
    }
}
