/*
 * One part of a paper with its type id, names, count and question list. Unlike most reply beans
 * here, name, num and the question list have setters, so callers can relabel a part, change its
 * count or swap its questions after it is read.
 */
package com.selvono.kaoyanzhijia.examination.data.question;

import java.util.List;

/**
 * One part of a paper: the question type, its title and its questions.
 */
public class PagerMiddleBean {
    private int type;
    private String name;
    private String title;
    private int num;
    private String questionTypeName;
    private List<QuestionBean> qstMiddleList;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public List<QuestionBean> getQstMiddleList() {
        return qstMiddleList;
    }

    public void setQstMiddleList(List<QuestionBean> qstMiddleList) {
        this.qstMiddleList = qstMiddleList;
    }
}
