/*
 * Carries one paper-attempt record as a plain data holder: scores, counts, status codes, time
 * strings and the per-question records of that attempt. Every field is private and read or written
 * only through its own getter and setter, with no checks or derived values, so related fields such
 * as accuracy and its text form stay exactly as set. Numeric fields start at 0 and object fields
 * at null until a setter runs. Instances are the elements of the record list in
 * PaperRecordBeanPage.
 */
package com.selvono.kaoyanzhijia.examination.data.list.record;

import java.util.List;

public class PaperRecordBean {
    private float accuracy;// 正确率
    /**
     * Times here and in updateTime are kept as raw strings; no parsing is done and no format is
     * enforced, so callers must agree on the format.
     */
    private String addTime;
    private int complexFalg; // 是否有子题
    private int correctNum; // 答对题目数量
    private int cusId;
    private int epId;
    /**
     * Held apart from the float accuracy: nothing in this bean derives one from the other, so
     * whoever fills the bean must set both, or the two can disagree.
     */
    private String fmtAccuracy; // 精准率
    /**
     * Text counterpart of testTime, also set on its own with no link to the int value.
     */
    private String fmtTestTime;
    private int id; // 试卷记录的ID
    private int ifJoinExam;
    private int memberType;
    private int num;
    private float objectiveScore; // 客观题得分
    private String paperName;// 试卷名称
    private float paperScore;// 试卷总分
    private int paperType;// 试卷类型
    private String paperTypeName;// 试卷类型名称
    private int practiseOrExam;
    private int qstCount;// 试卷总题目数量
    private int qstType;
    private float qstrdScore;
    /**
     * Null until setQuestionRecords is called, so callers must check before iterating it.
     */
    private List<QuestionRecordBean> questionRecords;
    private int questionStatus;
    /**
     * Stands beside userScore, paperScore and the objective and subjective parts; no field is
     * computed from the others here, so a total only exists if it was set.
     */
    private float score;
    private int sortChoice;
    private int state;
    private int status; // 已完成，未完成
    private int subjectId;
    private float subjectiveScore;// 主观题得分
    private float sumUserScore;
    private int testTime; // 测验的时长
    /**
     * With totalReviewSubjectNum below, a done/total pair is stored only as two counts; no ratio
     * is worked out in this class.
     */
    private int totalSubjectNum;//共有几道题
    private int totalReviewSubjectNum;//共有几道已做的题
    private int type;// 类型
    private String updateTime;
    private float userScore;// 得分
    
    public int getPractiseOrExam() {
        return practiseOrExam;
    }
    
    public void setPractiseOrExam(int practiseOrExam) {
        this.practiseOrExam = practiseOrExam;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public int getPaperType() {
        return paperType;
    }
    
    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }
    
    public String getPaperName() {
        return paperName;
    }
    
    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }
    
    public String getPaperTypeName() {
        return paperTypeName;
    }
    
    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }
    
    public int getSubjectId() {
        return subjectId;
    }
    
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
    
    public float getUserScore() {
        return userScore;
    }
    
    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
    
    public float getAccuracy() {
        return accuracy;
    }
    
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
    
    public int getCusId() {
        return cusId;
    }
    
    public void setCusId(int cusId) {
        this.cusId = cusId;
    }
    
    public int getEpId() {
        return epId;
    }
    
    public void setEpId(int epId) {
        this.epId = epId;
    }
    
    public String getAddTime() {
        return addTime;
    }
    
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    
    public int getTestTime() {
        return testTime;
    }
    
    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }
    
    public int getQstCount() {
        return qstCount;
    }
    
    public void setQstCount(int qstCount) {
        this.qstCount = qstCount;
    }
    
    public int getCorrectNum() {
        return correctNum;
    }
    
    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }
    
    public int getQuestionStatus() {
        return questionStatus;
    }
    
    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public float getSumUserScore() {
        return sumUserScore;
    }
    
    public void setSumUserScore(int sumUserScore) {
        this.sumUserScore = sumUserScore;
    }
    
    public int getNum() {
        return num;
    }
    
    public void setNum(int num) {
        this.num = num;
    }
    
    public String getUpdateTime() {
        return updateTime;
    }
    
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    
    public String getFmtAccuracy() {
        return fmtAccuracy;
    }
    
    public void setFmtAccuracy(String fmtAccuracy) {
        this.fmtAccuracy = fmtAccuracy;
    }
    
    public String getFmtTestTime() {
        return fmtTestTime;
    }
    
    public void setFmtTestTime(String fmtTestTime) {
        this.fmtTestTime = fmtTestTime;
    }
    
    public float getSubjectiveScore() {
        return subjectiveScore;
    }
    
    public void setSubjectiveScore(float subjectiveScore) {
        this.subjectiveScore = subjectiveScore;
    }
    
    public float getObjectiveScore() {
        return objectiveScore;
    }
    
    public void setObjectiveScore(float objectiveScore) {
        this.objectiveScore = objectiveScore;
    }
    
    public float getScore() {
        return score;
    }
    
    public void setScore(float score) {
        this.score = score;
    }
    
    public float getPaperScore() {
        return paperScore;
    }
    
    public void setPaperScore(float paperScore) {
        this.paperScore = paperScore;
    }
    
    public float getQstrdScore() {
        return qstrdScore;
    }
    
    public void setQstrdScore(float qstrdScore) {
        this.qstrdScore = qstrdScore;
    }
    
    public int getState() {
        return state;
    }
    
    public void setState(int state) {
        this.state = state;
    }
    
    public int getQstType() {
        return qstType;
    }
    
    public void setQstType(int qstType) {
        this.qstType = qstType;
    }
    
    public int getComplexFalg() {
        return complexFalg;
    }
    
    public void setComplexFalg(int complexFalg) {
        this.complexFalg = complexFalg;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this record.
     */
    public List<QuestionRecordBean> getQuestionRecords() {
        return questionRecords;
    }
    
    /**
     * Keeps the given reference as is; a later change to the caller's list is seen through
     * getQuestionRecords.
     */
    public void setQuestionRecords(List<QuestionRecordBean> questionRecords) {
        this.questionRecords = questionRecords;
    }
    
    public int getSortChoice() {
        return sortChoice;
    }
    
    public void setSortChoice(int sortChoice) {
        this.sortChoice = sortChoice;
    }
    
    public int getMemberType() {
        return memberType;
    }
    
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
    
    public int getIfJoinExam() {
        return ifJoinExam;
    }
    
    public void setIfJoinExam(int ifJoinExam) {
        this.ifJoinExam = ifJoinExam;
    }
    
    /**
     * Plain counts with no check against qstCount or each other; a reviewed count above the total
     * is accepted as set.
     */
    public int getTotalSubjectNum() {
        return totalSubjectNum;
    }
    
    public void setTotalSubjectNum(int totalSubjectNum) {
        this.totalSubjectNum = totalSubjectNum;
    }
    
    public int getTotalReviewSubjectNum() {
        return totalReviewSubjectNum;
    }
    
    public void setTotalReviewSubjectNum(int totalReviewSubjectNum) {
        this.totalReviewSubjectNum = totalReviewSubjectNum;
    }
    

}
