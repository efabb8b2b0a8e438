/*
 * Holds one finished paper's answer report as plain get/set state: the paper name, an add time and
 * point name, a list of PagerMiddleBean entries, and a nested StatisticBean of per-attempt
 * numbers. The only value computed here is the percentage text in StatisticBean, which is rebuilt
 * from accuracy on every call. Every other getter returns exactly what its setter last stored, and
 * reference fields stay null until set.
 */
package com.selvono.kaoyanzhijia.examination.data.entity;

import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;

import java.util.List;

public class AnswerReportResponse {

    private String addTime;
    private String pointName;
    /**
     * Null until setPaperRecordStatistic is called, so code reading the statistics must check for
     * null before using it.
     */
    private StatisticBean paperRecordStatistic;
    private List<PagerMiddleBean> paperMiddleList;
    private String paperName;

    public List<PagerMiddleBean> getPaperMiddleList() {
        return paperMiddleList;
    }

    public void setPaperMiddleList(List<PagerMiddleBean> paperMiddleList) {
        this.paperMiddleList = paperMiddleList;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public StatisticBean getPaperRecordStatistic() {
        return paperRecordStatistic;
    }

    public void setPaperRecordStatistic(StatisticBean paperRecordStatistic) {
        this.paperRecordStatistic = paperRecordStatistic;
    }

    /**
     * Groups the numeric results of one attempt; int fields default to 0 and float or double
     * fields to 0.0, so an unset accuracy makes getAccuracyStr return "0%".
     */
    public static class StatisticBean {

        private int errorQstNum;
        private int doneQstNum;
        /**
         * getAccuracyStr multiplies this by 100, so it must hold a fraction such as 0.875 rather
         * than a percentage.
         */
        private float accuracy;
        private int userScore;
        private int paperScore;
        private int userRank;
        private int totalUser;
        /**
         * Stored as double while accuracy is a float; this class never converts between the two or
         * keeps them consistent.
         */
        private double maxAccuracy;
        private double averageAccuracy;
        private int defeatAccuracy;
        private String accuracyStr;
        private int totalNum;
        private int testTime;

        // Computed from accuracy rather than read from the stored field
        public String getAccuracyStr() {
            // The int cast truncates toward zero rather than rounding: 0.875 becomes 87.5 and then
            // "87%", and 0.999 becomes 99.9 and then "99%". A value already given in percent, such
            // as 87, would print as "8700%".
            return ((int) (accuracy * 100)) + "%";
        }

        public int getTestTime() {
            return testTime;
        }

        public void setTestTime(int testTime) {
            this.testTime = testTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getErrorQstNum() {
            return errorQstNum;
        }

        public void setErrorQstNum(int errorQstNum) {
            this.errorQstNum = errorQstNum;
        }

        public int getDoneQstNum() {
            return doneQstNum;
        }

        public void setDoneQstNum(int doneQstNum) {
            this.doneQstNum = doneQstNum;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(float accuracy) {
            this.accuracy = accuracy;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public int getPaperScore() {
            return paperScore;
        }

        public void setPaperScore(int paperScore) {
            this.paperScore = paperScore;
        }

        public int getUserRank() {
            return userRank;
        }

        public void setUserRank(int userRank) {
            this.userRank = userRank;
        }

        public int getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(int totalUser) {
            this.totalUser = totalUser;
        }

        public double getMaxAccuracy() {
            return maxAccuracy;
        }

        public void setMaxAccuracy(double maxAccuracy) {
            this.maxAccuracy = maxAccuracy;
        }

        public double getAverageAccuracy() {
            return averageAccuracy;
        }

        public void setAverageAccuracy(double averageAccuracy) {
            this.averageAccuracy = averageAccuracy;
        }

        public int getDefeatAccuracy() {
            return defeatAccuracy;
        }

        public void setDefeatAccuracy(int defeatAccuracy) {
            this.defeatAccuracy = defeatAccuracy;
        }
    }
}
