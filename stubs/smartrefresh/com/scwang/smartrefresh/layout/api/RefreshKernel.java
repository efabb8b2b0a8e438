// Stand-in for SmartRefreshLayout 1.1.x's RefreshKernel (com.scwang.smartrefresh:SmartRefreshLayout):
// the layout as its header and footer see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** The part's height has changed: measure it again and call its onInitialized again. */
    RefreshKernel requestRemeasureHeightFor(RefreshInternal internal);
}
