/*
 * All clicks pass through onViewClicked, which switches on the view id. The captcha button hands
 * the trimmed user name to RegistrPhoneEmailActivity.sendCode. Confirming runs modify, which
 * checks the input locally and then posts the user name, captcha and password to FORGET_PWD. The
 * server's message is always shown, but the screen closes only when the server reports success.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
 * Sets a new password: the user name (phone or email) gets a captcha from the server, and the
 * captcha with the new password entered twice changes it.
 */
public class ForgetPwdActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoRegister;
    EditText userNameEdit;
    EditText verificationCodeEdit;
    TextView getObtainCode;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    View confirmPassWordLine;
    TextView configModify;

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        // The title is set here, and initData stays empty.
        titleText.setText("找回密码");
    }

    @Override
    protected void addListener() {
    }

    /**
     * Ids that are not listed fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.goto_register:
                startActivity(new Intent(this, RegistrPhoneEmailActivity.class));
                break;
            case R.id.get_obtain_code:
                // Checking the user name is left entirely to sendCode; it is only trimmed here.
                RegistrPhoneEmailActivity.sendCode(this, userNameEdit.getText().toString().trim());
                break;
            case R.id.config_modify:
                modify();
                break;
        }
    }

    private void modify() {
        String userName = userNameEdit.getText().toString().trim();
        String code = verificationCodeEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are part of it.
        String passWord = passWordEdit.getText().toString();
        // TextUtils.isEmpty is true for null or "", so trimmed blank input such as "  " fails this
        // check.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(code) || TextUtils.isEmpty(passWord)) {
            IToast.show(this, "请填写完整信息");
            return;
        }
        // The confirmation is compared exactly, so "abc" and "abc " count as different.
        if (!passWord.equals(confirmPassWordEdit.getText().toString())) {
            IToast.show(this, "两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("code", code);
        params.put("password", passWord);
        // The request is asynchronous: onError covers network failures, and onResponse covers
        // answers where the server refuses.
        OkHttpUtils.post().params(params).url(Address.FORGET_PWD).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(ForgetPwdActivity.this, "修改失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // The form stays open after a refusal, so the user can correct the input and
                // retry.
                IToast.show(ForgetPwdActivity.this, response.getMessage());
                if (response.isSuccess()) {
                    finish();
                }
            }
        });
    }
}
