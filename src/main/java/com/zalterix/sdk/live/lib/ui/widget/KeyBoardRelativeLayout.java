/*
 * RelativeLayout that detects the soft keyboard from its own height change: a drop above 100dp
 * calls onKeyboardShow, a rise above 100dp calls onKeyBoardClose, and anything smaller is ignored.
 * With no listener set, changes are still measured but nothing is notified. It depends on the
 * keyboard actually resizing this layout.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zalterix.sdk.live.lib.ui.listener.OnKeyboardChangeListener;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;

public class KeyBoardRelativeLayout extends RelativeLayout {
    private OnKeyboardChangeListener keyboardChangeListener;
    private int minKeyboardHeight;

    public KeyBoardRelativeLayout(Context context) {
        this(context, null);
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KeyBoardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Threshold stored in pixels, e.g. 300px on a 3x-density screen.
        minKeyboardHeight = DisplayUtil.dp2px(context, 100);
    }


    public void setKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardChangeListener = listener;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Old size 0x0 marks the first layout, which is only logged so the initial height is not
        // mistaken for a keyboard event.
        if (0 == oldw && oldh == 0) {
            Log.d("test","view init");
        }else{
            if (h - oldh > minKeyboardHeight){
                // 关闭软键盘
                if (keyboardChangeListener != null)
                keyboardChangeListener.onKeyBoardClose();
            }else if(oldh - h > minKeyboardHeight){
                // 打开软键盘
                if (keyboardChangeListener != null)
                    keyboardChangeListener.onKeyboardShow();
            }
        }
    }
}
