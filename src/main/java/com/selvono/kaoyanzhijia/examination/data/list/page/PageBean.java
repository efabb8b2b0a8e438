/*
 * Read-only paging fields for a list reply: current page, page size and total result count, all
 * ints that default to 0.
 */
package com.selvono.kaoyanzhijia.examination.data.list.page;

/**
 * Paging info returned with a list page.
 */
public class PageBean {
    private int currentPage;
    private int pageSize;
    private int totalResultSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalResultSize() {
        return totalResultSize;
    }
}
