// Stand-in for the paginate library's com.base.paginate.interfaces.EmptyInterface (JitPack only,
// not served here): the whole-list view shown instead of rows when there is no data. An
// implementation is a View.
package com.base.paginate.interfaces;

import android.view.View;

public interface EmptyInterface {
    int STATUS_FAIL = 0xF2;
    int STATUS_EMPTY = 0xF3;
    int STATUS_NETWORK_FAIL = 0xF4;

    /** One of the STATUS_ values. */
    void setStatus(int status);

    /** The view whose click asks the adapter's reload listener to load again, or null. */
    View getRefreshView();
}
