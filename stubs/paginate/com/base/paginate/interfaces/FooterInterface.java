// Stand-in for the paginate library's com.base.paginate.interfaces.FooterInterface (JitPack only,
// not served here): the last row while loading more is on. An implementation is a View.
package com.base.paginate.interfaces;

public interface FooterInterface {
    /** More is being loaded (and is asked for when this row comes into view). */
    int STATUS_LOADING = 1;
    /** Nothing more to load. */
    int STATUS_END = 2;
    /** Loading more failed; a click on the row tries again. */
    int STATUS_FAIL = 3;

    void setStatus(int status);
}
