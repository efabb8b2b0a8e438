/*
 * Turns one page of loaded results into calls on a paginated adapter. The first page replaces the
 * data, and later pages are appended. A short page or an empty page ends loading, while a failure
 * shows either the footer or an empty view, depending on the page number.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import com.base.paginate.base.BaseAdapter;

import java.util.List;

public class ExamAdapterUtil {
    public static final int PAGE_NUM = 10;

    /**
     * Uses the default page size of 10.
     */
    public static boolean setAdapterData(BaseAdapter adapter, List list, int page) {
        return setAdapterData(adapter, list, page, PAGE_NUM);
    }

    /**
     * Returns true only when more pages may follow. With pageNum 10, a 10-item page 2 is appended
     * and returns true, while a 7-item page 2 is appended, then loadEnd is called and it returns
     * false.
     */
    public static boolean setAdapterData(BaseAdapter adapter, List list, int page, int pageNum) {
        if (list != null) {
            if (list.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.setLoadMoreData(list);
                }
                if (list.size() < pageNum) {
                    adapter.loadEnd();
                    return false;
                } else {
                    return true;
                }
            } else {
                // Null and empty results are handled the same way: page 1 shows an empty view, and
                // later pages stop load-more.
                if (page == 1) {
                    adapter.setEmptyView(243);
                } else {
                    adapter.loadEnd();
                }
            }
        } else {
            if (page == 1) {
                adapter.setEmptyView(243);
            } else {
                adapter.loadEnd();
            }
        }
        return false;
    }

    public static void loadFail(BaseAdapter adapter, int page) {
        loadFail(adapter, page, true);
    }

    public static void loadFail(BaseAdapter adapter, int page, boolean isRetryAble) {
        // Page numbers start at 1, so any page after the first already has data on screen and
        // shows the failure in the footer.
        if (page > 1) {
            adapter.showFooterFail();
        } else {
            adapter.setEmptyView(isRetryAble ? 244 : 242);
        }
    }
}
