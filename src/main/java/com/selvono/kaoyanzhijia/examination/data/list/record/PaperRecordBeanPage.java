/*
 * Bundles one page of paper-record query results: the PageBean paging info, a list of paper types
 * and the PaperRecordBean records. Setters store the given references and getters return them
 * unchanged, so each field reads null until set.
 */
package com.selvono.kaoyanzhijia.examination.data.list.record;

import com.selvono.kaoyanzhijia.examination.data.list.page.PageBean;
import com.selvono.kaoyanzhijia.examination.data.list.pager.PagerType;

import java.util.List;

public class PaperRecordBeanPage {
    private PageBean page;
    private List<PagerType> paperTypeList;
    private List<PaperRecordBean> queryPaperRecordList;
    
    public PageBean getPage() {
        return page;
    }
    
    public void setPage(PageBean page) {
        this.page = page;
    }
    
    public List<PagerType> getPaperTypeList() {
        return paperTypeList;
    }
    
    public void setPaperTypeList(List<PagerType> paperTypeList) {
        this.paperTypeList = paperTypeList;
    }
    
    public List<PaperRecordBean> getQueryPaperRecordList() {
        return queryPaperRecordList;
    }
    
    public void setQueryPaperRecordList(List<PaperRecordBean> queryPaperRecordList) {
        this.queryPaperRecordList = queryPaperRecordList;
    }
}
