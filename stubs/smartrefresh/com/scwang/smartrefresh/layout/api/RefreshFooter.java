// Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter (com.scwang.smartrefresh:SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or clears) "no more data"; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
