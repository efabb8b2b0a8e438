/*
 * Read-only view of one knowledge point: a name, four counters and a list of child points that
 * repeat the same counters with an id added. Nothing is computed here; each getter returns its
 * field as stored, null or 0 where nothing was set.
 */
package com.selvono.kaoyanzhijia.examination.data.entity;

import java.util.List;

/**
 * One knowledge point with its counts and its child points (questionPointList).
 */
public class KnowledgeResponse {
    private String name;
    private int doCount;
    private int qstCount;
    private int favCount;
    private int errorQstCount;
    private List<ExamPointSonBean> examPointSon;

    public String getName() {
        return name;
    }

    public int getDoCount() {
        return doCount;
    }

    public int getQstCount() {
        return qstCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public int getErrorQstCount() {
        return errorQstCount;
    }

    public List<ExamPointSonBean> getExamPointSon() {
        return examPointSon;
    }

    /**
     * Unlike its parent, a child carries its own id; its counters are separate fields, and nothing
     * here adds them up into the parent's.
     */
    public static class ExamPointSonBean {
        private int id;
        private String name;
        private int doCount;
        private int qstCount;
        private int favCount;
        private int errorQstCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDoCount() {
            return doCount;
        }

        public int getQstCount() {
            return qstCount;
        }

        public int getFavCount() {
            return favCount;
        }

        public int getErrorQstCount() {
            return errorQstCount;
        }
    }
}
