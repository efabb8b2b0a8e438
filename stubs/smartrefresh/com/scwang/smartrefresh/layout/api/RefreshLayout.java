// Stand-in for SmartRefreshLayout 1.1.x's RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** false: no load-more while the content does not fill the layout (cannot scroll at all). */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
