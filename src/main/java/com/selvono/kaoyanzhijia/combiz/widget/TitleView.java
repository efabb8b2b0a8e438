/*
 * A title bar built in code: the constructor reads the XML attributes once, then adds the back
 * button, title and right view as children of the RelativeLayout. Callers attach click handling
 * afterwards through the two listener setters. The title can change later through setTitle, which
 * is the method the titleText binding adapter calls.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.kaoyanzhijia.combiz.R;

/**
 * A title bar: back button on the left, title in the middle, and an optional right text or icon
 * (shown when set in XML: title_view_right_text / title_view_right_icon).
 */
public class TitleView extends RelativeLayout {
    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read completely and recycled before any child is built, as
        // obtainStyledAttributes requires it to be released.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String title = a.getString(R.styleable.TitleView_title_view_text);
        String rightText = a.getString(R.styleable.TitleView_title_view_right_text);
        Drawable rightIcon = a.getDrawable(R.styleable.TitleView_title_view_right_icon);
        // The back button shows unless title_view_back is set to false.
        boolean showBack = a.getBoolean(R.styleable.TitleView_title_view_back, true);
        a.recycle();
        int pad = dp(12);

        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.public_title_back);
        mBack.setPadding(pad, pad, pad, pad);
        mBack.setVisibility(showBack ? VISIBLE : GONE);
        // 48dp wide and full height; with 12dp padding on every side the icon gets 24dp.
        LayoutParams backLp = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_START);
        addView(mBack, backLp);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(getResources().getColor(R.color.public_text_black_normal));
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setText(title);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // 56dp margins on both sides keep a long title clear of the 48dp back button, and with a
        // single line and END ellipsize it is cut off with an ellipsis.
        titleLp.leftMargin = dp(56);
        titleLp.rightMargin = dp(56);
        addView(mTitle, titleLp);

        mRight = new TextView(context);
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRight.setTextColor(getResources().getColor(R.color.public_text_black_light));
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(pad, 0, pad, 0);
        mRight.setText(rightText);
        mRight.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        // Hidden when neither text nor icon is set, so an empty right view takes no space and no
        // taps.
        mRight.setVisibility(rightText != null || rightIcon != null ? VISIBLE : GONE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        addView(mRight, rightLp);
    }

    private int dp(int dp) {
        // Converts dp to pixels, dropping the fraction, e.g. 12dp at density 2.75 gives 33 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setOnRightListener(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
