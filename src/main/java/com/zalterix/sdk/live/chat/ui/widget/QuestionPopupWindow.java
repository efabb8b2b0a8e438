/*
 * Shows a tip popup above an anchor view while the soft keyboard is open, until the tip has been
 * dismissed once. showTipInFirstTime registers a global layout listener on the activity content
 * view. On each layout pass the listener infers keyboard state from the visible display frame,
 * shows the tip when the keyboard is up and the anchor is visible, and dismisses it when the
 * keyboard goes down. Dismissing the popup stores a preference flag; after that, shouldShown is
 * false and the listener removes itself on the next keyboard-hidden pass. The context must be an
 * Activity, because it is cast to one.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;

public class QuestionPopupWindow {

    /**
     * When this preference key holds true, the tip has already been dismissed once. The key is
     * shared by every instance.
     */
    private static String KEY_HAS_SHOWN_QUESTION_TIP = "key_has_shown_question_tip";

    private Context context;
    private PopupWindow tipWindow;
    private View locationView;
    /**
     * 判断是否弹出键盘的最小高度
     */
    private int minKeyboardHeight;

    private QuestionPopupWindow(Context context, View locationView) {
        this.context = context;
        this.locationView = locationView;
        // Keyboard threshold: a gap of more than 100dp below the visible frame counts as an open
        // keyboard.
        this.minKeyboardHeight = DisplayUtil.dp2px(context, 100);
    }

    /**
     * Each call builds a new instance. Instances share nothing except the stored preference.
     */
    public static QuestionPopupWindow getInstance(Context context, View locationView) {
        return new QuestionPopupWindow(context, locationView);
    }

    public void showTipInFirstTime() {
        // Once the tip has been dismissed before, this returns early and registers no listener.
        if (!shouldShown()) {
            return;
        }

        final View rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        boolean shown = isKeyboardShown(rootView.getRootView());
                        if (shown) { // 如果软键盘是弹出状态
                            /**
                             * 只有在弹键盘的状态下，locationView也显示时，才弹出提示
                             */
                            if (locationView.getVisibility() == View.VISIBLE) {
                                // The flag is checked again here because a dismissal can set it
                                // after the listener was registered.
                                if (shouldShown()) {
                                    // Layout passes keep coming while the keyboard stays open, so
                                    // this skips when the tip is already showing.
                                    if (null != tipWindow && tipWindow.isShowing()) {
                                        return;
                                    }
                                    showWindow();
                                }
                            }
                        } else { // 如果软键盘是收起状态
                            if (null != tipWindow && tipWindow.isShowing()) {
                                tipWindow.dismiss();
                            }
                            // dismiss above runs the dismiss listener, which sets the flag. So
                            // closing the keyboard over a shown tip both hides it and makes this
                            // check remove the listener.
                            if (!shouldShown()) {
                                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
    }

    /**
     * 判断一个Activity的布局是否处于软键盘弹出的状态
     *
     * @param rootView
     * @return
     */
    private boolean isKeyboardShown(View rootView) {
        Rect softKeyboardRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(softKeyboardRect);
        // This is the gap between the root bottom and the visible frame bottom, e.g. 2000 - 1200 =
        // 800px. It counts as a keyboard when 100dp converts to less than 800px.
        int height = rootView.getBottom() - softKeyboardRect.bottom;
        return height > minKeyboardHeight;
    }

    public boolean shouldShown() {
        return !LivePrefManager.getInstance().getBoolPreference(KEY_HAS_SHOWN_QUESTION_TIP, false);
    }

    public void showWindow() {
        // Each call creates a fresh popup in tipWindow, even when the anchor check below returns
        // without showing it.
        tipWindow = createWindow();
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // Nothing is shown while the anchor's screen x is 0.
        if (location[0] == 0) {
            return;
        }

        // The popup's top-left goes to the anchor's x and to its screen y minus the status bar
        // height and 10dp, e.g. 900 - 60 - 20 = 820 when 10dp is 20px.
        tipWindow.showAtLocation(locationView,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] - getStatusBarHeight(context) - DisplayUtil.dp2px(context, 10));
    }

    private PopupWindow createWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_question_tip_live_chat_yxtsdk,
                null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a touch outside the popup dismisses
        // it, which records the flag.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LivePrefManager.getInstance()
                        .setPreference(KEY_HAS_SHOWN_QUESTION_TIP, true);
            }
        });
        // Tapping the tip itself also dismisses it, so this path marks the tip as shown too.
        window.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        return window;
    }

    /**
     * 获取状态条的高度
     *
     * @param context
     * @return
     */
    private static int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the decor view's visible frame is used as the status bar height.
        return frame.top;
    }

}
