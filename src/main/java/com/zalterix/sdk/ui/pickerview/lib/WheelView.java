/*
 * Draws a list of strings that scrolls vertically and reports which one sits on the centre line.
 * Drags change totalScrollY directly, while flings and the settle after a lift run as tasks on a
 * one-thread scheduler; handler moves redraw and settle requests onto the main thread. Both
 * getCurrentItem and onDraw derive the centred index as initPosition plus the scroll rounded to
 * whole item heights.
 */
package com.zalterix.sdk.ui.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Vertical text wheel. A fling runs InertiaTimerTask; when it stops (2000) or the finger lifts,
 * SmoothScrollTimerTask settles on the nearest item (3000 = selected); 1000 redraws.
 */
public class WheelView extends View {
    /**
     * Bound to the main looper, so invalidate and smoothScroll run on the UI thread whichever
     * thread sends the message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                smoothScroll();
            } else if (msg.what == 3000) {
                invalidate();
            }
        }
    };
    private final ScheduledExecutorService executor = newIdleTimeoutExecutor();

    /**
     * One worker thread that exits after a second without work, so an idle wheel holds no thread.
     */
    private static ScheduledExecutorService newIdleTimeoutExecutor() {
        ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1);
        e.setKeepAliveTime(1, TimeUnit.SECONDS);
        e.allowCoreThreadTimeOut(true);
        return e;
    }
    /**
     * The single running animation; cancelFuture stops it before another is scheduled, so two
     * tasks never move the wheel at once.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private float lastY;
    boolean isLoop;
    float itemHeight;
    int totalScrollY;
    int initPosition;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setItems(List<String> items, int initPosition) {
        this.items = items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    /** Cyclic: the items repeat past both ends. */
    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Index of the item at the centre line. */
    public int getCurrentItem() {
        int n = getItemsCount();
        if (n == 0) return -1;
        // With 5 items, initPosition 4 and a scroll of 2.4 item heights, i is 6: cyclic wraps it
        // to 1, otherwise it clamps to 4.
        int i = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    int getItemsCount() {
        return items.size();
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    void scrollBy(float velocityY) {
        cancelFuture();
        // Starts at once and repeats every 5 ms until cancelled.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void smoothScroll() {
        cancelFuture();
        // rest stays in [0, itemHeight) even for negative scrolls, and offset heads to the nearer
        // boundary: with itemHeight 96, totalScrollY 40 gives -40, and -30 gives rest 66, so +30.
        float rest = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling consumed by the detector ends here, so that touch's ACTION_UP skips smoothScroll
        // while the inertia task runs.
        if (gestureDetector.onTouchEvent(event)) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelFuture();
            lastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            totalScrollY += (int) (lastY - event.getRawY());
            lastY = event.getRawY();
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            smoothScroll();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        if (n == 0) return;
        float centre = getHeight() / 2f;
        float shift = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        int current = initPosition + Math.round(totalScrollY / itemHeight);
        // Rows needed above and below the centre to fill the height, plus one so that partly
        // visible rows at the edges are drawn.
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        for (int k = -half; k <= half; k++) {
            int i = current + k;
            if (isLoop) i = ((i % n) + n) % n;
            else if (i < 0 || i >= n) continue;
            // Adding a third of the text size lowers the baseline so the glyphs sit roughly
            // centred on their row.
            canvas.drawText(items.get(i), getWidth() / 2f, centre + k * itemHeight - shift + paint.getTextSize() / 3, paint);
        }
    }
}
