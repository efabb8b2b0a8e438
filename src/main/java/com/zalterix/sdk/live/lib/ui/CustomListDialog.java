/*
 * Shows a dialog with an optional title, a list of strings and up to three buttons. The nested
 * Builder writes the title, list, button texts and listeners straight into the dialog's fields.
 * onCreate runs when the dialog is first shown and reads those fields to fill the layout. The
 * overridden show then makes visible only the buttons that have text, with dividers between them.
 * Values must be set before the first show, because later field changes do not reach views already
 * filled in. Every button runs its listener, if any, and then cancels the dialog.
 */
package com.zalterix.sdk.live.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.R;

import java.util.List;

/**
 * 列表Dialog
 */
public class CustomListDialog extends Dialog
{

    private Button btnLeft;
    private String btnLeftText;
    private Button btnMiddle;
    private String btnMiddleText;
    private Button btnRight;
    private String btnRightText;
    private ImageView imgSplit1;
    private ImageView imgSplit2;
    private View.OnClickListener leftButtonDialogListener;
    private List<String> list;
    private View.OnClickListener middleButtonDialogListener;
    private View.OnClickListener rightButtonDialogListener;
    private String title;
    private final int DIALOG_BUTTON_TYPE_ONE = 1;
    private final int DIALOG_BUTTON_TYPE_TWO = 2;
    private final int DIALOG_BUTTON_TYPE_THREE = 3;
    private int contentGravity = Gravity.CENTER;

    // 这个用来控制点击空白处是否能关闭Dialog
    private boolean canCanceledOnTouchOutside = false;

    /**
     * Kept for resource lookups in the Builder and for building the list adapter.
     */
    private Context context;

