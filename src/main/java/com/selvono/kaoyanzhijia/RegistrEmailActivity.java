/*
 * Collects a user name, an email and a password, checks them in register(), then POSTs them to
 * Address.REGISTER. On success the screen closes; otherwise the server's message appears in the
 * inline error row. Every validation failure and failed request goes through showError, which
 * fills errorMessage and shows errorMessageLayout. A request that passes validation hides that row
 * first, so an old message does not stay on screen while the request runs. Taps arrive through
 * onViewClicked, which dispatches on the view id; the code button reuses
 * RegistrPhoneEmailActivity.sendCode with the trimmed email.
 */
package com.selvono.kaoyanzhijia;

import android.app.AlertDialog;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registration with a user name, an email address and a password (the email needs no captcha, so
 * the code row stays hidden); on success the screen closes back to login.
 */
public class RegistrEmailActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText emailEdit;
    TextView getObtainCode;
    LinearLayout moblieCodeLayout;
    View emailLine;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_email;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        titleText.setText("邮箱注册");
        // Hiding the code row keeps its send-code button out of reach, which matches register(),
        // since it posts no code.
        moblieCodeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
            // Back and "go to login" share one branch: both finish(), returning to whichever
            // screen started this one.
            case R.id.goto_login:
                finish();
                break;
            case R.id.get_obtain_code:
                RegistrPhoneEmailActivity.sendCode(this, emailEdit.getText().toString().trim());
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

    private void register() {
        String userName = userNameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // The password is not trimmed, unlike the name and email, so leading or trailing spaces
        // count and must match the confirmation exactly.
        String passWord = passWordEdit.getText().toString();
        // Checks run in a fixed order and stop at the first failure: blank fields, then mismatched
        // passwords, then the unchecked agreement box. For example, a blank email with an
        // unchecked box reports only the missing information.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(email) || TextUtils.isEmpty(passWord)) {
            showError("请填写完整信息");
            return;
        }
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
        params.put("userName", userName);
        params.put("email", email);
        params.put("password", passWord);
        // A transport failure lands in onError, while a reply the server rejects still lands in
        // onResponse with isSuccess() false.
        OkHttpUtils.post().params(params).url(Address.REGISTER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("注册失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // Only success shows a toast and closes; on failure the entered values stay, so
                // the user can correct them.
                if (response.isSuccess()) {
                    IToast.show(RegistrEmailActivity.this, response.getMessage());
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
