// Stand-in for the paginate library's row click callback (JitPack only, not served here).
package com.base.paginate.interfaces;

import com.base.paginate.PageViewHolder;

public interface OnMultiItemClickListeners<T> {
    void onItemClick(PageViewHolder holder, T data, int position, int viewType);
}