    public CustomListDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * super.show() must come first: on the first show it runs onCreate, which looks up the
     * buttons, and before that they are null. Then all buttons and dividers are hidden, and each
     * button with non-empty text is shown again. The first divider appears only when left and
     * middle both show, and the second when right shows along with left or middle. Example: text
     * for left and right only gives left, second divider, right, with the first divider hidden.
     */
    @Override
    public void show()
    {
        super.show();
        btnLeft.setVisibility(View.GONE);
        imgSplit1.setVisibility(View.GONE);
        btnMiddle.setVisibility(View.GONE);
        imgSplit2.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(btnLeftText)) {
            btnLeft.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(btnMiddleText)) {
            if (!TextUtils.isEmpty(btnLeftText)) {
                imgSplit1.setVisibility(View.VISIBLE);
                btnMiddle.setVisibility(View.VISIBLE);
            } else {
                btnMiddle.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(btnRightText)) {
            if (TextUtils.isEmpty(btnLeftText) && TextUtils.isEmpty(btnMiddleText)) {
                btnRight.setVisibility(View.VISIBLE);
            } else {
                imgSplit2.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // An empty BitmapDrawable draws nothing, so it replaces the default window background and
        // only the layout's own background shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setCanceledOnTouchOutside(canCanceledOnTouchOutside);
        setContentView(R.layout.custom_dialog_layout_live_lib_yxtsdk);

        TextView msgTextView = (TextView) findViewById(R.id.alert_popupwindow_title);

        msgTextView.setText(title);

        // A null or empty title hides the title view.
        if(TextUtils.isEmpty(title)){
            msgTextView.setVisibility(View.GONE);
        }else{
            msgTextView.setVisibility(View.VISIBLE);
        }

        //设置 列表
        ListView listView = (ListView) findViewById(R.id.view_list_view);
        // With a null or empty list no adapter is set and the list view stays empty.
        if(list != null && !list.isEmpty()){
            ListDialogAdapter adapter = new ListDialogAdapter(context, list);
            listView.setAdapter(adapter);
        }

        btnLeft = (Button) findViewById(R.id.alert_popupwindow_btn_left);
        // Button texts are copied into the views only here, once; show() later re-reads the text
        // fields only to decide visibility.
        btnLeft.setText(btnLeftText);
        btnMiddle = (Button) findViewById(R.id.alert_popupwindow_btn_middle);
        btnMiddle.setText(btnMiddleText);
        btnRight = (Button) findViewById(R.id.alert_popupwindow_btn_right);
        btnRight.setText(btnRightText);
        imgSplit1 = (ImageView) findViewById(R.id.alert_popupwindow_btn_split);
        imgSplit2 = (ImageView) findViewById(R.id.alert_popupwindow_btn_split_middle);

        // cancel() runs after the listener, so an OnCancelListener set through the Builder also
        // fires on every button click, followed by dismissal.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftButtonDialogListener != null) {
                    leftButtonDialogListener.onClick(v);
                }
                CustomListDialog.this.cancel();
            }
        });

        btnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (middleButtonDialogListener != null) {
                    middleButtonDialogListener.onClick(v);
                }
                CustomListDialog.this.cancel();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  if (rightButtonDialogListener != null) {
                                                      rightButtonDialogListener.onClick(v);
                                                  }
                                                  CustomListDialog.this.cancel();
                                              }
                                          }
        );
    }

    /**
     * Each setter writes into the single dialog created in the constructor and returns this;
     * show() and createDialog() both hand back that same instance.
     */
    public static class Builder {
        private final CustomListDialog customDialog;

        public Builder(Context context) {
            customDialog = new CustomListDialog(context);
        }

        public Context getContext() {
            return customDialog.context;
        }

        public Builder setTitle(int title) {
            // getText resolves a string resource id through the dialog's context.
            customDialog.title = customDialog.context.getText(title).toString();
            return this;
        }

        /**
         * A null title throws NullPointerException from toString().
         */
        public Builder setTitle(CharSequence title) {
            customDialog.title = title.toString();
            return this;
        }

        public Builder setList(List<String> list){
            customDialog.list = list;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         View.OnClickListener listener) {
            // Positive maps to the middle button, negative to the left and neutral to the right.
            customDialog.btnMiddleText = customDialog.context
                    .getText(positiveButtonText).toString();
            customDialog.middleButtonDialogListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText,
                                         View.OnClickListener listener) {
            customDialog.btnMiddleText = positiveButtonText.toString();
            customDialog.middleButtonDialogListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         View.OnClickListener listener) {
            customDialog.btnLeftText = customDialog.context
                    .getText(negativeButtonText).toString();
            customDialog.leftButtonDialogListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText,
                                         View.OnClickListener listener) {
            customDialog.btnLeftText = negativeButtonText.toString();
            customDialog.leftButtonDialogListener = listener;
            return this;
        }

        public Builder setNeutralButton(int neutralButtonText,
                                        View.OnClickListener listener) {
            customDialog.btnRightText = customDialog.context
                    .getText(neutralButtonText).toString();
            customDialog.rightButtonDialogListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence neutralButtonText,
                                        View.OnClickListener listener) {
            customDialog.btnRightText = neutralButtonText.toString();
            customDialog.rightButtonDialogListener = listener;
            return this;
        }

        /**
         * Controls only cancelling by a touch outside the dialog. It stores the flag for onCreate
         * and also applies it at once, so it takes effect whether or not the dialog has been
         * created.
         */
        public Builder setCancelable(boolean canCanceledOnTouchOutside) {
            customDialog.canCanceledOnTouchOutside = canCanceledOnTouchOutside;
            customDialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside);
            return this;
        }

        public Builder setOnCancelListener(
                DialogInterface.OnCancelListener onCancelListener) {
            customDialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener onDismissListener) {
            customDialog.setOnDismissListener(onDismissListener);
            return this;
        }

        /**
         * 显示对话框
         */
        public CustomListDialog show() {
            // The first call runs onCreate, so every setter must come before it.
            customDialog.show();
            return this.customDialog;
        }

        /**
         * 创建对话框
         */
        public CustomListDialog createDialog() {
            // Returns the dialog without showing it; the caller's later show() still triggers
            // onCreate.
            return this.customDialog;
        }

        public Builder setContentGravity(int contentGravity) {
            if (this.customDialog != null) {
                this.customDialog.contentGravity = contentGravity;
            }
            return this;
        }
    }

}
