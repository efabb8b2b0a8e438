/*
 * Shows a modal loading dialog with optional message text, in a black or white style. setParam
 * stores the text and style, and onCreate reads them. The platform runs onCreate when the dialog
 * is first shown, so the values must be set before an instance's first show. Both showConfirm
 * variants store the parameters, dismiss the dialog if it is up, and show it again. The first
 * always blocks cancelling by an outside touch. The second takes that choice from its argument and
 * adds a key listener driven by the callback.
 */
package com.zalterix.sdk.live.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

public class LoadingCustomDialog extends Dialog {

    private Context context;
    private String content;
    private RelativeLayout rlLoadingDialog;
    /**
     * True selects the white background with black text; false selects the black background with
     * white text.
     */
    private boolean isWhiteBg = false;
    private TextView tvContent;
    private LinearLayout llLoadingLayout;

    public LoadingCustomDialog(Context context) {
        super(context, R.style.customLoadingStyleBlack);
        this.context = context;
    }

    public void setParam(String content, boolean isWhiteBg) {
        this.content = content;
        this.isWhiteBg = isWhiteBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_loading_dialog_live_lib_yxtsdk);
        rlLoadingDialog = (RelativeLayout) findViewById(R.id.rl_loading_dialog);
        llLoadingLayout = (LinearLayout)findViewById(R.id.ll_loading_layout);
        tvContent = (TextView) findViewById(R.id.tv_loading_content);
        // Null or empty content hides the text view and leaves the container at the size set by
        // the layout file.
        if (!TextUtils.isEmpty(content)) {
            ViewGroup.LayoutParams layoutParams = llLoadingLayout.getLayoutParams();
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            // The width is three quarters of the screen width in portrait and of the screen height
            // otherwise. For example, a 1080-pixel width in portrait gives 1080*3/4 = 810.
            if (DisplayUtil.isPortrait(context)) {
                layoutParams.width = widthPixels*3/4;
            }else {
                layoutParams.width = heightPixels*3/4;
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            llLoadingLayout.setLayoutParams(layoutParams);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (isWhiteBg) {
            rlLoadingDialog.setBackgroundResource(R.drawable.loading_dialog_bg_white_live_lib_yxtsdk);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.black_live_lib_yxtsdk));
        } else {
            rlLoadingDialog.setBackgroundResource(R.drawable.loading_dialog_bg_black_live_lib_yxtsdk);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white_live_lib_yxtsdk));
        }
    }

    public Dialog showConfirm(String content) {
        setParam(content, false);
        if (isShowing()) {
            dismiss();
        }
        setCanceledOnTouchOutside(false);
        show();
        return this;
    }

    public Dialog showConfirm(String content, boolean isWhiteBg, boolean canCancelTouchOutSide, final CallBackListener callBackListener) {
        setParam(content, isWhiteBg);
        setCanceledOnTouchOutside(canCancelTouchOutSide);
        if (isShowing()) {
            dismiss();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key. With a null callback, or one whose isCanKeyBack
                // is false, every key is swallowed, back included, so back cannot close the
                // dialog.
                return !(callBackListener != null && callBackListener.isCanKeyBack());
            }
        });
        show();
        return this;
    }

}
