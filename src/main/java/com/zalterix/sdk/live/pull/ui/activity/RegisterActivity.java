/*
 * Runs a phone-number screen in one of two modes chosen by the launching intent: signing in (by
 * SMS captcha or WeChat) or binding a phone number to the user already signed in. onCreate reads
 * the intent extras and the saved phone, looks up the views, sets up the layout for the mode and
 * wires the clicks. In sign-in mode, onResume also tries a stored automatic login. Requesting a
 * captcha starts a resend countdown and enables the code field once the send succeeds. Submitting
 * then either signs in, building a LiveUser kept in LiveInfoManager, or posts a bind request whose
 * result goes back to the caller.
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.business.bean.PhoneUser;
import com.zalterix.sdk.live.lib.business.bean.WXLoginInfo;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.netmonitor.LiveNetworkManager;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.DeviceUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.jsonBean.ApiErrorMessage;
import com.zalterix.sdk.live.pull.bean.jsonBean.BindResponse;
import com.zalterix.sdk.live.pull.bean.jsonBean.TestEnvironmentCaptcha;
import com.zalterix.sdk.live.pull.http.HttpAPI;
import com.zalterix.sdk.live.pull.manager.ActivityRouter;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.VerifyPolicy;
import com.zalterix.sdk.live.pull.manager.WXLoginManager;
import com.zalterix.sdk.live.pull.presenter.AutoLoginManager;
import com.zalterix.sdk.live.pull.presenter.AutoLoginManager.LoginCallback;
import com.zalterix.sdk.networkstate.util.CommitteeNetworkStatus;
import com.zalterix.sdk.utils.StringUtil;

public class RegisterActivity extends LivePullPermissionBaseActivity {


    /**
     * Values of the KEY_MODE extra. Any value other than REGISTER_MODE, such as BIND_MODE, puts
     * the screen in binding mode.
     */
    public static final int REGISTER_MODE = 0;
    public static final int BIND_MODE = 1;
    public static final String KEY_MODE = "KEY_MODE";

    /**
     * True for sign-in and false for binding. It is set from the intent in onCreate and decides
     * the branch in onResume, in view setup and on submit.
     */
    private boolean registerMode = true;
    private ViewGroup phoneLayout;
    private EditText phoneInput;
    private TextView resendText;
    private ViewGroup codeResultLayout;
    private ImageView codeResultIcon;
    private TextView codeResultText;
    private ViewGroup codeLayout;
    private EditText codeInput;
    private ViewGroup codeVerifyLayout;
    private ImageView codeVerifyIcon;
    private TextView codeVerifyText;
    private Button loginButton;
    private ViewGroup loginOtherLayout;
    private ImageView wechatIcon;
    private TextView versionText;
    private LinearLayout bindBackLayout;
    /**
     * Countdown that locks the resend control. A new one is assigned on each captcha request, and
     * it is cancelled after a failed send and in onDestroy.
     */
    private CountDownTimer resendTimer;
    private View loginAutoLayout;
    /**
     * Its selected state is the remember-login flag: when selected, a successful sign-in is saved
     * to AutoLoginManager.
     */
    private ImageView loginAutoIcon;

    /**
     * Last phone number whose login the server accepted, read from preference KEY_PHONE; in
     * sign-in mode it prefills the field.
     */
    private String savedPhone;
    /**
     * Together with cleanUserInfo, decides in navigateAfterLogin whether to verify a room or open
     * the login screen.
     */
    private boolean fromLink = false;
    /**
     * Passed on to the login screen by goToLogin.
     */
    private boolean cleanUserInfo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_live_pull_yxtsdk);
        // Reads savedPhone and the mode flags, which initViewState and showPermissionDeniedDialog
        // depend on, so it must run before them.
        requestPhoneStatePermission();
        // Binds every view field; the calls after it use these fields, so it must stay before
        // them.
        requestStoragePermissions();
        initViewState();
        // Shows the app version label in sign-in mode and hides it in binding mode.
        showPermissionDeniedDialog();
        bindListeners();
        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_USER_LOGIN);
    }

    /**
     * Loads the saved phone, defaulting to an empty string. When an intent exists, it also reads
     * the mode and the two flag extras; otherwise the field defaults stay (sign-in mode, both
     * flags false). Example: KEY_MODE = 1 gives registerMode false.
     */
    private void requestPhoneStatePermission() {
        savedPhone = LivePrefManager.getInstance().getPreference("KEY_PHONE", "");
        Intent lastIntent = getIntent();
        if (null != lastIntent) {
            registerMode = lastIntent.getIntExtra(KEY_MODE, REGISTER_MODE) == REGISTER_MODE;
            fromLink = lastIntent.getBooleanExtra("fromLink", false);
            cleanUserInfo = lastIntent.getBooleanExtra("cleanUserInfo", false);
        }
    }

    private void requestStoragePermissions() {
        phoneLayout = (ViewGroup) findViewById(R.id.phone_layout);
        phoneInput = (EditText) findViewById(R.id.phone_view);
        resendText = (TextView) findViewById(R.id.code_tip_view);
        codeResultLayout = (ViewGroup) findViewById(R.id.code_result_layout);
        codeResultIcon = (ImageView) findViewById(R.id.code_result_iv);
        codeResultText = (TextView) findViewById(R.id.code_result_tv);
        codeLayout = (ViewGroup) findViewById(R.id.code_layout);
        codeInput = (EditText) findViewById(R.id.code_view);
        codeVerifyLayout = (ViewGroup) findViewById(R.id.code_verify_layout);
        codeVerifyIcon = (ImageView) findViewById(R.id.code_verify_iv);
        codeVerifyText = (TextView) findViewById(R.id.code_verify_tv);
        loginButton = (Button) findViewById(R.id.login_view);
        loginOtherLayout = (ViewGroup) findViewById(R.id.login_other_layout);
        wechatIcon = (ImageView) findViewById(R.id.wechat_view);
        versionText = (TextView) findViewById(R.id.tv_register_version);
        bindBackLayout = (LinearLayout) findViewById(R.id.ll_bind_back);
        loginAutoIcon = (ImageView) findViewById(R.id.login_auto_iv);
        loginAutoLayout = findViewById(R.id.login_auto_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator before a possible automatic login starts its own.
        hideLoading();
        if (registerMode) {
            autoLogin();
        }
    }

    private void showPermissionDeniedDialog() {
        if (registerMode) {
            String versionName = DeviceUtil.getVersionName(this);
            // With an empty version name the label keeps its layout's visibility and text.
            if (!TextUtils.isEmpty(versionName)) {
                versionText.setVisibility(View.VISIBLE);
                versionText.setText(String.format(getString(R.string.version_live_pull_yxtsdk), versionName));
            }
        } else {
            versionText.setVisibility(View.GONE);
        }
    }

    private void initViewState() {
        // The code field stays disabled until a captcha send succeeds.
        codeInput.setEnabled(false);
        if (registerMode) {
            bindBackLayout.setVisibility(View.GONE);
            loginAutoLayout.setVisibility(View.VISIBLE);
            // Remember-login starts switched on in sign-in mode.
            loginAutoIcon.setSelected(true);
            if (CommonUtil.isValid(savedPhone)) {
                phoneInput.setText(savedPhone);
                // Places the cursor after the prefilled number.
                phoneInput.setSelection(savedPhone.length());
            }
        } else {
            bindBackLayout.setVisibility(View.VISIBLE);
            loginAutoLayout.setVisibility(View.GONE);
            // Binding mode reuses the submit button with other text and hides the
            // alternative-login area.
            loginButton.setText(R.string.live_base_mobile);
            loginOtherLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        loginAutoLayout.setOnClickListener(this::onAutoLoginToggle);
        resendText.setOnClickListener(this::onResendClick);
        loginButton.setOnClickListener(this::onSubmitClick);
        wechatIcon.setOnClickListener(this::onWechatClick);
        bindBackLayout.setOnClickListener(this::onBackClick);
    }

    private void onAutoLoginToggle(View v) {
        loginAutoIcon.setSelected(!loginAutoIcon.isSelected());
    }

    private void onResendClick(View view) {
        hideKeyboard();
        requestCaptcha();
    }

    /**
     * The same button signs in or binds, depending on the mode.
     */
    private void onSubmitClick(View view) {
        if (registerMode) {
            submitLogin();
        } else {
            submitBind();
        }
    }

    private void onWechatClick(View view) {
        wechatLogin();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Acts only when AutoLoginManager reports a valid stored login. A failure is ignored, so the
     * user stays here and can sign in by hand.
     */
    private void autoLogin() {
        if (AutoLoginManager.INSTANCE.isLoginValid()) {
            AutoLoginManager.INSTANCE.autoLogin(new LoginCallback() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }

                @Override
                public void onSuccess(LiveUser user) {
                    hideLoading();
                    navigateAfterLogin();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {

                }
            });
        }
    }

    private void wechatLogin() {
        showLoading();
        WXLoginManager.login(new WXLoginManager.WXLoginListener() {
            @Override
            public void onResult(boolean success, WXLoginInfo wxLoginInfo) {
                hideLoading();
                // A success flag without login info counts as a failure and shows the error toast.
                if (success && null != wxLoginInfo) {
                    LiveUser liveUser = new LiveUser();
                    liveUser.setUserId(wxLoginInfo.getUserId());
                    liveUser.setUserName(wxLoginInfo.getNickName());
                    liveUser.setUserAvatar(wxLoginInfo.getAvatarUrl());
                    liveUser.setZhiboToken(wxLoginInfo.getZhiboToken());
                    liveUser.setLjLiveUser(true);
                    // WeChat user
                    liveUser.setUserType(2);
                    liveUser.setWxLoginInfo(wxLoginInfo);
                    LiveInfoManager.getInstance().setLiveUser(liveUser);
                    navigateAfterLogin();
                    if (loginAutoIcon.isSelected()) {
                        // Only the WeChat info is saved; the phone-user slot is passed as null.
                        AutoLoginManager.INSTANCE.saveLoginInfo(liveUser, wxLoginInfo, null);
                    }
                } else {
                    showLongToast(R.string.wx_login_errcode_live_pull_yxtsdk);
                }
            }

            @Override
            public void onWXNotInstalled() {
                hideLoading();
                showLongToast(R.string.wx_uninstalled_live_pull_yxtsdk);
            }
        });
    }

    /**
     * Checks run in order: empty number, mobile-number format, then network outage. The first one
     * that fails shows a dialog, and nothing is sent.
     */
    private void requestCaptcha() {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showConfirmDialog(getString(R.string.phone_empty_tip_live_pull_yxtsdk));
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            showConfirmDialog(getString(R.string.phone_invalid_tip_live_pull_yxtsdk));
            return;
        }
        if (LiveNetworkManager.getInstance().getCurrentNetworkStatus() == CommitteeNetworkStatus.OUTAGE) {
            showConfirmDialog(getString(R.string.live_pull_no_net_live_player_yxtsdk));
            return;
        }
        // The countdown starts before the request, so the resend control is locked at once, even
        // while the send is still pending.
        resendTimer = new ResendTimer();
        resendTimer.start();
        // Hides the send and verify results from any earlier attempt.
        codeResultLayout.setVisibility(View.INVISIBLE);
        codeVerifyLayout.setVisibility(View.INVISIBLE);
        HttpAPI.getInstance().fetchPhoneCaptcha(phone, new AsyncCallback() {
            @Override
            public void onStart() {
                codeResultLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                codeResultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, String errorBody) {
                codeResultLayout.setSelected(false);
                codeResultText.setText(R.string.code_send_error_live_pull_yxtsdk);
                // Cancelling stops the ticks, and calling onFinish directly restores the resend
                // control at once instead of waiting for the countdown to run out.
                if (null != resendTimer) {
                    resendTimer.cancel();
                    resendTimer.onFinish();
                }
            }

            @Override
            public void onSuccess(String responseBody) {
                // If the body parses as a TestEnvironmentCaptcha that carries a captcha, the code
                // is filled in automatically; otherwise the user types the code received.
                if (!TextUtils.isEmpty(responseBody)) {
                    TestEnvironmentCaptcha response = GSONUtil.getResponse(responseBody, TestEnvironmentCaptcha.class);
                    if (null != response && !TextUtils.isEmpty(response.getCaptcha())) {
                        codeInput.setText(response.getCaptcha());
                    }
                }
                codeResultText.setText(R.string.code_send_success_live_pull_yxtsdk);
                // A selected result row means success; onFailure clears the selection to show
                // failure.
                codeResultLayout.setSelected(true);
                // Enabling the field only here means a code can only be typed after a send has
                // succeeded.
                codeInput.setEnabled(true);
            }
        });
    }

    private void submitLogin() {
        hideKeyboard();
        final String phone = phoneInput.getText().toString();
        String captcha = codeInput.getText().toString();
        if (validateInput(phone, captcha)) {
            loginByPhone(phone, captcha);
        }
    }


    /**
     * Checks only that both fields are non-empty. The number's format is checked only when a
     * captcha is requested, so an edited number is not rechecked here.
     */
    private boolean validateInput(String phone, String captcha) {
        if (TextUtils.isEmpty(phone)) {
            showConfirmDialog(getString(R.string.phone_empty_tip_live_pull_yxtsdk));
            return false;
        }
        if (TextUtils.isEmpty(captcha)) {
            showConfirmDialog(getString(R.string.code_empty_tip_live_pull_yxtsdk));
            return false;
        }
        return true;
    }

    private void loginByPhone(final String phone, String code) {
        HttpAPI.getInstance().loginByPhone(phone, code, new AsyncCallback() {
            @Override
            public void onStart() {
                // Disabling the button during the request blocks duplicate submits; onFinish
                // enables it again.
                loginButton.setEnabled(false);
                codeVerifyLayout.setVisibility(View.INVISIBLE);
                showLoading();
            }

            @Override
            public void onFinish() {
                loginButton.setEnabled(true);
                codeVerifyLayout.setVisibility(View.VISIBLE);
                hideLoading();
            }

            @Override
            public void onSuccess(String responseBody) {
                codeVerifyLayout.setSelected(true);
                codeVerifyText.setText(R.string.code_verify_success_live_pull_yxtsdk);
                // The number is remembered as soon as the server accepts the code, even if the
                // body then yields no user id.
                LivePrefManager.getInstance().setPreference("KEY_PHONE", phone);
                PhoneUser phoneUser = GSONUtil.getResponse(responseBody, PhoneUser.class);
                // A body that does not parse, or has no user id, is treated as a failed login.
                if (null != phoneUser && !TextUtils.isEmpty(phoneUser.getUserId())) {
                    LiveUser liveUser = new LiveUser();
                    liveUser.setUserId(phoneUser.getUserId());
                    liveUser.setUserName(phoneUser.getNickName());
                    liveUser.setUserAvatar(phoneUser.getAvatarUrl());
                    liveUser.setZhiboToken(phoneUser.getZhiboToken());
                    liveUser.setLjLiveUser(true);
                    // phone user
                    liveUser.setUserType(3);
                    liveUser.setPhoneUser(phoneUser);
                    LiveInfoManager.getInstance().setLiveUser(liveUser);
                    navigateAfterLogin();
                    if (loginAutoIcon.isSelected()) {
                        AutoLoginManager.INSTANCE.saveLoginInfo(liveUser, null, phoneUser);
                    }
                } else {
                    showShortToast(R.string.live_pull_login_loginFailure);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorBody) {
                ApiErrorMessage errorMessage = null;
                if (!TextUtils.isEmpty(errorBody)) {
                    errorMessage = GSONUtil.getResponse(errorBody, ApiErrorMessage.class);
                }
                handleLoginError(errorMessage);
            }
        });
    }

    /**
     * Room verification happens only when the screen was opened from a link and not asked to clear
     * user info. For example, fromLink true with cleanUserInfo true goes to the login screen.
     */
    private void navigateAfterLogin() {
        if (fromLink && !cleanUserInfo) {
            verifyRoom();
        } else {
            goToLogin();
        }
    }

    private void submitBind() {
        hideKeyboard();
        final String phone = phoneInput.getText().toString();
        final String captcha = codeInput.getText().toString();
        if (validateInput(phone, captcha)) {
            bindCurrentUser(phone, captcha);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The window token from the code field hides the keyboard whichever field of this window
        // has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
    }

    /**
     * Does nothing when no user is signed in. Any user type other than 2 binds by user id.
     */
    private void bindCurrentUser(String phone, String captcha) {
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if (null != liveUser) {
            String userId = liveUser.getUserId();
            // WeChat users bind through their union id
            if (liveUser.getUserType() == 2) {
                bindWechatPhone(phone, captcha);
            } else {
                bindPhone(userId, phone, captcha);
            }
        }
    }

    /**
     * Reads the current user again and sends nothing if it has no WeChat login info.
     */
    private void bindWechatPhone(String phone, String captcha) {
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if (null != liveUser && null != liveUser.getWxLoginInfo()) {
            String unionid = liveUser.getWxLoginInfo().getUnionId();
            HttpAPI.getInstance().postWechatBindPhone(unionid, phone, captcha, new BindCallback());
        }
    }

    private void bindPhone(String userId, String phone, String captcha) {
        HttpAPI.getInstance().postBindPhone(userId, phone, captcha, new BindCallback());
    }

    private void handleLoginError(ApiErrorMessage error) {
        // Only the invalid-captcha key keeps the inline verify row, marked as failed. Every other
        // error, including an unparsable body, hides the row and shows a generic failure dialog.
        // A missing nested error object counts as any other error.
        if (null != error && null != error.getError()
                && "apis.captcha.validation.invalidCaptcha".equals(error.getError().getKey())) {
            codeVerifyLayout.setSelected(false);
            codeVerifyText.setText(R.string.code_verify_error_live_pull_yxtsdk);
        } else {
            codeVerifyLayout.setVisibility(View.INVISIBLE);
            showConfirmDialog(getString(R.string.live_pull_login_loginFailure));
        }
    }

    /**
     * Unlike handleLoginError, it also detects a number that is already registered. Unknown keys,
     * a missing nested error and an unparsable body all reach the generic bind-failure dialog at
     * the end.
     */
    private void handleBindError(ApiErrorMessage error) {
        if (null != error && null != error.getError()) {
            String errorKey = error.getError().getKey();
            if ("apis.captcha.validation.invalidCaptcha".equals(errorKey)) {
                // BindCallback.onFinish does not restore the verify row, so each outcome sets the
                // row's visibility itself.
                codeVerifyLayout.setVisibility(View.VISIBLE);
                codeVerifyLayout.setSelected(false);
                codeVerifyText.setText(R.string.code_verify_error_live_pull_yxtsdk);
                return;
            }

            if ("apis.zhibo.account.username.existed".equals(errorKey)) {
                codeVerifyLayout.setVisibility(View.INVISIBLE);
                showConfirmDialog(getString(R.string.bind_phone_exist_tip_live_pull_yxtsdk));
                return;
            }
        }
        codeVerifyLayout.setVisibility(View.INVISIBLE);
        showConfirmDialog(getString(R.string.bind_phone_error_tip_live_pull_yxtsdk));
    }

    private void verifyRoom() {
        VerifyPolicy policy = new VerifyPolicy(this);
        policy.verifyRoom();

    }

    /**
     * Passes cleanUserInfo on and finishes this screen, so Back does not return to it.
     */
    private void goToLogin() {
        Intent intent = ActivityRouter.createLogin(this);
        intent.putExtra("cleanUserInfo", cleanUserInfo);
        startActivity(intent);
        finish();
    }

    /**
     * Shared by both bind requests. On success it returns RESULT_OK to the caller and closes the
     * screen; on failure it hands the parsed error to handleBindError.
     */
    private class BindCallback extends AsyncCallback {

        @Override
        public void onStart() {
            loginButton.setEnabled(false);
            codeVerifyLayout.setVisibility(View.INVISIBLE);
            showLoading();
        }

        @Override
        public void onFinish() {
            loginButton.setEnabled(true);
            hideLoading();
        }

        @Override
        public void onSuccess(String responseBody) {
            codeVerifyLayout.setVisibility(View.VISIBLE);
            codeVerifyLayout.setSelected(true);
            codeVerifyText.setText(R.string.code_verify_success_live_pull_yxtsdk);
            showShortToast(R.string.bind_wechat_success_tip_live_pull_yxtsdk);
            BindResponse bindResponse = GSONUtil.getResponse(responseBody, BindResponse.class);
            Intent resultIntent = new Intent();
            // If the body does not parse, the result is still RESULT_OK but without GIVEN_POINTS.
            if (null != bindResponse) {
                resultIntent.putExtra("GIVEN_POINTS", bindResponse.getLargessPoint());
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onFailure(int statusCode, String errorBody) {
            ApiErrorMessage errorMessage = null;
            if (!TextUtils.isEmpty(errorBody)) {
                errorMessage = GSONUtil.getResponse(errorBody, ApiErrorMessage.class);
            }
            handleBindError(errorMessage);
        }
    }

    /**
     * Locks the resend control and shows the seconds left on each tick. onFinish unlocks it, and
     * requestCaptcha also calls onFinish directly after a failed send.
     */
    private class ResendTimer extends CountDownTimer {

        /**
         * Goes down by one on each tick, apart from millisUntilFinished, so the first text shows
         * 60, the next 59, and so on.
         */
        private int secondsLeft = 60;

        private ResendTimer() {
            // Runs 62 seconds in all, ticking once per second.
            super(62 * 1000L, 1000L);
            resendText.setClickable(false);
            // The control is selected during the countdown, and onFinish clears it.
            resendText.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String display = String.format(getString(R.string.code_resend_tip_timer_live_pull_yxtsdk), secondsLeft);
            resendText.setText(display);
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            resendText.setClickable(true);
            resendText.setSelected(false);
            resendText.setText(R.string.code_resend_tip_live_pull_yxtsdk);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so that its ticks no longer update this destroyed screen's
        // views.
        if (null != resendTimer) {
            resendTimer.cancel();
        }
    }
}
