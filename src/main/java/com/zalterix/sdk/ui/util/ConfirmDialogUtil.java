/*
 * Builds a confirmation dialog with an optional title, an optional body and zero, one or two
 * buttons chosen by the length of a name array. A showConfirm overload stores the values through
 * setParam, sets the callback and key policy, then shows the dialog. The platform's onCreate then
 * sizes the card to three quarters of the screen and applies the stored values to the views. The
 * button clicks map to onSuccess or onFailure on the shared CallBackListener, and each click then
 * dismisses the dialog.
 */
package com.zalterix.sdk.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.pickerview.bean.LinkifyEnum;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

@Deprecated
public class ConfirmDialogUtil extends Dialog implements View.OnClickListener{

    private TextView titleTV;
    private TextView contentTV;
    private Button cancelBtn;
    private Button confirmBtn;
    private View confirm_center_line;
    private LinearLayout layoutContainer;
    private CallBackListener callBackListener;

    private String title;

    private String content;

    private String[] btnName;

    private Context context;

    /**
     * Null unless set by the overload that takes a LinkifyEnum. When set, it applies to both the
     * title and the body.
     */
    protected LinkifyEnum linkify;
    public ConfirmDialogUtil(Context context) {
        super(context, R.style.sdk_ui_dialog_mystyle);
        this.context=context;
    }

    /**
     * Creates a fresh dialog per call rather than reusing one.
     */
    public static ConfirmDialogUtil getInstance(Context context){
        return new ConfirmDialogUtil(context);
    }

    /**
     * Stores the values for onCreate, which reads them on the first show(), so this must run
     * before then.
     */
    public void setParam(String title, String content,String[] btnName){
        this.title=title;
        this.content=content;
        this.btnName=btnName;
    }

    /**
     * The width is three quarters of the screen width in portrait (1080 px becomes 810) and three
     * quarters of the height in landscape. Any other orientation keeps the layout's width, and the
     * height always wraps the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_confirm_dialog);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        layoutContainer = (LinearLayout) findViewById(R.id.layout);
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) layoutContainer.getLayoutParams();
        int heightParams = context.getResources().getDisplayMetrics().heightPixels ;
        int orientation = this.getContext().getResources().getConfiguration().orientation;
        if(orientation== Configuration.ORIENTATION_PORTRAIT){//竖屏显示基于宽度 3/4
            params.width = width * 3/4;
        }else if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            params.width = heightParams * 3/4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutContainer.setLayoutParams(params);

        confirmBtn = (Button) findViewById(R.id.confirm_btn);
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        titleTV = (TextView) findViewById(R.id.title_tv);
        contentTV = (TextView) findViewById(R.id.content_tv);
        confirm_center_line = findViewById(R.id.confirm_center_line);

        // Both text views get the same autolink mask, plus LinkMovementMethod so that tapping a
        // link is handled.
        if (linkify != null) {
            titleTV.setAutoLinkMask(linkify.value);
            contentTV.setAutoLinkMask(linkify.value);
            titleTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Null or empty text hides a view entirely, so a body-only dialog has no blank title row.
        if(TextUtils.isEmpty(title)){
            titleTV.setVisibility(View.GONE);
        }else{
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }
        if(TextUtils.isEmpty(content)){
            contentTV.setVisibility(View.GONE);
        }else{
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }

        // One name shows only the cancel button, with that text, and hides both the confirm button
        // and the divider. Two names give cancel the first and confirm the second. Lengths above
        // two leave the buttons as the layout defines them. A null or empty array hides the whole
        // button row, including its top line.
        if(btnName!=null&&btnName.length>0){
            if(btnName.length==1){
                cancelBtn.setText(btnName[0]);
                confirmBtn.setVisibility(View.GONE);
                confirm_center_line .setVisibility(View.GONE);
            }else if(btnName.length==2){
                cancelBtn.setText(btnName[0]);
                confirmBtn.setText(btnName[1]);
                confirm_center_line .setVisibility(View.VISIBLE);
            }

        }else{
            findViewById(R.id.linear_dialog_line) .setVisibility(View.GONE);
            confirm_center_line .setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        }
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Confirm reports onSuccess and cancel reports onFailure. In single-button mode the visible
     * button is the cancel one, so tapping it calls onFailure.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            if (callBackListener != null) callBackListener.onSuccess();
            dismiss();
        } else if (id == R.id.cancel_btn) {
            if (callBackListener != null) callBackListener.onFailure();
            dismiss();
        }
    }

    /**
     * Sets no key listener, so back keeps the dialog's default behaviour. It also shows without
     * first dismissing an open instance.
     */
    @Deprecated
    public Dialog showConfirm(String title, String content,String[] btnName, final CallBackListener callBackListener){
        setParam( title,  content, btnName);
        this.callBackListener = callBackListener;
        setCanceledOnTouchOutside(false);
        show();
        return this;
    }
    /**
     * An already showing instance is dismissed before show(). The key listener runs for every key
     * and consumes it unless the callback exists and isCanKeyBack returns true, in which case the
     * default handling, including back-to-cancel, applies.
     */
    public Dialog showConfirm(String title, String content,String[] btnName,boolean canceledOnTouchOutside, final CallBackListener callBackListener){
        setParam( title,  content, btnName);
        this.callBackListener = callBackListener;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (isShowing()) {
            dismiss();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (callBackListener != null && callBackListener.isCanKeyBack()) {
                    return false;
                }
                return true;
            }
        });
        show();
        return this;
    }

    /**
     * Identical to the previous overload except that it also stores the link style. The style only
     * affects the views if onCreate has not run yet on this instance.
     */
    public Dialog showConfirm(String title, String content,String[] btnName,boolean canceledOnTouchOutside, LinkifyEnum linkifyEnum, final CallBackListener callBackListener){
        setParam( title,  content, btnName);
        this.linkify=linkifyEnum;
        this.callBackListener = callBackListener;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (isShowing()) {
            dismiss();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (callBackListener != null && callBackListener.isCanKeyBack()) {
                    return false;
                }
                return true;
            }
        });
        show();
        return this;
    }

}
