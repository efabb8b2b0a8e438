/*
 * Holds one page of collected questions: a PageBean plus a list of CollectionBean entries, each
 * with an id, content, type name, and rightTime and errorTime ints. It has the same
 * page-plus-queryQuestionList shape as the wrong-question page, with fewer fields per entry. Every
 * getter returns the stored reference or value unchanged.
 */
package com.selvono.kaoyanzhijia.examination.data.list.collection;

import com.selvono.kaoyanzhijia.examination.data.list.page.PageBean;

import java.util.List;

public class CollectionBeanPage {

    private PageBean page;

    private List<CollectionBean> queryQuestionList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<CollectionBean> getQueryQuestionList() {
        return queryQuestionList;
    }

    public void setQueryQuestionList(List<CollectionBean> queryQuestionList) {
        this.queryQuestionList = queryQuestionList;
    }

    /**
     * Has no numeric qstType, only qstTypeName, so callers that choose behaviour by question type
     * must work from the name string.
     */
    public static class CollectionBean {
        private int id;
        private String qstContent;
        /**
         * These two ints are set from outside; this class never updates them.
         */
        private int rightTime;
        private int errorTime;
        private String qstTypeName;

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

        public String getQstTypeName() {
            return qstTypeName;
        }

        public void setQstTypeName(String qstTypeName) {
            this.qstTypeName = qstTypeName;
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
    }
}
