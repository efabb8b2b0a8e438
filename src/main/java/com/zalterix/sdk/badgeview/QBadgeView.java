/*
 * The badge is a full-size overlay in the same FrameLayout as its target. Its own bounds therefore
 * match the target's area, and onDraw places a single circle in one corner of it. Each setter
 * stores its value in pixels and invalidates, so a change shows on the next draw. Defaults are
 * 11dp text, 5dp padding and 1dp offsets.
 */
package com.zalterix.sdk.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Red round badge with the number (99+ above 99) drawn in a corner of its target; 0 hides it.
 * bindTarget puts the target and the badge into one FrameLayout in the target's place.
 */
public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(px(11, true));
        padding = px(5, true);
        offsetX = offsetY = px(1, true);
    }

    /**
     * dp is multiplied by the screen density; for example, 5dp at density 3 is 15px. With isDp
     * false the value is already in pixels.
     */
    private float px(float value, boolean isDp) {
        return isDp ? value * getResources().getDisplayMetrics().density : value;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        paint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = px(padding, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue);
        this.offsetY = px(offsetY, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        // A badge moved to a new target is first taken out of its old container, and that
        // container stays around the old target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // A target with no parent gets nothing attached. Otherwise the container takes the
        // target's index and layout params, so the parent lays it out where the target was.
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        // The circle fits the larger of the text width and the text height, plus padding. For
        // example, "7" at 33px text with 15px padding gives 33/2 + 15 = 31.5.
        float radius = Math.max(paint.measureText(text), paint.getTextSize()) / 2 + padding;
        // END is resolved to LEFT or RIGHT by layout direction. Any other horizontal gravity draws
        // at the left, and any vertical gravity but BOTTOM draws at the top.
        boolean end = (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        boolean bottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        float cx = end ? getWidth() - offsetX - radius : offsetX + radius;
        float cy = bottom ? getHeight() - offsetY - radius : offsetY + radius;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        // Moving the baseline down by half of descent plus ascent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
