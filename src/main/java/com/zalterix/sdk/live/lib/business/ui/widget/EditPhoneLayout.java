/*
 * An overlay for binding a mobile number through an SMS captcha. The send button checks the number
 * with StringUtil.isMobile, starts a PhoneCountDownTimer that greys out and blocks the button, and
 * requests a captcha; if that request fails, the timer is ended early. In the test environment,
 * the captcha in the response is filled in automatically. Submit runs checkValid on both fields
 * and then posts the mobile and the captcha through updateUserInfo; success hands the phone to the
 * listener, and failure shows the code error. hide() cancels the timer, resets the send button,
 * clears both fields and drops the listener.
 */
package com.zalterix.sdk.live.lib.business.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.LiveLibHttpConfig;
import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi;
import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneLayout extends FrameLayout {

    /**
     * Number of seconds shown in the countdown label; the timer itself runs two seconds longer.
     */
    private static final int TIME_COUNTDOWN = 60;
    /**
     * A new timer is created on each successful send; the previous one is cancelled first.
     */
    private CountDownTimer countDownTimer;

    private Context context;
    private ViewGroup rootLayout;
    private ViewGroup contentLayout;

    private EditText phoneInputView;
    private TextView phoneErrorView;
    private ImageView clearView;

    private EditText codeInputView;
    private TextView codeErrorView;
    private TextView sendCodeView;

    private TextView phoneSubmitView;

    private OnSubmitClickListener submitClickListener;

    public EditPhoneLayout(Context context) {
        this(context,null);
    }

    public EditPhoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditPhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_phone_layout_live_lib_yxtsdk,null);
        addView(view);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        rootLayout = view.findViewById(R.id.root_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        phoneInputView = view.findViewById(R.id.edit_phone_view);
        phoneErrorView = view.findViewById(R.id.phone_error_tip);
        clearView = view.findViewById(R.id.clear_phone_view);
        codeInputView = view.findViewById(R.id.edit_code_view);
        codeErrorView = view.findViewById(R.id.code_error_tip);
        sendCodeView = view.findViewById(R.id.send_view);
        phoneSubmitView = view.findViewById(R.id.phone_submit_view);
    }

    private void initListener() {
        rootLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    hide();
                    return true;
                }
                return false;
            }
        });
        contentLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        phoneInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    clearView.setVisibility(GONE);
                } else {
                    clearView.setVisibility(VISIBLE);
                }
                // Any edit to the number removes a previously shown phone error.
                if(phoneErrorView.isShown()){
                    phoneErrorView.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                phoneInputView.setText("");
            }
        });

        sendCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInputView.getText().toString();
                if(!StringUtil.isMobile(phone)){
                    phoneErrorView.setVisibility(VISIBLE);
                } else {
                    // Cancelling the old timer first stops two timers from updating the send
                    // button at once.
                    cancelTimer();
                    if(codeErrorView.isShown()){
                        codeErrorView.setVisibility(GONE);
                    }
                    // The timer's constructor greys out the send view and makes it unclickable
                    // before counting starts.
                    countDownTimer = new PhoneCountDownTimer(TIME_COUNTDOWN);
                    countDownTimer.start();
                    fetchCaptcha(phone);
                }
            }
        });

        codeInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the code field, including clearing it, sets the submit view to
                // selected.
                phoneSubmitView.setSelected(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneSubmitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInputView.getText().toString();
                String code = codeInputView.getText().toString();
                // Validation happens inside postPhoneInfo, so this handler sends whatever the
                // fields hold.
                postPhoneInfo(phone,code);
            }
        });
    }

    public void show(String phoneStr, OnSubmitClickListener listener){
        submitClickListener = listener;
        updateView(phoneStr);
    }

    public void hide(){
        setVisibility(GONE);
        ViewHelper.hideKeyboard(EditPhoneLayout.this);
        // Cancelling stops the ticks, and resetSendCodeView restores the button, because cancel()
        // does not call onFinish.
        cancelTimer();
        resetSendCodeView();
        submitClickListener = null;
        // Clearing the number fires its watcher, which hides the clear icon and the phone error.
        phoneInputView.setText("");
        codeInputView.setText("");
    }

    private void updateView(String phoneStr) {
        setVisibility(VISIBLE);
        if(CommonUtil.isValid(phoneStr)){
            phoneInputView.setText(phoneStr);
            phoneInputView.setSelection(phoneStr.length());
        }
        ViewHelper.showSoftInput(phoneInputView);
    }

    private void fetchCaptcha(String phoneStr){
        LibHttpAPi.getInstance().fetchPhoneCaptcha(phoneStr, new AsyncCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if(countDownTimer != null){
                    // CountDownTimer.cancel() does not invoke onFinish, so it is called directly
                    // to re-enable the send button at once after a failed request.
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            }

            @Override
            public void onSuccess(String response) {
                // Outside the test environment the response body is ignored, and the user must
                // type the SMS code.
                if(LiveLibHttpConfig.getInstance().isTestEnvironment()){
                    updateCodeViewInTestEnv(response);
                }
            }
        });
    }

    private void postPhoneInfo(String phoneStr, String codeStr) {
        if(checkValid( phoneStr, codeStr)){
            Map<String,Object> map = new HashMap<>();
            map.put("mobile", phoneStr);
            map.put("captcha", codeStr);
            LibHttpAPi.getInstance().updateUserInfo(map, new AsyncCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    // Every failure, whether the server rejects the code or the request fails, is
                    // shown as the code error.
                    codeErrorView.setVisibility(VISIBLE);
                }

                @Override
                public void onSuccess(String response) {
                    if(submitClickListener != null){
                        // The listener gets the phone number, not the captcha.
                        submitClickListener.onSubmitClick(phoneStr);
                    }
                }
            });
        }
    }

    private boolean checkValid(String phoneStr, String codeStr) {
        boolean isValid = false;
        // The phone is checked first, and the code is checked only if the phone passes. For
        // example, "123" with an empty code shows only the phone error.
        if(!CommonUtil.isValid(phoneStr) || !StringUtil.isMobile(phoneStr)){
            isValid = false;
            phoneErrorView.setVisibility(VISIBLE);
        } else {
            if(!CommonUtil.isValid(codeStr)){
                isValid = false;
                codeErrorView.setVisibility(VISIBLE);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    private void updateCodeViewInTestEnv(String response){
        if(CommonUtil.isValid(response)){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws JSONException when the key is absent; that is caught below and
                // only logged, leaving the code field unchanged.
                String validCode = jsonObject.getString("captcha");
                if(CommonUtil.isValid(validCode)){
                    codeInputView.setText(validCode);
                    codeInputView.setSelection(validCode.length());
                }
            } catch (JSONException e) {
                Log.e("test", "EditPhoneFragment: parse captcha error");
            }
        }
    }

    private void resetSendCodeView(){
        // Restores the label, the primary colour and clickability that the PhoneCountDownTimer
        // constructor changed.
        sendCodeView.setText(R.string.live_base_sendVerificationCode);
        sendCodeView.setTextColor(getResources().getColor(R.color.color_text_primary_live));
        sendCodeView.setClickable(true);
    }

    private void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    private class PhoneCountDownTimer extends CountDownTimer {

        private int timeCount;

        private PhoneCountDownTimer(int timeCount) {
            // Example: a count of 60 gives a 62,000 ms timer ticking once per second.
            super((timeCount + 2) * 1000, 1000);
            this.timeCount = timeCount;
            sendCodeView.setTextColor(getResources().getColor(R.color.color_999999));
            sendCodeView.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows the current timeCount, which then drops by one per tick.
            String strCountdown = String.format(getResources().getString(R.string.sending_code_tip_live_lib_yxtsdk), timeCount);
            sendCodeView.setText(strCountdown);
            timeCount--;
        }

        @Override
        public void onFinish() {
            // Runs both when the timer expires and when fetchCaptcha's failure handler calls it
            // directly.
            resetSendCodeView();
        }
    }
}
