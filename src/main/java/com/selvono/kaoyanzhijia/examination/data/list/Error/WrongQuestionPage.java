/*
 * Holds one page of wrong-question results: a PageBean and a list of WrongQuestionBean entries.
 * Each entry carries a question's ids, content, analysis, type number and name, add time, two
 * answer strings, and rightTime and errorTime ints. Both classes only store and return what is
 * set; the page and list references are null until their setters run.
 */
package com.selvono.kaoyanzhijia.examination.data.list.Error;

import com.selvono.kaoyanzhijia.examination.data.list.page.PageBean;

import java.util.List;

public class WrongQuestionPage {

    private PageBean page;
    /**
     * getQueryQuestionList returns this same list rather than a copy, so changes made through the
     * getter change this page.
     */
    private List<WrongQuestionBean> queryQuestionList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<WrongQuestionBean> getQueryQuestionList() {
        return queryQuestionList;
    }

    public void setQueryQuestionList(List<WrongQuestionBean> queryQuestionList) {
        this.queryQuestionList = queryQuestionList;
    }

    public static class WrongQuestionBean {

        /**
         * Kept separate from id. Both are plain ints that this class never relates to each other,
         * so a lookup must choose the right one.
         */
        private int errorQuestionId;
        private int id;
        private String qstContent;
        /**
         * rightTime and errorTime are independent ints set from outside; nothing here increments
         * them or keeps them non-negative.
         */
        private int rightTime;
        private int errorTime;
        /**
         * Held as a String rather than a boolean, so callers must compare text; it is stored and
         * returned unchanged.
         */
        private String isAsr;
        /**
         * The numeric type and qstTypeName are set separately, and nothing here keeps them in
         * agreement.
         */
        private int qstType;
        private String qstTypeName;
        private String addTime;
        private String qstAnalyze;
        private String userAsr;

        public int getErrorQuestionId() {
            return errorQuestionId;
        }

        public void setErrorQuestionId(int errorQuestionId) {
            this.errorQuestionId = errorQuestionId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQstContent() {
            return qstContent;
        }

        public void setQstContent(String qstContent) {
            this.qstContent = qstContent;
        }

        public String getIsAsr() {
            return isAsr;
        }

        public void setIsAsr(String isAsr) {
            this.isAsr = isAsr;
        }

        public int getQstType() {
            return qstType;
        }

        public void setQstType(int qstType) {
            this.qstType = qstType;
        }

        public String getQstTypeName() {
            return qstTypeName;
        }

        public void setQstTypeName(String qstTypeName) {
            this.qstTypeName = qstTypeName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getQstAnalyze() {
            return qstAnalyze;
        }

        public void setQstAnalyze(String qstAnalyze) {
            this.qstAnalyze = qstAnalyze;
        }

        public int getRightTime() {
            return rightTime;
        }

        public void setRightTime(int rightTime) {
            this.rightTime = rightTime;
        }

        public int getErrorTime() {
            return errorTime;
        }

        public void setErrorTime(int errorTime) {
            this.errorTime = errorTime;
        }

        public String getUserAsr() {
            return userAsr;
        }

        public void setUserAsr(String userAsr) {
            this.userAsr = userAsr;
        }
    }
}
