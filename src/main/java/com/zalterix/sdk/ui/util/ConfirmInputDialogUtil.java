/*
 * Builds a dialog that asks for a line of text, with a title, an optional body, a prefilled value,
 * a hint and one or two buttons. A showConfirm overload stores everything through setParam and
 * sets the key policy before show(). The platform's onCreate then sizes the card, fills the views
 * and, when a maximum length is given, attaches EditChangedListener. That inner watcher keeps an
 * "n/max" counter up to date and trims input past the limit. Confirm passes the field's current
 * text to onSuccess, and cancel calls onFailure.
 */
package com.zalterix.sdk.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

public class ConfirmInputDialogUtil extends Dialog implements View.OnClickListener{

    private TextView titleTV;
    private TextView contentTV;
    private Button cancelBtn;
    private Button confirmBtn;
    private EditText inputContentEt;
    private View confirm_center_line;
    private LinearLayout layoutContainer;

    private CallBackListener callBackListener;

    private String title;

    private String content;
    private String value;
    /**
     * Defaults to "" so the layout's own hint stays unless one is supplied.
     */
    private String inputHint="";
    private String[] btnName;
    /**
     * 0 means no counter and no trimming; only a positive value enables EditChangedListener.
     */
    int maxlength = 0;

    private Context context;

    private TextView tv_content_input_count;
    public ConfirmInputDialogUtil(Context context) {
        super(context, R.style.sdk_ui_dialog_mystyle);
        this.context=context;
    }

    public static ConfirmInputDialogUtil getInstance(Context context){
        return new ConfirmInputDialogUtil(context);
    }

    /**
     * This shorter form leaves inputHint and maxlength at their defaults or at whatever an earlier
     * call stored on this instance.
     */
    public void setParam(String title, String content,String value, String[] btnName){
        this.title=title;
        this.content=content;
        this.value= value;
        this.btnName=btnName;
    }

    /**
     * Stores everything that onCreate reads, so it has to run before the first show().
     */
    public void setParam(String title, String content, String value, String inputHint, String[] btnName, int maxlength){
        this.title=title;
        this.content=content;
        this.value= value;
        this.inputHint=inputHint;
        this.btnName=btnName;
        this.maxlength=maxlength;
    }

