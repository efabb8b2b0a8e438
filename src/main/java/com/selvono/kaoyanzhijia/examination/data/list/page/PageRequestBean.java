/*
 * Holds paging state for list requests: a page size and a 1-based current page, which pageNew
 * resets to 1 and pageAdd moves forward by one.
 */
package com.selvono.kaoyanzhijia.examination.data.list.page;

public class PageRequestBean {
    
    //每页的数量 默认是 10
    private int pageSize = 10;
    //当前的页数 默认是 1
    private int currentPage = 1;
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public void pageNew() {
        currentPage = 1;
    }
    
    public int getPage() {
        return currentPage;
    }
    
    public void pageAdd() {
        currentPage++;
    }
    
}
