/*
 * onViewClicked dispatches by view id. login checks the fields, clears the old error and posts the
 * user name and password to LOGIN. On success it stores the user data, signs the same user id into
 * ExamManager, shows the server's message and closes. Every error, whether from local checks, the
 * network or the server, goes through showError into the inline error area rather than a toast.
 * The three social buttons only show a toast.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.base.DemoApplication;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Login with a user name (login name, phone or email) and password. On success the user id goes to
 * the "userId" and "isSaler" preferences and the nickname to DemoApplication.nikeName, then the screen closes.
 * Extra "isSingle": opened because the account was logged in on another device.
 */
public class LoginActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView emailText;
    LinearLayout rightLayout;
    LinearLayout gotoRegister;
    EditText userNameEdit;
    View userNameLine;
    EditText passWordEdit;
    View passWordLine;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    TextView forgetPass;
    TextView loginText;
    ImageView QQImage;
    ImageView sinaImage;
    ImageView weixinImage;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        titleText.setText("登录");
        // The extra defaults to false; when it is true the message appears before any input.
        if (getIntent().getBooleanExtra("isSingle", false)) {
            showError("您的账号已在其他设备登录，请重新登录");
        }
    }

    @Override
    protected void addListener() {
        // the email registration entry in the title bar
        rightLayout.setOnClickListener(v -> startActivity(new Intent(this, RegistrEmailActivity.class)));
    }

    /**
     * Ids that are not listed are ignored; the three social images share one branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.goto_register:
                startActivity(new Intent(this, RegistrPhoneEmailActivity.class));
                break;
            case R.id.forget_pass:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.loginText:
                login();
                break;
            case R.id.QQImage:
            case R.id.sinaImage:
            case R.id.weixinImage:
                // third-party sign-in SDKs are not part of this build
                IToast.show(this, "第三方登录暂不可用");
                break;
        }
    }

    private void login() {
        String userName = userNameEdit.getText().toString().trim();
        // The user name is trimmed but the password is not, so spaces in the password are sent as
        // typed.
        String passWord = passWordEdit.getText().toString();
        // The checks run in order and only the first failure is shown.
        if (TextUtils.isEmpty(userName)) {
            showError("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            showError("请输入密码");
            return;
        }
        // The old error is hidden before the request, so a stale message does not stay up while
        // waiting; any new failure shows it again.
        errorMessageLayout.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", passWord);
        // The result arrives asynchronously in one of the two callbacks below.
        OkHttpUtils.post().params(params).url(Address.LOGIN).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError("登录失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    // Other screens read this with a default of -1, such as MyOrderActivity's
                    // getParam(this, "userId", -1), which gives -1 until a login has stored an id.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "userId", response.getEntity().getUserId());
                    SharedPreferencesUtils.setParam(LoginActivity.this, "isSaler", response.getEntity().isSaler());
                    DemoApplication.nikeName = response.getEntity().getShowname();
                    // The exam module is signed in with the same id that was just stored.
                    ExamManager.getInstance().login(response.getEntity().getUserId());
                    IToast.show(LoginActivity.this, response.getMessage());
                    // The screen closes only here; after a refusal the user stays on the form with
                    // the server's message shown.
                    finish();
                } else {
                    showError(response.getMessage());
                }
            }
        });
    }

    /**
     * Shared by the validation, network and server failures, so all of them appear in one place.
     */
    private void showError(String message) {
        errorMessage.setText(message);
        errorMessageLayout.setVisibility(View.VISIBLE);
    }
}
