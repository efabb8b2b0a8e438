/*
 * Read-only summary of one paper with a breakdown by question type. With no setters or
 * constructor, every field keeps its default (null or 0) unless something writes it directly.
 */
package com.selvono.kaoyanzhijia.examination.data.entity;

import java.util.List;

/**
 * Summary of one paper (queryExamInfo): name, parts, score and the question count per type.
 */
public class ExamInfoResponse {
    private String paperName;
    private int totalPart;
    private float totalScore;
    private int totalNum;
    private List<QuestionNumListBean> questionNumList;

    public String getPaperName() {
        return paperName;
    }

    public int getTotalPart() {
        return totalPart;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<QuestionNumListBean> getQuestionNumList() {
        return questionNumList;
    }

    /**
     * One row of the breakdown: a question type's name, its question count and its score, held as
     * a float so a fractional score keeps its fraction.
     */
    public static class QuestionNumListBean {
        private String questionTypeName;
        private int questionNum;
        private float score;

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public float getScore() {
            return score;
        }
    }
}