    /**
     * The card width is three quarters of the screen width in portrait (1080 px becomes 810) and
     * three quarters of the height in landscape, with the height wrapping the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_confirm_input_dialog);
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
        inputContentEt = (EditText) findViewById(R.id.content_input_et);
        tv_content_input_count = (TextView) findViewById(R.id.tv_content_input_count);

        confirm_center_line = findViewById(R.id.confirm_center_line);

        // With a limit, the field gets a 20dp top margin and a 96dp minimum height; at density
        // 2.75 these are 55 and 264 px. The counter is shown and the watcher attached. The watcher
        // is added before the prefilled value is set, so the counter reflects that value at once.
        if (maxlength>0) {
            LinearLayout.LayoutParams inputContentParams = (LinearLayout.LayoutParams) inputContentEt.getLayoutParams();
            inputContentParams.topMargin = DisplayUiMetricsUtils.dip2px(getContext(),20);
            inputContentEt.setMinHeight(DisplayUiMetricsUtils.dip2px(getContext(),96));
            tv_content_input_count.setVisibility(View.VISIBLE);
            inputContentEt.addTextChangedListener(new EditChangedListener(inputContentEt, tv_content_input_count, maxlength));
        } else {
            // INVISIBLE rather than GONE keeps the counter's space in the layout.
            tv_content_input_count.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(inputHint)) {
            inputContentEt.setHint(inputHint);
        }
        if (!TextUtils.isEmpty(value)) {
            inputContentEt.setText(value); // 规定赋值顺序 先赋值 再设置 setSelection 否则失效
            inputContentEt.setSelection(value.length());
        }
        // The title is set with no empty check, unlike the body, so its view always stays in the
        // layout.
        titleTV.setText(title);

        if(!TextUtils.isEmpty(content)){
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }else{
            contentTV.setVisibility(View.GONE);
        }

        // Expects a non-null array. One name shows only the cancel button and hides confirm and
        // the divider. Two names fill cancel and then confirm, and other lengths keep the layout's
        // buttons.
        if(btnName.length>0){
            if(btnName.length==1){
                cancelBtn.setText(btnName[0]);
                confirmBtn.setVisibility(View.GONE);
                confirm_center_line .setVisibility(View.GONE);
                confirm_center_line .setVisibility(View.GONE);
            }else if(btnName.length==2){
                cancelBtn.setText(btnName[0]);
                confirmBtn.setText(btnName[1]);
                confirm_center_line .setVisibility(View.VISIBLE);
            }
        }
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Confirm passes the field's text as it is at the moment of the click, which may be "" but is
     * never null. Cancel passes nothing, and the dialog closes after either callback.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            if (callBackListener != null) callBackListener.onSuccess(inputContentEt.getText().toString());
            dismiss();
        } else if (id == R.id.cancel_btn) {
            if (callBackListener != null) callBackListener.onFailure();
            dismiss();
        }
    }

    /**
     * Every key other than back passes through. Back is consumed, blocking the default cancel,
     * unless the callback allows it through isCanKeyBack. This check runs on both the press and
     * the release.
     */
    @Deprecated
    public Dialog showConfirm(String title, String content,String value,String[] btnName, final CallBackListener callBackListener){
        setParam( title,  content, value,btnName);
        this.callBackListener = callBackListener;
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || (callBackListener != null && callBackListener.isCanKeyBack())) {
                    return false;
                }
                return true;
            }
        });
        setCanceledOnTouchOutside(false);
        show();
        return this;
    }

    /**
     * Only the release of back is judged. Consuming it stops the dialog's default handling, which
     * cancels on that release, while the press still passes through so that handling can track it.
     */
    @Deprecated
    public Dialog showConfirm(String title, String content,String value,String[] btnName,boolean canceledOnTouchOutside, final CallBackListener callBackListener){
        setParam( title,  content, value, btnName);
        this.callBackListener = callBackListener;
        if (isShowing()) {
            dismiss();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (callBackListener != null && callBackListener.isCanKeyBack()) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
        return this;
    }

    /**
     * The only overload that takes a hint and a maximum length. It dismisses an open instance
     * first and uses the same back-release rule as the overload above.
     */
    public Dialog showConfirm(String title, String content,String value,String inputHint,String[] btnName,boolean canceledOnTouchOutside, int maxLength, final CallBackListener callBackListener){
        setParam( title,  content, value,inputHint, btnName, maxLength);
        this.callBackListener = callBackListener;
        if (isShowing()) {
            dismiss();
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (callBackListener != null && callBackListener.isCanKeyBack()) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
        return this;
    }

    /**
     * A TextWatcher tied to one EditText and one counter view. It redraws the counter on each
     * change and shortens the text when it grows past charMaxNum.
     */
    class EditChangedListener implements TextWatcher {
        /**
         * 可输入字数
         */
        private int charMaxNum = 10;
        EditText mEditTextMsg;
        TextView mTvAvailableCharNum;
        private CharSequence temp;
        /**
         * The count before the slash is drawn in the darker c_ui_999 colour, and the slash and
         * limit in c_ui_ccc. Both colours are read from the enclosing dialog's context.
         */
        ForegroundColorSpan bSpan =
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ui_999));
        ForegroundColorSpan cSpan =
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ui_ccc));

        /**
         * The limit given here replaces the default of 10, and the counter starts at "0/" plus the
         * limit until the first change.
         */
        public EditChangedListener(EditText editTextMsg, TextView textView, int maxLength) {
            mEditTextMsg = editTextMsg;
            mTvAvailableCharNum = textView;
            charMaxNum = maxLength;
            mTvAvailableCharNum.setText("0/" + maxLength);
        }

        /**
         * Keeps the sequence it is given so that afterTextChanged can check its length.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        /**
         * With 5 characters and a limit of 50, the text "5/50" has its slash at index 1. Index 0
         * to 1 takes bSpan, and index 1 to 4 takes cSpan.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String leftCharNum = s.length() + "/" + charMaxNum;
            SpannableStringBuilder sb = new SpannableStringBuilder(leftCharNum);
            int index = leftCharNum.indexOf("/");
            sb.setSpan(bSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置需要重点字体
            sb.setSpan(cSpan, index, leftCharNum.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置需要重点字体
            mTvAvailableCharNum.setText(sb);
        }

        /**
         * Once temp is longer than charMaxNum, this removes the span from one before the selection
         * start up to the selection end. With the cursor at 11 it deletes 10..11, then resets the
         * text and moves the cursor to the end. The setText call fires the watcher again, and on
         * that pass the length is no longer over the limit.
         */
        @Override
        public void afterTextChanged(Editable s) {
            int editStart = mEditTextMsg.getSelectionStart();
            int editEnd = mEditTextMsg.getSelectionEnd();
            if (temp.length() > charMaxNum) {
                s.delete(editStart - 1, editEnd);
                mEditTextMsg.setText(s);
                mEditTextMsg.setSelection(s.length());
            }
        }
    }
}
