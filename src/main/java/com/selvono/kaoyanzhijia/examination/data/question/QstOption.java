/*
 * Carries one answer option of a question, and lets it be passed through an Android Parcel and
 * sorted. The Parcel constructor reads the five fields in the same order that writeToParcel writes
 * them. CREATOR is how both Parcel and QuestionBean rebuild options from that stream.
 */
package com.selvono.kaoyanzhijia.examination.data.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class QstOption implements Parcelable, Comparable<QstOption> {

    /**
     * 选项内容
     */
    private String optContent = "";
    /**
     * 排序号
     */
    private String optOrder = "";
    /**
     * 选项答案
     */
    private String optAnswer = "";
    /**
     * 题目类型
     */
    private int qstType;
    /**
     * 当前填空题答对数量，0答错，1答对
     */
    private int doNum;

    public QstOption() {
    }

    /**
     * Any added field must be read here at the same position it is written in writeToParcel, or
     * every later value is read from the wrong bytes.
     */
    protected QstOption(Parcel in) {
        optContent = in.readString();
        optOrder = in.readString();
        optAnswer = in.readString();
        qstType = in.readInt();
        doNum = in.readInt();
    }

    public static final Creator<QstOption> CREATOR = new Creator<QstOption>() {
        @Override
        public QstOption createFromParcel(Parcel in) {
            return new QstOption(in);
        }

        @Override
        public QstOption[] newArray(int size) {
            return new QstOption[size];
        }
    };

    public String getOptContent() {
        return optContent;
    }

    public void setOptContent(String optContent) {
        this.optContent = optContent;
    }

    public String getOptOrder() {
        return optOrder;
    }

    public void setOptOrder(String optOrder) {
        this.optOrder = optOrder;
    }

    public String getOptAnswer() {
        return optAnswer;
    }

    public void setOptAnswer(String optAnswer) {
        this.optAnswer = optAnswer;
    }

    public int getQstType() {
        return qstType;
    }

    public void setQstType(int qstType) {
        this.qstType = qstType;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(optContent);
        dest.writeString(optOrder);
        dest.writeString(optAnswer);
        dest.writeInt(qstType);
        dest.writeInt(doNum);
    }

    /**
     * Orders by optOrder using plain String comparison, so "A" sorts before "B" but "10" sorts
     * before "2". An optOrder that has been set to null on this option throws NullPointerException
     * here.
     */
    @Override
    public int compareTo(@NonNull QstOption o) {
        return optOrder.compareTo(o.getOptOrder());
    }
}
