/*
 * LinearLayout that infers soft keyboard show and hide from changes in its own height and notifies
 * a listener. A shrink of more than 100dp counts as opening, a growth of more than 100dp as
 * closing, and smaller changes are ignored. It relies on the layout's height really changing when
 * the keyboard appears.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalterix.sdk.live.lib.ui.listener.OnKeyboardChangeListener;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;

public class KeyBoardLinearLayout extends LinearLayout {
    private OnKeyboardChangeListener keyboardChangeListener;
    private int minKeyboardHeight;

    public KeyBoardLinearLayout(Context context) {
        this(context, null);
    }

    public KeyBoardLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KeyBoardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 100dp threshold is converted to pixels so it scales with screen density.
        minKeyboardHeight = DisplayUtil.dp2px(context, 100);
    }


    public void setKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardChangeListener = listener;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first size pass reports 0x0 as the old size; skipping it keeps a jump such as 0 to
        // 1800px from being read as a keyboard close.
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
