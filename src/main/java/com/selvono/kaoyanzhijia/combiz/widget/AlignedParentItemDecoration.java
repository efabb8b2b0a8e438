/*
 * Shifts grid items sideways so that each row under a title item spreads across the RecyclerView
 * width. For each item, it finds the item's column by counting back to the previous title-type
 * item, then sets the left offset from that column. Title items get no offset.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlignedParentItemDecoration extends RecyclerView.ItemDecoration {
    private int count;
    /**
     * 列数
     */
    private int spanCount;
    /**
     * 每个item宽度
     */
    private float itemWidth;
    /**
     * recyclerview宽度
     */
    private float rvWidth;
    /**
     * 类别的类型
     */
    private int titleViewType;

    public AlignedParentItemDecoration(int spanCount, float itemWidth, float rvWidth) {
        count = 0;
        this.spanCount = spanCount;
        this.itemWidth = itemWidth;
        this.rvWidth = rvWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int offset = 0;
        int position=parent.getChildAdapterPosition(view);
        /**
         * 第一个item类型不需要移动
         */
        int viewType = parent.getAdapter().getItemViewType((position));
        // The field starts at zero, so the view type of the first item queried becomes the title
        // type.
        if(titleViewType==0) {
            titleViewType=parent.getAdapter().getItemViewType((position));
        }
        /**
         * 如果条目是父标题类型，计数清零，偏移移动值清零
         */
        if(viewType==titleViewType) {
            count=0;
            offset=0;
        }else{
            /**
             * 否则  还是在该父标题下的类型，
             */
            int start=position;
            // Walks back to the first item after the nearest preceding title, or to position 0, so
            // column counting restarts under each title.
            while(start>0&&parent.getAdapter().getItemViewType(start-1)!=titleViewType){
                start--;
            }
            // Column within the row: the fifth item after a title with spanCount 3 gives 4 % 3 =
            // 1.
            offset=(position-start)%spanCount;
            count++;
        }

        /**
         * 重新设置左偏移值，将一列的item水平平移
         */
        float scaleSize=(rvWidth/spanCount-itemWidth)/(spanCount-1);
        // Example: rvWidth 300, spanCount 3 and itemWidth 90 give scaleSize (100 - 90) / 2 = 5, so
        // columns 0, 1 and 2 get left offsets 0, 5 and 10.
        outRect.left= (int) (offset * scaleSize);
        outRect.right=0;

    }
}
