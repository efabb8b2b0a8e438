/*
 * Builds a one-button confirmation dialog with an optional image at the top, a text body and a
 * single button. Callers pick one showConfirm overload, which stores the values in fields through
 * setParam, attaches the listener and key handling, then calls show(). The platform then runs
 * onCreate, which sizes the card to the screen and fills the views from those fields. The button
 * reports onSuccess to the shared CallBackListener and closes the dialog. The back and other keys
 * are handled by a key listener that asks the same listener through isCanKeyBack.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.pickerview.bean.LinkifyEnum;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

public class ConfirmDialogPicUtil extends Dialog implements View.OnClickListener{

    private TextView contentTV;
    private Button confirmBtn;
    private LinearLayout layoutContainer;
    private CallBackListener callBackListener;

    /**
     * Drawable resource id for the top image, passed to setImageResource only when ispic is true.
     */
    private int title;

    private String content;

    private String btnName;

    /**
     * Defaults to true, so the image is shown unless setParam says otherwise.
     */
    private boolean ispic=true;

    private ImageView titleIV;

    private Context context;
    /**
     * Null means no auto-linking; only the overload that takes a LinkifyEnum sets it, and the
     * value stays on the instance for later calls.
     */
    LinkifyEnum linkify;

    public ConfirmDialogPicUtil(Context context) {
        super(context, R.style.sdk_ui_dialog_mystyle);
        this.context=context;
    }

    /**
     * Returns a new dialog on every call; nothing is cached or shared between callers.
     */
    public static ConfirmDialogPicUtil getInstance(Context context){
        return new ConfirmDialogPicUtil(context);
    }

    /**
     * Only stores values. The views read them in onCreate, which the platform runs on the first
     * show(), so this has to happen before that.
     */
    public void setParam(int title, String content,String btnName,boolean ispic){
        this.title=title;
        this.content=content;
        this.btnName=btnName;
        this.ispic=ispic;
    }

    /**
     * Sizes the card before wiring the views. In portrait it is three quarters of the screen
     * width, so 1080 px wide gives 810. In landscape it is three quarters of the height, so a 1080
     * px tall screen also gives 810, and the card keeps about the same size on rotation. Any other
     * orientation keeps the width from the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_confirm_pic_dialog);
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
        // The height follows the content, so an empty body and a missing image make the card
        // shorter.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutContainer.setLayoutParams(params);

        confirmBtn = (Button) findViewById(R.id.confirm_btn);
        titleIV = (ImageView) findViewById(R.id.title_iv);
        contentTV = (TextView) findViewById(R.id.content_tv);
        // With ispic false the view is GONE rather than empty, so it takes no space and title is
        // ignored.
        if(ispic){
            titleIV.setImageResource(title);
        }else{
            titleIV.setVisibility(View.GONE);
        }

        // The mask turns matching text into links, and LinkMovementMethod is what makes those
        // links react to taps.
        if (linkify != null) {
            contentTV.setAutoLinkMask(linkify.value);
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Null and "" both hide the body view instead of showing an empty line.
        if(TextUtils.isEmpty(content)){
            contentTV.setVisibility(View.GONE);
        }else{
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
        confirmBtn.setText(btnName);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            if (callBackListener != null) callBackListener.onSuccess();
            dismiss();
        }
    }


    /**
     * Keeps taps outside from closing the dialog and does not dismiss an already showing instance
     * before show().
     */
    @Deprecated
    public Dialog showConfirm(int title, String content,String btnName,boolean ispic, final CallBackListener callBackListener){
        setParam( title,  content, btnName,ispic);
        this.callBackListener = callBackListener;

        setCanceledOnTouchOutside(false);
        // This runs for every key, not only back. Returning true consumes the event, so the
        // dialog's default back handling never cancels it. Only a listener whose isCanKeyBack is
        // true lets keys through by returning false.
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
     *
     * @param title 标题图片
     * @param content 内容
     * @param btnName 按钮名称
     * @param ispic 标题图片是否显示
     * @param canceledOnTouchOutside 是否点击外侧取消
     * @param callBackListener 回调
     */
    public Dialog showConfirm(int title, String content,String btnName,boolean ispic,boolean canceledOnTouchOutside, final CallBackListener callBackListener){
        // Same flow as the older overload, but outside touches are configurable, and an instance
        // that is already showing is dismissed first so show() starts from a closed state. The
        // linkify value from any earlier call on this instance is kept.
        setParam( title,  content, btnName,ispic);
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
     *
     * @param title  标题图片
     * @param content 内容
     * @param btnName 按钮名称
     * @param ispic 标题图片是否显示
     * @param canceledOnTouchOutside  是否点击外侧取消
     * @param linkifyEnum 超链接样式
     * @param callBackListener 回调
     */
    public Dialog showConfirm(int title, String content,String btnName,boolean ispic, boolean canceledOnTouchOutside, LinkifyEnum linkifyEnum, final CallBackListener callBackListener){
        // Also sets the link style before show(). It only takes effect if onCreate has not yet run
        // on this instance, since that is where the mask is applied.
        setParam( title,  content, btnName,ispic);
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
