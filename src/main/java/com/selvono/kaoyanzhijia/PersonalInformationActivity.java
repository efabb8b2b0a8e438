package com.selvono.kaoyanzhijia;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.base.DemoApplication;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.utils.Address;
import com.selvono.utils.GlideUtil;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The logged-in user's profile: the MY_MESSAGE profile (avatar, nickname, signature, phone, email)
 * and the account's login name and sex; nickname, sex and signature are edited through the server.
 */
public class PersonalInformationActivity extends BaseActivity {

    ImageView userHeadImage;
    TextView userNickname;
    TextView userName;
    TextView userSex;
    TextView userQianMing;
    LinearLayout nickNameLayout;
    LinearLayout nameLayout;
    LinearLayout sexLayout;
    LinearLayout jianjieLayout;
    LinearLayout backLayout;
    LinearLayout changePassword;
    TextView titleText;
    LinearLayout removeBindingLayout;
    TextView bindingPhoneText;
    LinearLayout bindingPhoneLayout;
    TextView bindingEmailText;
    LinearLayout bindingEmailLayout;

    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initData() {
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.MY_MESSAGE).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(PersonalInformationActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.show(PersonalInformationActivity.this, response.getMessage());
                    return;
                }
                EntityPublic profile = response.getEntity().getUserExpandDto();
                if (TextUtils.isEmpty(profile.getAvatar())) {
                    userHeadImage.setImageResource(R.drawable.head_bg);
                } else {
                    GlideUtil.loadCircleHeadImage(PersonalInformationActivity.this, Address.IMAGE_NET + profile.getAvatar(), userHeadImage);
                }
                userNickname.setText(profile.getShowname());
                userQianMing.setText(profile.getUserInfo());
                bindingPhoneText.setText(profile.getMobile());
                bindingEmailText.setText(profile.getEmail());
            }
        });
        OkHttpUtils.get().addParams("userId", String.valueOf(userId)).url(Address.USER_INFO).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    userName.setText(response.getEntity().getUserName());
                    userSex.setText(response.getEntity().getSex());
                }
            }
        });
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人资料");
    }

    @Override
    protected void addListener() {
    }

    public void changeUserHead() {
        // picking and cropping a photo (camera, gallery) is not part of this build
        IToast.show(this, "暂不支持修改头像");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.nickNameLayout:
                editText("修改昵称", "showname", userNickname);
                break;
            case R.id.jianjie_layout:
                editText("修改签名", "userInfo", userQianMing);
                break;
            case R.id.sex_layout:
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(this).setTitle("选择性别")
                        .setItems(sexes, (dialog, which) -> update("sex", sexes[which], userSex)).show();
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.name_layout:
            case R.id.remove_binding_layout:
            case R.id.binding_phone_layout:
            case R.id.binding_email_layout:
                IToast.show(this, "暂不支持修改");
                break;
        }
    }

    private void editText(String title, final String field, final TextView shown) {
        final EditText input = new EditText(this);
        input.setText(shown.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("确定", (dialog, which) -> update(field, input.getText().toString().trim(), shown))
                .setNegativeButton("取消", null).show();
    }

    /** Sends one profile field to the server and shows the new value once it is stored. */
    private void update(final String field, final String value, final TextView shown) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put(field, value);
        OkHttpUtils.post().params(params).url(Address.UPDATE_USER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(PersonalInformationActivity.this, "修改失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                IToast.show(PersonalInformationActivity.this, response.getMessage());
                if (response.isSuccess()) {
                    shown.setText(value);
                    if ("showname".equals(field)) {
                        DemoApplication.nikeName = value;
                    }
                }
            }
        });
    }
}
