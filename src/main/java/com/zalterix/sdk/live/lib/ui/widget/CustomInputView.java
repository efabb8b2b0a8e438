/*
 * Composite form field with a label, an editable value and an alert line, inflated from one layout
 * and driven through setters. Any edit to the value hides a visible alert, so an error shown
 * through setInputAlert disappears as soon as the text changes.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.R;

/**
 * @des 自定义输入框view
 */
public class CustomInputView extends RelativeLayout {

    private EditText edtValue;

    private TextView tvKey, tvAlert;

    public CustomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomInputView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root the attachToRoot flag has no effect and the inflated root's layout
        // params are not resolved against a parent; addView then adds it as this layout's child.
        addView(LayoutInflater.from(context).inflate(R.layout.view_custom_input_live_lib_yxtsdk, null, true));
        tvKey = findViewById(R.id.tv_input_key);
        edtValue = findViewById(R.id.edt_input_value);
        tvAlert = findViewById(R.id.tv_live_input_alert);
        initListener();
    }

    private void initListener() {
        edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText also triggers this watcher, so setInputValue hides a showing alert just
                // as typing does.
                if (tvAlert.getVisibility() == VISIBLE) {
                    tvAlert.setVisibility(GONE);
                }
            }
        });
    }

    public void setInputKey(CharSequence key) {
        tvKey.setText(key);
    }

    public void setInputAlert(CharSequence alert) {
        // An empty alert hides the line instead of leaving blank space; a non-empty one is shown
        // with its text.
        if (TextUtils.isEmpty(alert.toString())){
            tvAlert.setVisibility(GONE);
        }else{
            tvAlert.setVisibility(VISIBLE);
            tvAlert.setText(alert);
        }
    }

    public void setInputValue(CharSequence value){
        edtValue.setText(value);
    }

    public String getInputValue(){
        return edtValue.getText().toString();
    }

    public void setInputType(int type) {
        edtValue.setInputType(type);
    }

    public void setMaxTextCount(int maxCount) {
        // setFilters replaces any filters already on the field; with maxCount 20, typed or pasted
        // text is cut to 20 characters.
        edtValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    /**
     * 设置是否可编辑,true为可编辑,false为不可编辑,默认为可编辑
     */
    public void setInputValueEnable(boolean isValueEditable) {
        edtValue.setEnabled(isValueEditable);
    }

}
