/*
 * Holds one exam question with the user's answer, statistics, note, options and any child
 * questions, and moves it between Android components through a Parcel. The Parcel constructor and
 * writeToParcel handle the same 28 fields in the same order. That order differs from the
 * declaration order: qstTypeName and the review fields come after the lists. Child questions in
 * questionList are written and read with this class's own CREATOR, so a whole question tree
 * round-trips in one parcel. Options go through QstOption.CREATOR.
 */
package com.selvono.kaoyanzhijia.examination.data.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class QuestionBean implements Parcelable {
    /**
     * 试卷编号
     */
    private int paperId;
    /**
     * 编号
     */
    private int qstId;
    /**
     * 1.选择题，2.判断题，3.简答题，4.材料题,16.填空题
     */
    private int qstType;
    /**
     * Has no initializer, so unlike qstContent and the other empty-string fields it reads as null
     * until set; questionComment, auditTime and discussScore behave the same way.
     */
    private String qstTypeName;
    /**
     * 题目内容
     */
    private String qstContent = "";
    /**
     * 当是1客观题 选择作为用户答案 为 A  B 选项  当是2 主观题 作为简介作为用户答案
     */
    private String userAnswer = "";
    /**
     * 1:客观，2主观
     */
    private String isAsr = "";
    /**
     * 题目解析
     */
    private String qstAnalyze = "";
    /**
     * 知识点
     */
    private String pointName = "";
    /**
     * 收藏表ID
     */
    private int favoritesId;
    /**
     * 小题目权重
     */
    private float score;
    /**
     * 小题目相关数量总和
     */
    private float totalSmallMiddleScore;
    /**
     * 判断题，正误状态：0错误，1正确，如果是多选，用户错误状态 0正确，1错误
     */
    private int state;
    /**
     * 题目用时
     */
    private int time;
    /**
     * 做题次数
     */
    private int usrQstTotalTimes;
    /**
     * 错答次数
     */
    private int usrQstErrorTimes;
    /**
     * 正确率：85.21%
     */
    private String accuracy = "";
    /**
     * 笔记内容
     */
    private String noteContent = "";
    /**
     * 中题目引题ID
     */
    private long paperMiddleId;
    /**
     * 填空题的答案集合
     */
    private List<String> fillList;
    /**
     * 填空题用户的答案集合
     */
    private List<String> userFillList;
    /**
     * 选项集合
     */
    private List<QstOption> options;
    /**
     * 小题目
     */
    private List<QuestionBean> questionList;
    /**
     * 答案标记
     */
    private int questionType;
    /**
     * 纠错意见
     */
    private String questionComment;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 用戶打分
     */
    private String discussScore;
    /**
     * 审核状态
     */
    private int status;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQuestionComment() {
        return questionComment;
    }

    public void setQuestionComment(String questionComment) {
        this.questionComment = questionComment;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getDiscussScore() {
        return discussScore;
    }

    public void setDiscussScore(String discussScore) {
        this.discussScore = discussScore;
    }

    public String getQstTypeName() {
        return qstTypeName;
    }

    public void setQstTypeName(String qstTypeName) {
        this.qstTypeName = qstTypeName;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getQstId() {
        return qstId;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setQstId(int qstId) {
        this.qstId = qstId;
    }

    public int getQstType() {
        return qstType;
    }

    public void setQstType(int qstType) {
        this.qstType = qstType;
    }

    public String getQstContent() {
        return qstContent;
    }

    public void setQstContent(String qstContent) {
        this.qstContent = qstContent;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getIsAsr() {
        return isAsr;
    }

    public void setIsAsr(String isAsr) {
        this.isAsr = isAsr;
    }

    public String getQstAnalyze() {
        return qstAnalyze;
    }

    public void setQstAnalyze(String qstAnalyze) {
        this.qstAnalyze = qstAnalyze;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public float getTotalSmallMiddleScore() {
        return totalSmallMiddleScore;
    }

    public void setTotalSmallMiddleScore(float totalSmallMiddleScore) {
        this.totalSmallMiddleScore = totalSmallMiddleScore;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getUsrQstTotalTimes() {
        return usrQstTotalTimes;
    }

    public void setUsrQstTotalTimes(int usrQstTotalTimes) {
        this.usrQstTotalTimes = usrQstTotalTimes;
    }

    public int getUsrQstErrorTimes() {
        return usrQstErrorTimes;
    }

    public void setUsrQstErrorTimes(int usrQstErrorTimes) {
        this.usrQstErrorTimes = usrQstErrorTimes;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public long getPaperMiddleId() {
        return paperMiddleId;
    }

    public void setPaperMiddleId(long paperMiddleId) {
        this.paperMiddleId = paperMiddleId;
    }

    public List<String> getFillList() {
        return fillList;
    }

    public void setFillList(List<String> fillList) {
        this.fillList = fillList;
    }

    public List<String> getUserFillList() {
        return userFillList;
    }

    public void setUserFillList(List<String> userFillList) {
        this.userFillList = userFillList;
    }

    public List<QstOption> getOptions() {
        return options;
    }

    public void setOptions(List<QstOption> options) {
        this.options = options;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Leaves every field at its declared default: empty strings for the initialized string fields,
     * null for the lists and the four uninitialized strings, and zero for numbers.
     */
    public QuestionBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: one call per field, in the same sequence and with
     * the same type. A float read as an int, or two swapped strings, shifts every value after it.
     */
    protected QuestionBean(Parcel in) {
        paperId = in.readInt();
        qstId = in.readInt();
        qstType = in.readInt();
        qstContent = in.readString();
        userAnswer = in.readString();
        isAsr = in.readString();
        qstAnalyze = in.readString();
        pointName = in.readString();
        favoritesId = in.readInt();
        questionType = in.readInt();
        totalSmallMiddleScore = in.readFloat();
        score = in.readFloat();
        state = in.readInt();
        time = in.readInt();
        usrQstTotalTimes = in.readInt();
        usrQstErrorTimes = in.readInt();
        accuracy = in.readString();
        noteContent = in.readString();
        paperMiddleId = in.readLong();
        // createStringArrayList returns null when writeStringList was given a null list, so
        // fillList and userFillList can come back null rather than empty.
        fillList = in.createStringArrayList();
        userFillList = in.createStringArrayList();
        // Each option is rebuilt by QstOption's own Parcel constructor through its CREATOR.
        options = in.createTypedArrayList(QstOption.CREATOR);
        // Uses this class's CREATOR, so nested questions are read recursively, each child
        // consuming its own full block of fields before the parent's qstTypeName is read.
        questionList = in.createTypedArrayList(CREATOR);
        // qstTypeName and the four review fields come after the lists, matching their position in
        // writeToParcel rather than their declaration order.
        qstTypeName = in.readString();
        questionComment = in.readString();
        auditTime = in.readString();
        discussScore = in.readString();
        status = in.readInt();
    }

    /**
     * Used by Parcel to rebuild a QuestionBean, by createTypedArrayList for child questions, and
     * through newArray for typed arrays.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flags are
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field has to be appended at the same position both here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(paperId);
        dest.writeInt(qstId);
        dest.writeInt(qstType);
        dest.writeString(qstContent);
        dest.writeString(userAnswer);
        dest.writeString(isAsr);
        dest.writeString(qstAnalyze);
        dest.writeString(pointName);
        dest.writeInt(favoritesId);
        dest.writeInt(questionType);
        dest.writeFloat(totalSmallMiddleScore);
        dest.writeFloat(score);
        dest.writeInt(state);
        dest.writeInt(time);
        dest.writeInt(usrQstTotalTimes);
        dest.writeInt(usrQstErrorTimes);
        dest.writeString(accuracy);
        dest.writeString(noteContent);
        dest.writeLong(paperMiddleId);
        dest.writeStringList(fillList);
        dest.writeStringList(userFillList);
        dest.writeTypedList(options);
        // writeTypedList calls each element's writeToParcel, so every child in questionList is
        // written fully inline, recursively, before the fields that follow.
        dest.writeTypedList(questionList);
        dest.writeString(qstTypeName);
        dest.writeString(questionComment);
        dest.writeString(auditTime);
        dest.writeString(discussScore);
        dest.writeInt(status);
    }
}
