/*
 * A skinnable placeholder that inflates a layout holding one image and one message, then changes
 * them by preset type, by explicit resource or by size settings. The constructor finds both child
 * views first, so setType, setResource and setConfig can act on them. type starts as NO_DATA, for
 * which initType leaves the layout's own content in place. Images are loaded through the skin
 * library's drawable lookup rather than the plain resources.
 */
package com.zalterix.sdk.ui.empty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalterix.sdk.ui.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class UIblankView extends SkinCompatLinearLayout {

    /**
     * Current preset, one of the NO_ constants below; only NO_FILE_TASK through NO_MIX change the
     * image and text.
     */
    private int type = 1;


    public static final int NO_DATA = 1;

    public static final int NO_FILE_TASK = 2;

    public static final int NO_TRAIN = 3;

    public static final int NO_ONLINE_TASK = 4;

    public static final int  NO_EXAM = 5;

    public static final int  NO_MIX = 6;

    private SkinCompatImageView imgBlank;

    private SkinCompatTextView tvBlank;

    private Context mContext;

    public UIblankView(Context context) {
        this(context, null);
    }

    public UIblankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIblankView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        // Inflated without a parent, then added with MATCH_PARENT on both sides so the blank
        // content fills this view.
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_ui_view_blank, null);
        init(view);
        initType();
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void init(View view) {
        imgBlank = view.findViewById(R.id.img_blank);
        tvBlank =  view.findViewById(R.id.tv_blank);
    }

    /**
     * Applies the preset for the current type. A value with no branch, including NO_DATA, leaves
     * the current image and text untouched rather than resetting them.
     */
    private void initType() {
        if (type == NO_FILE_TASK) {
            imgBlank.setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.ui_blank_common));
            tvBlank.setText(R.string.tools_ui_blank_msg_file);
        }
        else if (type == NO_TRAIN) {
            imgBlank.setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.ui_blank_train));
            tvBlank.setText(R.string.tools_ui_blank_msg_train);
        }
        else if (type == NO_ONLINE_TASK) {
            imgBlank.setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.ui_blank_online));
            tvBlank.setText(R.string.tools_ui_blank_msg_online);
        }
        else if (type == NO_EXAM) {
            imgBlank.setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.ui_blank_exam));
            tvBlank.setText(R.string.tools_ui_blank_msg_exam);
        }
        else if(type == NO_MIX){
            imgBlank.setImageDrawable(SkinCompatResources.getDrawable(mContext,R.drawable.ui_blank_mix));
            tvBlank.setText(R.string.tools_ui_blank_msg_mix);
        }
    }

    /**
     * The new type takes effect at once; for example, setType(NO_EXAM) shows the exam drawable and
     * message.
     */
    public void setType(int type) {
        this.type = type;
        initType();
    }

    /**
     * Replaces the image and text regardless of type, and a null or empty msg clears the text. A
     * later setType call with a preset type overwrites both.
     */
    public void setResource(int resId, String msg) {
        if (imgBlank == null || tvBlank == null) {
            return;
        }

        Drawable drawable = SkinCompatResources.getDrawable(mContext, resId);
        imgBlank.setImageDrawable(drawable);
        if (TextUtils.isEmpty(msg)) {
            tvBlank.setText("");
        }
        else {
            tvBlank.setText(msg);
        }
    }

    /**
     * imgWH becomes both the width and height of the image, and toltopdis the text's top margin,
     * in pixels as layout params take them; textSize goes to setTextSize, which reads it as sp.
     */
    public void setConfig(int imgWH, float textSize, int toltopdis) {
        if (imgBlank == null || tvBlank == null) {
            return;
        }

        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) imgBlank.getLayoutParams();
        childParams.width = imgWH;
        childParams.height = imgWH;

        tvBlank.setTextSize(textSize);
        childParams = (LinearLayout.LayoutParams)tvBlank.getLayoutParams();
        childParams.topMargin = toltopdis;
    }
}
