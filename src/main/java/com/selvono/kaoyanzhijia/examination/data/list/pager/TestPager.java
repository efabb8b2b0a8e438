/*
 * Read-only page of the paper store; each nested entry describes one paper with its type, access
 * level, size, timing, join count and price.
 */
package com.selvono.kaoyanzhijia.examination.data.list.pager;

import java.util.List;

/**
 * One page of the paper store (paperList).
 */
public class TestPager {
    private List<ExamPaperListBean> examPaperList;

    public List<ExamPaperListBean> getExamPaperList() {
        return examPaperList;
    }

    /**
     * Unlike MyPager.ExamPaperListBean, this entry names its id field id rather than paperId and
     * adds type, access, join and price fields.
     */
    public static class ExamPaperListBean {
        private int id;
        private int paperType;
        private String paperTypeName;
        private int membershipAuthority;
        private String name;
        private int qstCount;
        private float score;
        private int replyTime;
        /**
         * Both times are strings and nothing here parses them, so their format is whatever the
         * reply carried.
         */
        private String startTime;
        private String endTime;
        private int joinNum;
        private boolean isJoinExam;
        /**
         * Held as a float like score; a price of 0 can't be told apart here from a price that was
         * never set.
         */
        private float salePrice;

        public int getId() {
            return id;
        }

        public int getPaperType() {
            return paperType;
        }

        public String getPaperTypeName() {
            return paperTypeName;
        }

        public int getMembershipAuthority() {
            return membershipAuthority;
        }

        public String getName() {
            return name;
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

        public int getJoinNum() {
            return joinNum;
        }

        public boolean isJoinExam() {
            return isJoinExam;
        }

        public float getSalePrice() {
            return salePrice;
        }
    }
}
