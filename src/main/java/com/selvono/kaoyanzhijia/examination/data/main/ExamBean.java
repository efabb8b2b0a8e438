/*
 * Read-only home screen reply: profession and subject names, the user's avatar and nickname, a
 * statistics block, articles and rule blocks. The articles reuse InforListBean.ArticleListBean, so
 * code that reads article entries works on this list and on the article page alike.
 */
package com.selvono.kaoyanzhijia.examination.data.main;

import com.selvono.kaoyanzhijia.examination.data.list.infor.InforListBean;
import java.util.List;

/**
 * Home screen data (index): subject names, user, counts, articles and the three rule blocks.
 */
public class ExamBean {
    private String professionName;
    private String subjectName;
    private String avatar;
    private String nickName;
    private PaperStatisticBean paperStatistic;
    private List<InforListBean.ArticleListBean> articleList;
    private List<IndexRuleListBean> indexRuleList;

    public String getProfessionName() {
        return professionName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public PaperStatisticBean getPaperStatistic() {
        return paperStatistic;
    }

    public List<InforListBean.ArticleListBean> getArticleList() {
        return articleList;
    }

    public List<IndexRuleListBean> getIndexRuleList() {
        return indexRuleList;
    }

    /**
     * Three int counters read as stored; the block itself is null if the reply lacks it, so check
     * getPaperStatistic() before reading them.
     */
    public static class PaperStatisticBean {
        private int doNum;
        private int errorNum;
        private int examNum;

        public int getDoNum() {
            return doNum;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public int getExamNum() {
            return examNum;
        }
    }

    /**
     * One rule block: a name, a description and an image URL held as a plain string.
     */
    public static class IndexRuleListBean {
        private String name;
        private String description;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
