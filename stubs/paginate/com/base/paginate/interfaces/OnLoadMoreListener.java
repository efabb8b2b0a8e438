// Stand-in for the paginate library's load-more callback (JitPack only, not served here).
package com.base.paginate.interfaces;

public interface OnLoadMoreListener {
    /** @param isReload true when the user retries after a failed load */
    void onLoadMore(boolean isReload);
}
