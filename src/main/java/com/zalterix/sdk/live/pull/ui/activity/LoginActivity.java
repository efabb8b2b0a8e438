/*
 * Lets a viewer enter a room code, a nickname and an optional room password, and checks them with
 * the server before moving on to the waiting screen. Each onStart reloads the room and user from
 * LiveInfoManager and refills the inputs. The sources take precedence in this order: session name,
 * room code, the clean-user-info intent flag, then a cached room code. Pressing enter validates
 * the fields and the agreement checkbox, then calls HttpAPI.verifyPlayRoomInfo. Success caches and
 * stores the room and user and opens the waiting screen, while each failure is mapped by status
 * and error key to a dialog. The screen is registered with EventDelegate from onCreate to
 * onDestroy, and a logout event sends it to the register screen.
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.login.EventLogout;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;
import com.zalterix.sdk.live.lib.utils.DeviceUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.jsonBean.ApiErrorMessage;
import com.zalterix.sdk.live.pull.http.HttpAPI;
import com.zalterix.sdk.live.pull.manager.ActivityRouter;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login interface
 * Play url obtain
 */
public class LoginActivity extends LivePullPermissionBaseActivity {
    //布局
    //欢迎提示
    private ViewGroup welcomeLayout;
    /**
     * Receives the spanned prefix, name and suffix text built in showWelcomeTip.
     */
    private TextView welcomeTipView;
    // 房间号
    private EditText roomCodeEdit;
    // 用户名
    private EditText nickNameEdit;
    // 房间二级密码
    private EditText roomPwdEdit;
    //进入直播
    private Button enterButton;
    //确认APP用户协议
    private TextView userAgreementText;
    /**
     * Its selected state is the agreement checkbox. It starts selected in bindViews and is toggled
     * by a tap on the icon or on the tip text.
     */
    private ImageView userAgreementCheck;
    private TextView userAgreementTipView;
    //app版本号
    private TextView versionView;

    //变量
    private String roomCode = "";//房间id
    /**
     * Filled from the stored room in loadLiveInfo. When non-empty it beats the room code in
     * fillInputs, and it stops onSuccess from caching the typed room code and nickname. Like
     * roomCode, it is only overwritten when a room is stored, so a missing room leaves the value
     * from the previous onStart in place.
     */
    private String sessionName = "";
    /**
     * Written only when a stored user exists, so a missing user keeps the earlier value. It feeds
     * the welcome tip and the nickname field.
     */
    private String userName = "";

    //是否清空用户信息
    private boolean cleanUserInfo = false;
    //是否来自注册，决定昵称是否可编辑
    private boolean fromRegister = true;
    // ==================================== UI ====================================

