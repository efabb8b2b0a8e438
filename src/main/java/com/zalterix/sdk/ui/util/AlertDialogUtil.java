/*
 * A simple alert dialog with a title, a message, a confirm button and a cancel button, sized to
 * three quarters of the screen. A caller gets a new instance from getInstance and calls one of the
 * showAlert overloads. Each overload stores the texts and the callback, sets the touch and key
 * rules, and shows the dialog. onCreate then builds the views from the stored fields, and onClick
 * reports the user's choice to the callback before closing.
 */
package com.zalterix.sdk.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.pickerview.bean.LinkifyEnum;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

/**
 * Description：
 *
 * 自定义的 Dialog，样式跟 Android 提供的 AlertDialog 类似，但是其触发事件比较简单
 *
 * 本工具类对外暴露的是 AlertDialogUtil.getInstance(context).showAlert 方法，只需要传入对应的字段即可
 * 所需要的监听事件为一个类，该类只负责回调
 */
@Deprecated
public class AlertDialogUtil extends Dialog implements View.OnClickListener{
    //定义回调事件，用于dialog的点击事件
    private CallBackListener callBackListener;
    //title and title TextView
    private String title;
    private TextView titleTV;
    //message and message TextView
    private String content;
    private TextView contentTV;
    //button and button name and button TextView
    private String btnName;
    private Button confirmBtn;
    private Button cancelBtn;
    //content container
    private LinearLayout layout;
    private Context context;
    //link
    LinkifyEnum linkify;
    /**
     * The context is kept to read display metrics when the views are built.
     */
    public AlertDialogUtil(Context context) {
        super(context, R.style.sdk_ui_dialog_mystyle);
        this.context = context;
    }

    /**
     * Each call builds a new dialog, so no state is shared between alerts.
     */
    public static AlertDialogUtil getInstance(Context context) {
        return new AlertDialogUtil(context);
    }

    /**
     * Only stores the values. They reach the views in onCreate, which Dialog runs on the first
     * show, so they must be set before that.
     */
    public void setParam(String title, String content, String btnName) {
        this.title = title;
        this.content = content;
        this.btnName = btnName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_alert_dialog);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        //内容容器
        layout = findViewById(R.id.layout);
        // The cast needs the container's parent in the layout to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) layout.getLayoutParams();
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // In portrait a 1080 px wide screen gives 1080 * 3 / 4 = 810. Multiplying before dividing
        // keeps the integer result exact to the pixel. In any other orientation the width from the
        // layout stays as it is.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            p.width = screenWidth * 3/4;// 宽度
        } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the shorter side is the height, so a 1080 px high screen also gives
            // 810, which keeps the width close to the portrait one.
            p.width = screenHeight * 3/4;// 宽度
        }
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        layout.setLayoutParams(p);
        confirmBtn = findViewById(R.id.confirm_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        titleTV = findViewById(R.id.title_tv);
        contentTV = findViewById(R.id.content_tv);
        // linkify is only set by the last showAlert overload. Its value is used as the TextView
        // auto-link mask, and LinkMovementMethod makes the found links clickable.
        if (linkify != null){
            //设置文字可链接
            titleTV.setAutoLinkMask(linkify.value);
            contentTV.setAutoLinkMask(linkify.value);
            titleTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // TextUtils.isEmpty treats null and "" the same way, so a missing title hides its view
        // instead of showing an empty row.
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }
        //初始化提示内容
        if (TextUtils.isEmpty(content)) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
        //确认按钮
        if (TextUtils.isEmpty(btnName)) {
            // With no button name, the confirm button and its divider line are hidden. The cancel
            // button always stays visible.
            findViewById(R.id.linear_dialog_line).setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setText(btnName);
        }
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either button first runs its callback, onSuccess for confirm and onFailure for cancel,
        // and then dismisses the dialog. A null callback just closes it.
        if (id == R.id.confirm_btn) {
            if (callBackListener != null) {
                callBackListener.onSuccess();
            }
            this.dismiss();
        } else if (id == R.id.cancel_btn) {
            if (callBackListener != null) {
                callBackListener.onFailure();
            }
            this.dismiss();
        }
    }

    @Deprecated
    public Dialog showAlert(String title, String content, String btnName, final CallBackListener callBackListener) {
        setParam(title, content, btnName);
        this.callBackListener = callBackListener;
        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        // Returning true from onKey consumes the event. Since keyCode is not checked, this applies
        // to every key, not only Back.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // With no callback, or when isCanKeyBack() is false, keys are swallowed and the
                // dialog stays open. Only when it returns true does the key reach the default
                // handling.
                return callBackListener == null || !callBackListener.isCanKeyBack();
            }
        });
        show();
        return this;
    }

    public Dialog showAlert(String title, String content, String btnName, boolean isTouchCancelable, final CallBackListener callBackListener) {
        setParam(title, content, btnName);
        this.callBackListener = callBackListener;
        //设置点击屏幕Dialog是否消失
        setCanceledOnTouchOutside(isTouchCancelable);
        // A dialog that is already visible is dismissed before show() is called again.
        if (isShowing()) {
            dismiss();
        }
        //按键是否被拦截由回调决定
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return callBackListener == null || !callBackListener.isCanKeyBack();
            }
        });
        show();
        return this;
    }

    public Dialog showAlert(String title, String content, String btnName, boolean isTouchCancelable, LinkifyEnum linkify, final CallBackListener callBackListener) {
        setParam(title, content, btnName);
        // Stored before show() so that onCreate can read it when it builds the views.
        this.linkify = linkify;
        this.callBackListener = callBackListener;
        //设置点击屏幕Dialog是否消失
        setCanceledOnTouchOutside(isTouchCancelable);
        if (isShowing()) {
            dismiss();
        }
        //按键是否被拦截由回调决定
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return callBackListener == null || !callBackListener.isCanKeyBack();
            }
        });
        show();
	return this;
    }
}
