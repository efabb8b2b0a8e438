// Stand-in for SmartRefreshLayout 1.1.x's RefreshInternal (com.scwang.smartrefresh:SmartRefreshLayout):
// what a SmartRefreshLayout calls on its header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    /** Once measured (and again after requestRemeasureHeightFor): its height and how far it may be pulled. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh or load has started. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how many ms to show the result before closing. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
