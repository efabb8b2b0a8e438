// Stand-in for SmartRefreshLayout 1.1.x's RefreshState (com.scwang.smartrefresh:SmartRefreshLayout).
// The states a SmartRefreshLayout passes through; ReleaseToTwoLevel is named by a header but never reached.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish
}
