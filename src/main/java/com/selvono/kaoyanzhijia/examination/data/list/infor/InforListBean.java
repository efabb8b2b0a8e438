/*
 * Read-only page of articles; every field of an entry, the click count included, is a string.
 */
package com.selvono.kaoyanzhijia.examination.data.list.infor;

import java.util.List;

/**
 * One page of articles (articleList).
 */
public class InforListBean {
    /**
     * Stays null if never set; there is no empty-list default.
     */
    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    /**
     * clickTimes is a String, so counting or sorting by it needs a parse first.
     */
    public static class ArticleListBean {
        private String title;
        private String updateTime;
        private String picture;
        private String h5Link;
        private String clickTimes;

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPicture() {
            return picture;
        }

        public String getH5Link() {
            return h5Link;
        }

        public String getClickTimes() {
            return clickTimes;
        }
    }
}
