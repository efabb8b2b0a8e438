/*
 * Shows one gift as a line of text and hides it SHOW_MILLIS after the last change. setGift stores
 * the gift, makes the view visible and starts the timer. addGiftCount adds to the held gift's
 * count and restarts the timer. When the timer fires, finish calls hideLayout, which clears the
 * gift and the showing flag, then notifies the listener. The hidden visibility comes from
 * setVisibleStatus.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalterix.sdk.live.chat.model.Gift;
import com.zalterix.sdk.live.chat.util.ChatUtils;

/**
 * Shows one gift ("sender: name xN") for a while; a gift of the same kind added meanwhile raises
 * the count and restarts the time. When the time is up the view hides and tells its listener.
 */
public class GiftLayout extends TextView {
    private static final int SHOW_MILLIS = 3000;

    public interface GiftAnimationListener {
        void onAnimationOver();
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending timeout before a new
     * one is posted.
     */
    private final Runnable over = this::finish;
    private GiftAnimationListener listener;
    /**
     * The visibility applied when hidden: GONE unless changed. INVISIBLE, for example, would keep
     * the layout space.
     */
    private int hiddenStatus = GONE;
    private Gift gift;
    private boolean showing;

    public GiftLayout(Context context) {
        super(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleStatus(int visibility) {
        hiddenStatus = visibility;
    }

    public void setGiftAnimationListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    public void hideLayout() {
        removeCallbacks(over);
        showing = false;
        gift = null;
        setVisibility(hiddenStatus);
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isEnd() {
        return !showing;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
        showing = true;
        setVisibility(VISIBLE);
        show();
    }

    public void addGiftCount(int count) {
        // Ignored when no gift is held, for example after the timeout has cleared it.
        if (gift == null) return;
        gift.setGiftCount(gift.getGiftCount() + count);
        show();
    }

    private void show() {
        setText(ChatUtils.getUserName(gift.getUserInfo()) + ": " + gift.getGiftContent().getName() + " x" + gift.getGiftCount());
        removeCallbacks(over);
        postDelayed(over, SHOW_MILLIS);
    }

    private void finish() {
        hideLayout();
        if (listener != null) listener.onAnimationOver();
    }
}
