/*
 * Phone registration: the phone number, the captcha sent to it, an optional email and a password
 * are checked and POSTed to Address.REGISTER, and the screen closes on success. The static
 * sendCode is shared with the email registration screen and needs only a Context, so it reports
 * through toasts. register() instead reports through showError and the inline error row.
 * Validation stops at the first failing check, and the error row is hidden again before each
 * request is sent.
 */
package com.selvono.kaoyanzhijia;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registration with a phone number, the captcha the server sends to it, an optional email and a
 * password (the email code row stays hidden); on success the screen closes back to login.
 */
public class RegistrPhoneEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText phoneEdit;
    EditText moblieCodeEdit;
    TextView getObtainPhonecode;
    LinearLayout moblieCodeLayout;
    View phoneCodeLine;
    EditText emailEdit;
    EditText emailCodeEdit;
    TextView getObtainEmailcode;
    LinearLayout emailCodeLayout;
    View emailCodeLine;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_phone_email;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        titleText.setText("手机注册");
        // Both the email code row and its divider are hidden, so the email field stands alone and
        // no email code is ever asked for.
        emailCodeLayout.setVisibility(View.GONE);
        emailCodeLine.setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            case R.id.goto_login:
                finish();
                break;
            case R.id.get_obtain_phonecode:
                // The phone number is trimmed first, so spaces typed around it do not reach the
                // server.
                sendCode(this, phoneEdit.getText().toString().trim());
                break;
            case R.id.agreementText:
                new AlertDialog.Builder(this).setTitle("用户协议").setMessage(R.string.account_agreement)
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.registerText:
                register();
                break;
        }
    }

    /** Asks the server to send a captcha to a phone number or email address. */
    static void sendCode(final Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            IToast.show(context, "请输入手机号或邮箱");
            return;
        }
        OkHttpUtils.post().params(Collections.singletonMap("account", account)).url(Address.SEND_CODE).build()
                .execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(context, "发送失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                IToast.show(context, response.getMessage());
            }
        });
    }

    private void register() {
        String phone = phoneEdit.getText().toString().trim();
        String code = moblieCodeEdit.getText().toString().trim();
        String passWord = passWordEdit.getText().toString();
        // The email is not part of this check, so it may be left blank; it is still posted, as an
        // empty string, under "email".
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(passWord)) {
            showError("请填写完整信息");
            return;
        }
        // Passwords are compared untrimmed, so "abc" and "abc " count as different.
        if (!passWord.equals(confirmPassWordEdit.getText().toString())) {
            showError("两次输入的密码不一致");
            return;
        }
        if (!checkBox.isChecked()) {
            showError("请阅读并同意用户协议");
            return;
        }
        errorMessageLayout.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("email", emailEdit.getText().toString().trim());
        params.put("password", passWord);
        // A network failure shows the inline error, and a reply with isSuccess() false shows the
        // server's message. Only success toasts and closes the screen.
        OkHttpUtils.post().params(params).url(Address.REGISTER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("注册失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    IToast.show(RegistrPhoneEmailActivity.this, response.getMessage());
                    finish();
                } else {
                    showError(response.getMessage());
                }
            }
        });
    }

    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(View.VISIBLE);
    }
}
