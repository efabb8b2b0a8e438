/*
 * Manages the logged-in user's profile screen. initData fires two independent calls: MY_MESSAGE
 * fills the avatar, nickname, signature, phone and email, and USER_INFO fills the login name and
 * sex. The nickname and signature are edited in a text dialog and sex in a two-item list, and each
 * edit goes through update, which posts one field to UPDATE_USER. The label changes only when the
 * server reports success. A photo picked through the photo selector is uploaded by uploadHead and
 * shown once the server returns its stored path.
 */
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
import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;
import com.zalterix.sdk.http.utils.NetWorkFileUpUtils;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.utils.PhotoViewerUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The logged-in user's profile: the MY_MESSAGE profile (avatar, nickname, signature, phone, email)
 * and the account's login name and sex; nickname, sex and signature are edited through the server, and
 * a picked and cropped picture is uploaded as the new avatar.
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

    /**
     * Read once in initData and reused by every later edit and upload on this screen.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initData() {
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // The two requests run in parallel with no order between them, and each one fills its own
        // views.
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
                    // A profile with no avatar path shows the default head picture.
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
        // Errors from this call are ignored, so the login name and sex stay blank if it fails.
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
        // The default photo selector is set up before each pick.
        LiveLibManager.initDefaultPhotoSelector();
        PhotoViewerUtils.openSingleSelectPopupWindow(this, true, true, true, 1, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first picked photo is used, read from its local path.
                uploadHead(new File(resultList.get(0).getPhotoPath()));
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                IToast.show(PersonalInformationActivity.this, errorMsg);
            }
        });
    }

    /** Uploads the picture as the user's avatar and shows it once the server keeps it. */
    private void uploadHead(File image) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        NetWorkFileUpUtils.UploadFileByMultipartBodyAndProgress(this, "avatar", NetWorkFileUpUtils.getOkHttpClient(),
                Address.UPLOAD_AVATAR, new HashMap<String, String>(), params, image, new FileHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, HttpInfo info, String response, String message) {
                JSONObject result;
                try {
                    // An answer that is not valid JSON counts as a failed upload.
                    result = new JSONObject(response);
                } catch (Exception e) {
                    IToast.show(PersonalInformationActivity.this, "上传失败");
                    return;
                }
                // The server's message is always shown. The avatar changes only on success, and it
                // is loaded from the path the server returns, not from the local file.
                IToast.show(PersonalInformationActivity.this, result.optString("message"));
                JSONObject entity = result.optJSONObject("entity");
                if (result.optBoolean("success") && entity != null) {
                    GlideUtil.loadCircleHeadImage(PersonalInformationActivity.this, Address.IMAGE_NET + entity.optString("avatar"), userHeadImage);
                }
            }

            @Override
            public void onFailure(int statusCode, HttpInfo info, String errorContent, Throwable error) {
                IToast.show(PersonalInformationActivity.this, "上传失败，请检查网络");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.nickNameLayout:
                // The second argument is the server field name: "showname" for the nickname,
                // "userInfo" for the signature.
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
                // These rows show a notice only and change nothing.
                IToast.show(this, "暂不支持修改");
                break;
        }
    }

    private void editText(String title, final String field, final TextView shown) {
        final EditText input = new EditText(this);
        // The dialog starts with the value currently shown, so the user edits it rather than
        // retyping it.
        input.setText(shown.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("确定", (dialog, which) -> update(field, input.getText().toString().trim(), shown))
                .setNegativeButton("取消", null).show();
    }

    /** Sends one profile field to the server and shows the new value once it is stored. */
    private void update(final String field, final String value, final TextView shown) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        // Exactly one field is sent per call, next to the userId.
        params.put(field, value);
        OkHttpUtils.post().params(params).url(Address.UPDATE_USER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(PersonalInformationActivity.this, "修改失败，请检查网络");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // The server's message is shown on success and on failure alike.
                IToast.show(PersonalInformationActivity.this, response.getMessage());
                if (response.isSuccess()) {
                    // The label takes the value that was sent, not one read back from the server.
                    shown.setText(value);
                    if ("showname".equals(field)) {
                        // The nickname is also written to the shared DemoApplication.nikeName, so
                        // code that reads it sees the new name.
                        DemoApplication.nikeName = value;
                    }
                }
            }
        });
    }
}
