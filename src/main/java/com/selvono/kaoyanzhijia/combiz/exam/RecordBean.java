/*
 * Plain data holder for one question's answer state, kept in the SparseArray that ExamPreference
 * saves per paper. Both answer strings start empty rather than null, and the numbers and the
 * analysis flag start at zero or false.
 */
package com.selvono.kaoyanzhijia.combiz.exam;

public class RecordBean {
    /**
     * 题型总表id
     */
    private int qstIdsLite;

    /**
     * 答题表的id
     */
    private long paperMiddleId;

    /**
     * 知识点id
     */
    private int pointId;

    /**
     * 题型
     */
    private int qstType;

    /**
     * 用户答案
     */
    private String userAnswer = "";

    /**
     * 分数
     */
    private float score;

    /**
     * 正确答案
     */
    private String answerLite = "";

    /**
     * Whether the analysis view is shown for this question.
     */
    private boolean isShowAnalysis;

    public int getQstIdsLite() {
        return qstIdsLite;
    }

    public void setQstIdsLite(int qstIdsLite) {
        this.qstIdsLite = qstIdsLite;
    }

    public long getPaperMiddleId() {
        return paperMiddleId;
    }

    public void setPaperMiddleId(long paperMiddleId) {
        this.paperMiddleId = paperMiddleId;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public int getQstType() {
        return qstType;
    }

    public void setQstType(int qstType) {
        this.qstType = qstType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAnswerLite() {
        return answerLite;
    }

    public void setAnswerLite(String answerLite) {
        this.answerLite = answerLite;
    }

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }
}
