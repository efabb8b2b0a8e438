/*
 * Checks, before entry, whether the saved live room can be played, then routes the given activity
 * to the waiting screen on success or to login otherwise. Room id and password are read once from
 * LiveInfoManager at construction, so a later change to the stored room does not reach verifyRoom.
 * Known server error keys show a dialog that cannot be cancelled before going to login. Other
 * failures go straight to login with the cleanUserInfo extra. Each route finishes the activity.
 */
package com.zalterix.sdk.live.pull.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.helper.SingleButtonDialogBuilder;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.jsonBean.ApiErrorMessage;
import com.zalterix.sdk.live.pull.http.HttpAPI;

public class VerifyPolicy {

    private Activity activity;
    private String roomId;
    /**
     * Starts empty; a stored room replaces this with its own password value, which may be null.
     */
    private String playPwd = "";

    public VerifyPolicy(Activity activity) {
        this.activity = activity;
        initData();
    }

    private void initData() {
        LiveRoom liveRoom = LiveInfoManager.getInstance().getLiveRoom();
        if (liveRoom != null) {
            roomId = liveRoom.getRoomId();
            playPwd = liveRoom.getPlayPwd();
        }
    }

    /**
     * Without a room id no request is made, and the user goes to login without the cleanUserInfo
     * extra.
     */
    public void verifyRoom() {
        if (!TextUtils.isEmpty(roomId)) {
            verifyRoomInfo();
        } else {
            intentLogin();
        }
    }

    private void verifyRoomInfo() {
        HttpAPI.getInstance().verifyPlayRoomInfo(roomId, playPwd, new AsyncCallback() {
            @Override
            public void onFailure(int code, String responseString) {
                // Parses the error body before branching; the message may be null, and both
                // handlers check for that.
                ApiErrorMessage message = GSONUtil.getResponse(responseString, ApiErrorMessage.class);
                if (code == 400) {
                    handle400(message);
                } else if (code == 404) {
                    handle404(message);
                } else {
                    // Any status other than 400 or 404 goes straight to login with the
                    // cleanUserInfo extra.
                    intentLoginByClean();
                }
            }

            @Override
            public void onSuccess(String responseString) {
                intentLiveByUri();
            }
        });
    }

    private void intentLiveByUri() {
        Intent intent = ActivityRouter.createWaitingIntent(activity);
        activity.startActivity(intent);
        activity.finish();
    }

    private void handle400(ApiErrorMessage message) {
        if (message != null && message.getError() != null) {
            String key = message.getError().getKey();
            // For a wrong password, the wording depends on what was sent: no password gives the
            // enter-password text, and a non-empty one gives the invalid-password text.
            if ("global.invalid.pwd".equals(key)) {
                if (TextUtils.isEmpty(playPwd)) {
                    showErrorConfirmDialog(activity.getString(R.string.login_pwd_live_pull_yxtsdk));
                } else {
                    showErrorConfirmDialog(activity.getString(R.string.login_pwd_invalid_live_pull_yxtsdk));
                }
                return;
            } else if ("apis.zhibo.orgadmin.validation.service.expired".equals(key)) {
                showErrorConfirmDialog(activity.getString(R.string.room_service_invalid_live_pull_yxtsdk), true);
                return;
            } else if ("apis.auth.client.status.invalid".equals(key)) {
                showErrorConfirmDialog(activity.getString(R.string.room_status_invalid_live_pull_yxtsdk));
                return;
            }
        }
        // Reached for a null message, a null error, or any key not matched above.
        intentLoginByClean();
    }

    private void handle404(ApiErrorMessage message) {
        boolean handled = false;
        if (message != null && message.getError() != null) {
            String key = message.getError().getKey();
            // Only the room-not-existed key shows a dialog; every other 404 goes to login with the
            // cleanUserInfo extra.
            if (key.equals("apis.zhibo.room.validation.notExisted")) {
                handled = true;
                showErrorConfirmDialog(activity.getString(R.string.login_room_invalid_live_pull_yxtsdk), true);
            }
        }
        if(!handled){
            intentLoginByClean();
        }
    }

    private void showErrorConfirmDialog(String content) {
        LiveDialogUtil.showSingleButtonDialog(new SingleButtonDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.common_tips))
                        .setContent(content)
                        .setButtonText(activity.getString(com.zalterix.sdk.live.lib.R.string.common_btn_confirm))
                        .setCancelable(false)
                        .setCanKeyBack(false),
                this::intentLoginByUser);
    }

    /**
     * Differs from the one-argument form only in its confirm action, which goes to login with
     * cleanUserInfo set instead of without it.
     */
    private void showErrorConfirmDialog(String content, boolean clearUser) {
        LiveDialogUtil.showSingleButtonDialog(new SingleButtonDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.common_tips))
                        .setContent(content)
                        .setButtonText(activity.getString(com.zalterix.sdk.live.lib.R.string.common_btn_confirm))
                        .setCancelable(false)
                        .setCanKeyBack(false),
                this::intentLoginByClean);
    }

    private void intentLogin() {
        Intent intent = ActivityRouter.createLogin(activity);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same as intentLogin, plus a true cleanUserInfo extra for the login screen to read.
     */
    private void intentLoginByClean() {
        Intent intent = ActivityRouter.createLogin(activity);
        intent.putExtra("cleanUserInfo", true);
        activity.startActivity(intent);
        activity.finish();
    }

    private void intentLoginByUser() {
        Intent intent = ActivityRouter.createLogin(activity);
        activity.startActivity(intent);
        activity.finish();
    }
}
