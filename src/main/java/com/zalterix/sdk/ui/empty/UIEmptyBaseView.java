/*
 * Builds, in code, a vertical placeholder with an image above a grey 14 sp message, for screens
 * with nothing to show, and returns the container from getEmptyView. Every constructor calls init.
 * The shorter ones pass 0 for the image or the text, which selects the default drawable or the
 * common no-data string, and 117 dp for the image's top margin.
 */
package com.zalterix.sdk.ui.empty;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.utils.SizeUtils;

public class UIEmptyBaseView {
    private LinearLayout linearLayout;
    private ImageView imageView;

    public UIEmptyBaseView(Context context, int  resId,int text,int height) {
        init(context, resId, text,height);
    }

    public UIEmptyBaseView(Context context, int  resId,String text) {
        init(context, resId, text,117);
    }
    public UIEmptyBaseView(Context context, int  resId,int text) {
        init(context, resId, text,117);
    }

    public UIEmptyBaseView(Context context , int text) {
        init(context, 0, text,117);
    }

    public UIEmptyBaseView(Context context) {
        init(context, 0, 0,117);
    }

    /**
     * text is either an Integer string resource id or any other object, which is shown through
     * toString; height is in dp and is converted by SizeUtils.
     */
    private void init(Context context, int resId, Object text,int height) {
        linearLayout = new LinearLayout(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        imageView = new ImageView(context);
        // Each child is added before its layout params are read, because addView gives it
        // LinearLayout.LayoutParams; before that, getLayoutParams returns null.
        linearLayout.addView(imageView);
        layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(height);

        TextView tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.parseColor("#999999"));
        tvMsg.setTextSize(14);
        linearLayout.addView(tvMsg);
        layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(28);

        // A resId of 0 means no image was chosen, so the shared blank drawable is used.
        if (resId != 0) {
            imageView.setImageResource(resId);
        }else {
            imageView.setImageResource(R.drawable.ui_blank_common);
        }

        // An Integer of 0 falls back to the common no-data string; for example, new
        // UIEmptyBaseView(context) shows that string under the default image, 117 dp from the top.
        if (text instanceof Integer) {
            if (((Integer) text) != 0) {
                tvMsg.setText((Integer) text);
            }
            else {
                tvMsg.setText(context.getString(R.string.common_nodata));
            }
        }
        else {
            tvMsg.setText(text.toString());
        }
    }

    public View getEmptyView() {
        return linearLayout;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
