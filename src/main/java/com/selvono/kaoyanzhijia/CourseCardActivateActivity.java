/*
 * Lets a user activate a course card by entering a card number and password on a small form. The
 * submit handler checks that both fields are non-empty, then sends them with the stored user id in
 * a GET request. On a successful reply the form is hidden and a message is shown whose "学习" link
 * closes the screen and posts a JumpMyCourseEvent on the default EventBus; on a failed reply the
 * server's return message is toasted and the form stays for another try.
 */
package com.selvono.kaoyanzhijia;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.base.BaseActivity;
import com.selvono.entity.JumpMyCourseEvent;
import com.selvono.entity.PublicEntity;
import com.selvono.entity.PublicEntityCallback;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.selvono.utils.SpannableStringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CourseCardActivateActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_activate)
    TextView tv_activate;
    @BindView(R.id.ll_course_card)
    LinearLayout ll_course_card;

    @Override
    protected int initContentView() {
        return R.layout.activity_course_card_activate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        // Title is fixed text; initData and addListener do nothing because all clicks come in
        // through the annotated handler below.
        titleText.setText("课程卡激活");
    }

    @Override
    protected void addListener() {

    }

    /**
     * Both ids route here: the back row closes the screen, and the submit button runs validation
     * and the request.
     */
    @OnClick({R.id.back_layout, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.btn_submit:
                String cardCode = et_account.getText().toString();
                String password = et_password.getText().toString();
                // Card number is checked before password, so at most one prompt is shown per tap;
                // whitespace-only input counts as non-empty and is sent as is.
                if (TextUtils.isEmpty(cardCode)) {
                    IToast.show("请输入卡号");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    IToast.show("请输入密码");
                    return;
                }
                getActivateCourse(cardCode,password);
                break;
        }
    }

    /**
     * 获取激活课程
     *
     * @param cardCode
     * @param password
     */
    private void getActivateCourse(String cardCode, String password) {
        // Falls back to -1 when no user id was stored, and that -1 is then sent as "userid"; the
        // cast unboxes whatever object getParam returns.
        int userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(userId));
        // Keys are sent unchanged as query parameters of the GET request, dotted names included.
        params.put("cardCode.cardCode", cardCode);
        params.put("cardCode.cardCodePassword", password);
        OkHttpUtils.get().params(params).url(Address.COURSE_ACTIVATION).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only a toast is shown; the form keeps its input.
                IToast.show(CourseCardActivateActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                if (TextUtils.isEmpty(response.toString())) {
                    return;
                }
                // Only on success is the form swapped for the result text; tv_activate is filled
                // before it is made visible.
                if (response.isSuccess()) {
                    activateSuccess(response.getEntity().getSuccessMsg());
                    tv_activate.setVisibility(View.VISIBLE);
                    ll_course_card.setVisibility(View.GONE);
                } else {
                    Toast.makeText(CourseCardActivateActivity.this, response.getEntity().getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 课程卡激活成功
     *
     * @param successMsg
     */
    private void activateSuccess(final String successMsg) {
        // Builds "恭喜您开通《" + successMsg + "》快去学习吧！", where only the "学习" segment carries the click
        // span.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("恭喜您开通《");
        SpannableStringUtils.Builder styledText = builder.append(successMsg)
                .append("》快去")
                .append("学习").setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the clickable segment in col_459df5 with an underline so it reads
                        // as a link.
                        ds.setColor(getResources().getColor(R.color.col_459df5));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                        // Closes this screen, then posts the event so a subscriber elsewhere can
                        // move to the user's courses.
                        finish();
                        EventBus.getDefault().post(new JumpMyCourseEvent());
                    }
                })
                .append("吧！");
        tv_activate.setText(styledText.create());
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        tv_activate.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
