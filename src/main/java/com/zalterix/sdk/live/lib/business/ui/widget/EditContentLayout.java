/*
 * A full-screen overlay for entering a short text with a live remaining-character counter and a
 * submit button. show() stores the hint, the length limit and the listener, fills the field
 * through updateView and raises the soft keyboard. While the user types, the text watcher
 * recomputes leftCount from maxCount and toggles the submit button. Submitting passes the text to
 * the listener when CommonUtil.isValid accepts it and otherwise toasts the hint. hide() collapses
 * the view, hides the keyboard, clears the text and drops the listener. maxCount and leftCount are
 * shared between show and the watcher, so show should run before the user types.
 */
package com.zalterix.sdk.live.lib.business.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener;
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.ui.layout.ShapeUtils;
import com.zalterix.sdk.utils.SizeUtils;

import skin.support.content.res.SkinCompatResources;

public class EditContentLayout extends FrameLayout {

    private Context context;
    private ViewGroup rootLayout;
    private ViewGroup editLayout;
    private EditText editText;
    private TextView countView;
    private TextView submitView;

    private String hintStr;
    private int maxCount;
    /**
     * Characters still allowed, written by updateView and by the text watcher, and shown in
     * countView.
     */
    private int leftCount;

    private OnSubmitClickListener submitClickListener;

    public EditContentLayout(Context context) {
        this(context,null);
    }

    public EditContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // With a null parent, the root's layout_ attributes from XML are not applied, and addView
        // gives it FrameLayout's default params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_dialog_layout_live_lib_yxtsdk,null);
        addView(view);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        rootLayout = view.findViewById(R.id.root_dialog);
        editLayout = view.findViewById(R.id.edit_layout);
        editText = view.findViewById(R.id.edit_view);
        countView = view.findViewById(R.id.count_view);
        submitView = view.findViewById(R.id.submit_view);
        // The field starts empty, so submit starts disabled until the watcher sees some text.
        disableSubmitBtn();
    }

    private void initListener() {
        // Consuming every touch inside the edit panel stops it from reaching the root's dismiss
        // handler.
        editLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        rootLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial down event dismisses; returning true claims the gesture so no
                // later events of it are delivered here.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    hide();
                    return true;
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    disableSubmitBtn();
                } else {
                    enableSubmitBtn();
                }
                // Example: with maxCount 50 and the text "hello", leftCount is 45.
                leftCount = (maxCount - s.length());
                countView.setText(String.valueOf(leftCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Submit is enabled for any non-empty text, but text that isValid rejects shows
                // the hint as a toast instead of reaching the listener.
                if(!CommonUtil.isValid(content)){
                    LiveToastUtil.showToast(getContext(), hintStr,Toast.LENGTH_SHORT);
                } else {
                    if(submitClickListener != null){
                        submitClickListener.onSubmitClick(content);
                    }
                }
            }
        });
    }

    private void disableSubmitBtn(){
        submitView.setEnabled(false);
        // Both colour arguments use the disabled skin colour, so the shape is drawn in one colour;
        // the enable variant below differs only in the colour key.
        submitView.setBackgroundDrawable(ShapeUtils.getDrawableList(SizeUtils.dp2px(1),SizeUtils.dp2px(4),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR)));
    }

    private void enableSubmitBtn(){
        submitView.setEnabled(true);
        submitView.setBackgroundDrawable(ShapeUtils.getDrawableList(
                SizeUtils.dp2px(1),SizeUtils.dp2px(4),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR)));
    }

    /**
     * leftTextCount is the total length limit, not the count left; it becomes maxCount for the
     * watcher.
     */
    public void show(String defaultContent, String hintText, int leftTextCount, OnSubmitClickListener listener){
        hintStr = hintText;
        maxCount = leftTextCount;
        submitClickListener = listener;
        updateView(defaultContent, hintText, leftTextCount);
        ViewHelper.showSoftInput(editText);
    }

    private void updateView(String defaultContent, String hintText, int leftTextCount) {
        setVisibility(VISIBLE);
        String content = defaultContent;
        editText.setHint(hintText);
        InputFilter[] inputFilters = new InputFilter[1];
        // The LengthFilter caps typed input at the limit, replacing any filters already on the
        // field.
        inputFilters[0] = new InputFilter.LengthFilter(leftTextCount);
        editText.setFilters(inputFilters);
        if(!TextUtils.isEmpty(content)){
            // Example: a limit of 10 with a 14-character default keeps the first 10 and sets
            // leftCount to 0; a 4-character default sets it to 6.
            if(content.length() > leftTextCount){
                content = content.substring(0, leftTextCount);
                this.leftCount = 0;
            } else {
                this.leftCount = leftTextCount - content.length();
            }
        } else {
            this.leftCount = leftTextCount;
            // A null or empty default becomes "" so the setText and setSelection calls below still
            // work.
            content = "";
        }

        editText.setText(content);
        // Places the cursor after the prefilled text.
        editText.setSelection(content.length());
        countView.setText(String.valueOf(this.leftCount));
    }

    public void hide(){
        setVisibility(GONE);
        ViewHelper.hideKeyboard(EditContentLayout.this);
        // Clearing the text fires the watcher, which disables submit and resets the counter to
        // maxCount.
        editText.setText("");
        // Dropping the listener keeps clicks made after hiding from reaching the previous caller.
        submitClickListener = null;
    }
}
