/*
 * Read-only page of the user's papers; each nested entry describes one paper together with its
 * timing and how often it was taken.
 */
package com.selvono.kaoyanzhijia.examination.data.list.pager;

import java.util.List;

/**
 * One page of the user's papers (myPaperList).
 */
public class MyPager {
    private List<ExamPaperListBean> examPaperList;

    public List<ExamPaperListBean> getExamPaperList() {
        return examPaperList;
    }

    /**
     * Times are mixed: startTime, endTime and testTime are strings, while replyTime is an int, so
     * they can't be compared without parsing.
     */
    public static class ExamPaperListBean {
        private int paperId;
        private String name;
        private String typeName;
        private int qstCount;
        /**
         * A float, so a fractional score keeps its fraction.
         */
        private float score;
        private int replyTime;
        private String startTime;
        private String endTime;
        private int testNum;
        private String testTime;

        public int getPaperId() {
            return paperId;
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getQstCount() {
            return qstCount;
        }

        public float getScore() {
            return score;
        }

        public int getReplyTime() {
            return replyTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getTestNum() {
            return testNum;
        }

        public String getTestTime() {
            return testTime;
        }
    }
}
