/*
 * Image view that the user drags up and down inside a ConstraintLayout parent by rewriting its top
 * margin. On press onTouchEvent stores the grab point. On each move canDrag checks the offset
 * against the dp bounds, converted by dp2px, before setMarginTop applies it.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Description: 图标-竖向拖动按钮
 *
 */
public class VerticalDragButton extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * 上面板的上边距即最小值
     */
    private static final int DEFAULT_PANEL_TOP_MARGIN = 0;

    /**
     * 上面板的底边距即最大值
     */
    private static final int DEFAULT_PANEL_BOTTOM_MARGIN = 280;


    /**
     * 记录上次滑动时的y轴位置
     */
    private int lastY;

    public VerticalDragButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int y = (int) event.getY();

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:

                // lastY stays at the press point: y is measured inside this view, so once the view
                // follows the finger the offset drops back toward zero.
                int dy = y - lastY;
                if (canDrag(dy)) {
                    // The new margin is the current top plus the offset, e.g. top 100 px and dy 15
                    // give a margin of 115 px.
                    setMarginTop(getTop() + dy);
                }
                break;
            default:
                break;
        }
        return true;//当点击执行滑动时，需返回true
    }

    /**
     * 设置控件的顶边距
     *
     * @param marginTop 顶边距
     */
    private void setMarginTop(int marginTop) {

        // The cast needs a ConstraintLayout parent, and setLayoutParams then asks for a new
        // layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.topMargin = marginTop;
        setLayoutParams(params);
    }


    /**
     * 判断是否可拖动
     *
     * @param dy 变化值
     * @return 是否
     */
    private boolean canDrag(int dy) {
        int parentHeight = ((View) getParent()).getHeight();
        // 已到顶部，只能向下拖动
        if (getTop() <= dp2px(DEFAULT_PANEL_TOP_MARGIN)) {
            return dy > 0;
        }
        // 已到底部，只能向上拖动
        if (getBottom() >= (parentHeight - dp2px(DEFAULT_PANEL_BOTTOM_MARGIN))) {
            return dy <= 0;
        }
        return true;
    }


    /**
     * dp转换成像素px值
     *
     * @param dp dp值
     * @return 像素值
     */
    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

}