    //生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for EventLogout delivery; the matching unregister is in onDestroy.
        super.onCreate(savedInstanceState);
        EventDelegate.register(this);
        setContentView(R.layout.activity_pull_login_live_pull_yxtsdk);
        readCleanUserInfoExtra();
        // bindViews must run before showVersion and bindClickListeners, which use the views it
        // looks up, and before onStart fills them.
        bindViews();
        showVersion();
        bindClickListeners();
        // Passing null means no callback runs when both permissions are granted. Denials are
        // handled by the base class's dialog alone.
        askAllPermission(null);

        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_ROOM_LOGIN);
    }

    private void readCleanUserInfoExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent. It is read once here, so it stays fixed
            // for this instance while every onStart refills the inputs.
            cleanUserInfo = intent.getBooleanExtra("cleanUserInfo", false);
        }
    }

    private void bindViews() {
        welcomeLayout = findViewById(R.id.ll_welcome);
        welcomeTipView = findViewById(R.id.tv_welcome_tip);
        roomCodeEdit = findViewById(R.id.edt_login_room_code);
        nickNameEdit = findViewById(R.id.edt_login_nick_name);
        roomPwdEdit = findViewById(R.id.edt_login_room_pwd);
        enterButton = findViewById(R.id.btn_login_enter);
        userAgreementText = findViewById(R.id.tv_user_agreement);
        userAgreementCheck = findViewById(R.id.iv_user_agreement);
        // The agreement starts accepted, so validateInput passes that check unless the user
        // unticks it.
        userAgreementCheck.setSelected(true);//默认勾选用户协议
        userAgreementTipView = findViewById(R.id.tv_user_agreement_tip);
        versionView = findViewById(R.id.tv_version);

        // 用户协议下划线
        userAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreementText.getPaint().setAntiAlias(true);
    }

    /**
     * 显示版本号
     */
    private void showVersion() {
        // Nothing is written when the version name is empty, and the view keeps whatever text it
        // already had.
        String version = DeviceUtil.getVersionName(this);
        if (!TextUtils.isEmpty(version)) {
            String versionText = String.format(this.getString(R.string.version_live_pull_yxtsdk), version);
            versionView.setText(versionText);
        }
    }

    /**
     * Runs each time the screen becomes visible, not only the first time. The inputs are therefore
     * refilled from LiveInfoManager whenever the user returns here, for example from the waiting
     * screen, which this screen does not finish.
     */
    @Override
    public void onStart() {
        super.onStart();
        //刷新状态
        refreshState();
    }

    /**
     * Order matters: showWelcomeTip and fillInputs both read the fields that loadLiveInfo has just
     * set.
     */
    private void refreshState() {
        //从应用载入信息
        loadLiveInfo();
        //显示欢迎提示
        showWelcomeTip();
        //填写房间号和用户名
        fillInputs();
    }

    /**
     * 加载 LiveInfo 数据
     */
    private void loadLiveInfo() {
        LiveRoom liveRoom = LiveInfoManager.getInstance().getLiveRoom();
        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();

        // Values read here are later tested with TextUtils.isEmpty, which treats null the same as
        // an empty string.
        if (liveRoom != null) {
            roomCode = liveRoom.getRoomId();
            sessionName = liveRoom.getSessionName();
        }

        if (liveUser != null) {
            userName = liveUser.getUserName();
        }

        // Without a stored user the nickname field ends up locked, because fromRegister becomes
        // false. Its initial true holds only until the first onStart.
        if (liveUser != null) {
            fromRegister = liveUser.isFromRegister();
        } else {
            fromRegister = false;
        }
    }

    /**
     * 显示欢迎
     */
    private void showWelcomeTip() {
        // 用户名为空时隐藏欢迎提示
        if (TextUtils.isEmpty(userName)) {
            // An empty or null name hides the whole welcome row rather than showing the prefix and
            // suffix alone.
            welcomeLayout.setVisibility(View.GONE);
        } else {
            String prefix = getString(R.string.welcome_tip_prefix_live_pull_yxtsdk);
            String suffix = getString(R.string.welcome_tip_suffix_live_pull_yxtsdk);

            // 设置文本
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(this, welcomeTipView);
            // All three units share size 14 and centering. Only the name differs in colour, and it
            // is padded with a space on each side. For example, a prefix "Hi", name "Ann" and
            // suffix "!" render as "Hi Ann !".
            SpecialTextUnit prefixUnit = new SpecialTextUnit(prefix);
            prefixUnit.setTextSize(14)
                    .setGravity(SpecialGravityEnum.CENTER)
                    .setSpecialTextColor(ContextCompat.getColor(this, R.color.color_text_body_disable_live));

            SpecialTextUnit userNameUnit = new SpecialTextUnit(" " + userName + " ");
            userNameUnit.setTextSize(14)
                    .setGravity(SpecialGravityEnum.CENTER)
                    .setSpecialTextColor(ContextCompat.getColor(this, R.color.color_text_aux_orange_9_live));

            SpecialTextUnit suffixUnit = new SpecialTextUnit(suffix);
            suffixUnit.setTextSize(14)
                    .setGravity(SpecialGravityEnum.CENTER)
                    .setSpecialTextColor(ContextCompat.getColor(this, R.color.color_text_body_disable_live));

            simplifySpanBuild.appendSpecialUnit(prefixUnit);
            simplifySpanBuild.appendSpecialUnit(userNameUnit);
            simplifySpanBuild.appendSpecialUnit(suffixUnit);
            //设置提示文本
            welcomeLayout.setVisibility(View.VISIBLE);
            welcomeTipView.setText(simplifySpanBuild.build());
        }
    }

    /**
     * 填充输入框
     **/
    private void fillInputs() {
        //来自注册时昵称可编辑，否则不可以
        if (fromRegister) {
            // The enabled state is reset on every refresh, so it follows the latest stored user.
            nickNameEdit.setEnabled(true);
        } else {
            nickNameEdit.setEnabled(false);
        }

        // 从Live info中填写
        if (!TextUtils.isEmpty(sessionName)) {
            // Precedence example: with sessionName "S" and roomCode "R" both set, the room field
            // shows "S". The clean flag and the cached room code are consulted only when both of
            // these are empty.
            fillWithSessionName();
            return;
        }

        if (!TextUtils.isEmpty(roomCode)) {
            fillWithRoomCode();
            return;
        }

        //需要清空时只保留用户名
        if (cleanUserInfo) {
            // Clean mode also blanks the room and password fields and resets roomCode and
            // sessionName, so a later successful login caches the typed code again.
            fillWithUserName(userName);
            return;
        }

        fillFromPreferences();
    }

    /**
     * 用sessionName填充输入框
     **/
    private void fillWithSessionName() {
        roomCodeEdit.setText(sessionName);
        // Places the cursor after the inserted text.
        roomCodeEdit.setSelection(roomCodeEdit.getText().length());
        nickNameEdit.setText(userName);
        nickNameEdit.setSelection(nickNameEdit.getText().length());
    }

    /**
     * 用roomCode填充输入框
     **/
    private void fillWithRoomCode() {
        roomCodeEdit.setText(roomCode);
        roomCodeEdit.setSelection(roomCodeEdit.getText().length());
        nickNameEdit.setText(userName);
        nickNameEdit.setSelection(nickNameEdit.getText().length());
    }

    /**
     * 用用户名填充输入框
     **/
    private void fillWithUserName(String userName) {
        roomCodeEdit.setText("");
        nickNameEdit.setText(userName);
        nickNameEdit.setSelection(nickNameEdit.getText().length());
        roomPwdEdit.setText("");
        sessionName = roomCode = "";
    }

    /**
     * 从缓存中填充输入框
     **/
    private void fillFromPreferences() {
        // Reads the room code cached by an earlier successful login. The nickname comes from
        // userName, not from the "spPullNickName" entry written alongside the code.
        String cachedPullRoomCode = LivePrefManager.getInstance().getPreference("spPullRoomCode");
        if (!TextUtils.isEmpty(cachedPullRoomCode)) {
            // Each field is written only when there is a value for it, so an empty cache leaves
            // the field's current text.
            roomCodeEdit.setText(cachedPullRoomCode);
            roomCodeEdit.setSelection(roomCodeEdit.getText().length());
        }
        if (!TextUtils.isEmpty(userName)) {
            nickNameEdit.setText(userName);
            nickNameEdit.setSelection(nickNameEdit.getText().length());
        }
    }

    /**
     * 绑定点击控件事件
     **/
    private void bindClickListeners() {
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnterClick();
            }
        });
        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议跳转
                Intent intent = ActivityRouter.createUserAgreementIntent(LoginActivity.this);
                startActivity(intent);
            }
        });
        //用户协议选/未选中
        View.OnClickListener listener = v -> onAgreementClick(v);
        userAgreementCheck.setOnClickListener(listener);
        userAgreementTipView.setOnClickListener(listener);
    }

    private void onAgreementClick(View v) {
        // Each tap flips the state, so an odd number of taps leaves the agreement unticked.
        userAgreementCheck.setSelected(!userAgreementCheck.isSelected());
    }

    /**
     * The field texts are read without trimming, so a room code made only of spaces passes the
     * empty check.
     */
    private void onEnterClick() {
        // init
        String roomCode = roomCodeEdit.getText().toString();
        String nickName = nickNameEdit.getText().toString();
        String roomPwd = roomPwdEdit.getText().toString();

        // validate
        if (this.validateInput(roomCode, nickName)) {
            this.verifyRoom(roomCode, roomPwd, nickName);
        }
    }

    /**
     * The checks run in a fixed order: room code, nickname, then agreement. Only the first failure
     * is shown, as a confirm dialog, and false stops verifyRoom from being called.
     */
    private boolean validateInput(String roomCode, String userName) {
        if (TextUtils.isEmpty(roomCode)) {
            // no roomCode
            String errorTip = this.getString(R.string.login_room_live_pull_yxtsdk);
            this.showConfirmDialog(errorTip);
            return false;
        }

        if (TextUtils.isEmpty(userName)) {
            // nickName
            String errorTip = this.getString(R.string.login_name_live_pull_yxtsdk);
            this.showConfirmDialog(errorTip);
            return false;
        }

        if (!userAgreementCheck.isSelected()) {
            String errorTip = this.getString(R.string.login_agreement_live_pull_yxtsdk);
            this.showConfirmDialog(errorTip);
            return false;
        }
        return true;
    }

    /**
     * 校验房间号和密码
     * 获取播放参数
     *
     * @param roomCode 房间号
     * @param roomPwd  二级密码
     */
    private void verifyRoom(final String roomCode, final String roomPwd, final String userName) {
        HttpAPI.getInstance().verifyPlayRoomInfo(roomCode, roomPwd, new AsyncCallback() {
            @Override
            public void onStart() {
                // The button stays disabled until onFinish re-enables it, so a second tap cannot
                // start another verification while one is running.
                enterButton.setEnabled(false);
                showLoading();
            }

            @Override
            public void onFinish() {
                enterButton.setEnabled(true);
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                // The error body is parsed before branching. A null result is handled inside the
                // two handlers, which fall back to the generic login error.
                ApiErrorMessage message = GSONUtil.getResponse(errorResponse, ApiErrorMessage.class);
                if (statusCode == 400) {
                    //密码或房间状态错误
                    handleVerifyError(message, roomPwd);
                } else if (statusCode == 404) {
                    //房间不存在
                    handleRoomNotExist(message);
                } else {
                    // 验证失败
                    showLoginError();
                }
            }

            @Override
            public void onSuccess(String bodyString) {
                // Preferences are written only for logins without a session name. A room opened by
                // session name "S" therefore leaves the cached room code and nickname as they
                // were.
                if (TextUtils.isEmpty(sessionName)) {
                    // 缓存roomCode用户名
                    LivePrefManager.getInstance().setPreference("spPullRoomCode", roomCode);
                    LivePrefManager.getInstance().setPreference("spPullNickName", userName);
                }
                //存储用户和房间信息
                saveRoomAndUser(roomCode, roomPwd, userName);
                // The room and user have to be in LiveInfoManager before the waiting screen
                // starts, because that screen reads them in onCreate and finishes if either is
                // missing.
                routeToWaiting();
            }
        });
    }

    /**
     * Reuses the stored LiveRoom and LiveUser when they exist, so their other fields are kept and
     * only the room id, password and user name change. New objects are created only when none is
     * stored.
     */
    private void saveRoomAndUser(String roomCode, String roomPwd, String userName) {
        LiveRoom liveRoom = LiveInfoManager.getInstance().getLiveRoom();
        if (liveRoom == null) {
            liveRoom = new LiveRoom();
        }
        liveRoom.setRoomId(roomCode);
        liveRoom.setPlayPwd(roomPwd);
        LiveInfoManager.getInstance().setLiveRoom(liveRoom);

        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if (liveUser == null) {
            liveUser = new LiveUser();
        }
        liveUser.setUserName(userName);
        LiveInfoManager.getInstance().setLiveUser(liveUser);
    }

    /**
     * 房间或密码错误
     *
     * @param apiErrorMessage 错误信息
     * @param roomPwd         密码为空做特殊判断
     */
    private void handleVerifyError(ApiErrorMessage apiErrorMessage, String roomPwd) {
        // A body that did not parse, or that has no error part, gets the generic message.
        if (apiErrorMessage == null || apiErrorMessage.getError() == null) {
            // 未知异常
            showLoginError();
            return;
        }

        String key = apiErrorMessage.getError().getKey();

        // For the password key the message depends on the input: an empty password gets the
        // password-required text, and a non-empty one gets the invalid-password text.
        if ("global.invalid.pwd".equals(key)) {
            // 房间二级密码
            if (TextUtils.isEmpty(roomPwd)) {
                showConfirmDialog(getString(R.string.login_pwd_live_pull_yxtsdk));
            } else {
                showConfirmDialog(getString(R.string.login_pwd_invalid_live_pull_yxtsdk));
            }
        } else if ("apis.zhibo.orgadmin.validation.service.expired".equals(key)) {
            // 服务已过期
            showConfirmDialog(getString(R.string.room_service_invalid_live_pull_yxtsdk));
        } else if ("apis.auth.client.status.invalid".equals(key)) {
            // 房间状态无效
            showConfirmDialog(getString(R.string.room_status_invalid_live_pull_yxtsdk));
        } else {
            // 验证失败
            showLoginError();
        }
    }

    /**
     * 房间不存在
     *
     * @param apiErrorMessage 错误信息
     */
    private void handleRoomNotExist(ApiErrorMessage apiErrorMessage) {
        if (apiErrorMessage == null || apiErrorMessage.getError() == null) {
            // 未知异常
            showLoginError();
            return;
        }

        String key = apiErrorMessage.getError().getKey();

        // Only this key gets the room-not-found text; any other key on a 404 falls back to the
        // generic error.
        if ("apis.zhibo.room.validation.notExisted".equals(key)) {
            // 房间不存在
            showConfirmDialog(getString(R.string.login_room_invalid_live_pull_yxtsdk));
        } else {
            // 验证失败
            showLoginError();
        }
    }

    /**
     * Shared fallback for unknown statuses, unknown keys and unparsable bodies.
     */
    private void showLoginError() {
        showConfirmDialog(getString(R.string.room_login_error_live_pull_yxtsdk));
    }


    // ==================================== other ====================================
    @Override
    protected void onDestroy() {
        // Unregisters so that no EventLogout reaches this destroyed instance.
        super.onDestroy();
        EventDelegate.unregister(this);
    }

    /**
     * 跳转等待页面
     */
    private void routeToWaiting() {
        // The login screen is not finished here, so it stays under the waiting screen. The
        // "fromLogin" extra travels on through the waiting screen's routes, which forward their
        // own intent extras.
        Intent intent = ActivityRouter.createWaitingIntent(this);
        intent.putExtra("fromLogin", true);
        startActivity(intent);
    }

    // ==================================== EventBus ====================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogout eventLogout) {
        // Runs on the main thread. The sticky logout event is removed first, then the register
        // screen opens and this screen finishes.
        EventDelegate.removeStickyEvent(eventLogout);
        startActivity(ActivityRouter.createRegister(this));
        finish();
    }
}
