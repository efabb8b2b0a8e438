// Stand-in for SmartRefreshLayout 1.1.x's RefreshHeader (com.scwang.smartrefresh:SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
