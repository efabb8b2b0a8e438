/*
 * A singleton that watches one Activity's content view for layout passes and decides whether the
 * soft keyboard is open by comparing the bottom of the window's top view with the visible window
 * frame. Each time that decision changes, it posts an EventKeyBoardStatus event and calls onOpened
 * or onClosed on each registered listener. Nothing is detected until startListener runs, and a
 * second start is ignored until stopListener. Registered listeners are kept apart from the layout
 * hook and survive stop and start; clear drops both.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.util.EventKeyBoardStatus;
import com.zalterix.sdk.live.lib.log.LiveLog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:发送消息键盘管理
 */

public class KeyBoardManager {
    public static final String TAG = KeyBoardManager.class.getSimpleName();

    private boolean isStart = false;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private View rootView;
    private int minKeyboardHeight;
    private List<OnKeyBoardListener> listenerList;

    private KeyBoardManager() {
    }

    /**
     * 直接用HOLDER的方式
     */
    private static class HOLDER {
        /**
         * Built the first time getInstance touches the holder class, so class loading gives one
         * lazily created instance.
         */
        private static KeyBoardManager INSTANCE = new KeyBoardManager();
    }

    public static KeyBoardManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * 开始监听全局键盘变化
     *
     * @param context
     */
    public void startListener(Context context) {
        if (isStart) {
            return;
        }

        isStart = true;
        // The keyboard threshold is 100 dp, converted to pixels once per start.
        minKeyboardHeight = DisplayUtil.dp2px(context, 100);
        // context must be an Activity, because the content view is looked up through its window.
        rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView != null) {
            globalLayoutListener = new LiveGlobalLayoutListener();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public void stopListener() {
        if (!isStart)
            return;

        isStart = false;

        if (rootView != null) {
            // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener and
            // behaves the same.
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
            rootView = null;
        }
    }

    public void registerListener(OnKeyBoardListener listener){
        // Created on first register; clearListener sets it back to null, so registering after a
        // clear starts a new list. Duplicates are not checked, so a listener added twice is called
        // twice.
        if(listenerList == null){
            listenerList = new ArrayList<>();
        }

        listenerList.add(listener);
    }

    public void removeListener(OnKeyBoardListener listener){
        if(CommonUtil.isValid(listener) && listenerList != null){
            listenerList.remove(listener);
        }
    }

    public void clearListener(){
        if(CommonUtil.isValid(listenerList)){
            listenerList.clear();
        }

        listenerList = null;
    }

    public void clear(){
        clearListener();
        stopListener();
        rootView = null;
        globalLayoutListener = null;
    }

    private class LiveGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts false on each new listener object. A keyboard already open when listening starts
         * is therefore reported on the first layout pass.
         */
        private boolean lastKeyboardShown = false;

        @Override
        public void onGlobalLayout() {
            // rootView is the content view, and getRootView() gives the window's top view, whose
            // bottom is the value compared.
            boolean keyboardShown = isKeyboardShown(rootView.getRootView());
            if (lastKeyboardShown == keyboardShown) {
                return;
            }

            LiveLog.d("test","KeyboardManager: KeyBoard showning: "+keyboardShown);
            EventDelegate.sendEventMsg(new EventKeyBoardStatus(keyboardShown));
            if (keyboardShown) {
                if (CommonUtil.isValid(listenerList)) {
                    for (OnKeyBoardListener listener : listenerList) {
                        // Null entries in the list are skipped.
                        if (listener != null) {
                            listener.onOpened();
                        }
                    }
                }
            } else {
                if (CommonUtil.isValid(listenerList)) {
                    for (OnKeyBoardListener listener : listenerList) {
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }
                }
            }

            lastKeyboardShown = keyboardShown;
        }

        private boolean isKeyboardShown(View rootView) {
            final Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            // Suppose the top view ends at 2340 px and the visible frame at 1500 px. The 840 px
            // gap exceeds the 100 dp threshold whenever that is under 840 px, so the keyboard
            // counts as shown.
            final int heightDiff = rootView.getBottom() - r.bottom;
            return heightDiff > minKeyboardHeight;
        }
    }

    public interface OnKeyBoardListener {
        void onOpened();

        void onClosed();
    }
}
