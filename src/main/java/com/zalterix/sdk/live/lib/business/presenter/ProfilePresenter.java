/*
 * Loads the user's profile through LibHttpAPi and sends edits of avatar, real name, nickname and
 * self-introduction back to it, reporting each stage to an IViewListener. fetchUserProfile fills
 * currentUserProfile. The update callbacks patch that cache after the server accepts a change, and
 * onProfileChange wraps it in a host or user event. setData decides whether requests carry the
 * room code and which event type is sent, so it belongs before any update. An avatar change takes
 * two requests: uploadAvatar stores the file, then updateAvatarUrl saves the URL built from the
 * upload response.
 */
package com.zalterix.sdk.live.lib.business.presenter;

import android.util.Log;

import com.zalterix.sdk.live.lib.business.bean.UserProfile;
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.user.HostProfileEvent;
import com.zalterix.sdk.live.lib.eventbus.user.UserProfileEvent;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.http.FileCallback;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码逻辑：
 * 拿到用户数据后才开始进行数据修改；
 * Presenter层：发起请求、解析json数据，并通知View层更新UI；
 */
public class ProfilePresenter {

    // 0、变量
    // 0.1、页面交互监听器
    private IViewListener viewListener;
    // 0.2、用户数据
    private UserProfile currentUserProfile;
    // 0.3、是否是主播
    private boolean isHost;
    // 0.4、房间号（主播修改资料时作为请求参数）
    private String roomCode;

    /**
     * The listener may be null, and every callback below checks it before use; onDestroy sets it
     * back to null.
     */
    public ProfilePresenter(IViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * 设置是否是主播及房间号
     */
    public void setData(boolean isHost, String roomCode) {
        // Read only by createParams and onProfileChange, so it affects requests built after this
        // call; while isHost is false the roomCode is never sent.
        this.isHost = isHost;
        this.roomCode = roomCode;
    }

    // 2、请求用户信息
    public void fetchUserProfile() {
        // 已有数据时不再请求
        if (currentUserProfile != null) {
            // Any non-null cache stops the request, including the empty UserProfile stored after a
            // failure or an unparsable body, so a later call requests again only after onDestroy
            // clears it.
            return;
        };
        // 请求
        LibHttpAPi.getInstance().getUserInfo(new AsyncCallback() {

            @Override
            public void onStart() {
                if (viewListener != null) {
                    viewListener.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Caching an empty UserProfile rather than null lets the update callbacks patch it
                // and lets onProfileChange send events with it.
                if (viewListener != null) {
                    viewListener.showFetchErrorToast();
                }
                // 请求失败的处理
                currentUserProfile = new UserProfile();
            }

            @Override
            public void onSuccess(String content) {
                // 得到 userProfile
                currentUserProfile = GSONUtil.getResponse(content, UserProfile.class);
                // When getResponse returns null the view gets no update and an empty profile is
                // cached, with the same effect on later fetches as a failed request.
                if (currentUserProfile != null) {
                    LiveLog.d("data", "ProfilePresenter: fetchUserProfile: onSuccess");
                    // 请求成功将数据交给View层进行更新
                    if (viewListener != null) {
                        viewListener.updateUserView(currentUserProfile);
                    }
                } else {
                    // 解析数据失败的处理
                    currentUserProfile = new UserProfile();
                }
            }
        });
    }

    // 3、修改用户信息

    /**
     * 1、上传头像图片到 BD 服务器
     */
    public void uploadAvatar(String filePath) {
        // Loading is shown here instead of in an onStart. On success it stays up across both
        // requests and is hidden by updateAvatarUrl's onFinish; it is hidden here on upload
        // failure or an unusable response.
        if (viewListener != null) {
            viewListener.showLoading();
        }
        LibHttpAPi.getInstance().uploadAvatarToBD(filePath, new FileCallback() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // 关闭等待框
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
                handleError(statusCode, error_msg);
            }

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String fileDomain = jsonObject.getString("fileDomain");
                    String fileKey = jsonObject.getString("fileKey");
                    // The parts are joined as they are, with nothing added between them: a
                    // fileDomain of "d/" and a fileKey of "k.png" give the avatar URL "d/k.png".
                    if (CommonUtil.isValid(fileDomain) && CommonUtil.isValid(fileKey)) {
                        // 更新头像 URL
                        String avatarUrl = fileDomain + fileKey;
                        updateAvatarUrl(avatarUrl);
                        // Returning here leaves the loading shown for updateAvatarUrl to hide and
                        // skips the error toast below.
                        return;
                    }
                } catch (JSONException e) {
                    // A body that lacks either key throws here; it is logged and handled below.
                    Log.e("test", e.getMessage());
                }
                // Reached when either value fails CommonUtil.isValid or when the JSON could not be
                // read.
                if (viewListener != null) {
                    viewListener.hideLoading();
                    viewListener.showUpdateErrorToast();
                }
            }
        });
    }

    /**
     * 2、更新头像Url
     * 3、收到更新头像消息，将头像Url赋值并更新UI页面
     */
    private void updateAvatarUrl(final String avatarUrl) {
        // There is no onStart override here because the loading shown by uploadAvatar is still
        // visible.
        Map<String, Object> params = createParams();
        params.put("avatarUrl", avatarUrl);
        LibHttpAPi.getInstance().updateUserInfo(params, new AsyncCallback() {
            @Override
            public void onFinish() {
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                handleError(statusCode, error_msg);
            }

            @Override
            public void onSuccess(String content) {
                // Local data is changed only after the server accepts the update, so the cached
                // profile matches the server. The cached profile is changed only if
                // fetchUserProfile has set currentUserProfile.
                if (currentUserProfile != null) {
                    currentUserProfile.setAvatarUrl(avatarUrl);
                }
                if (viewListener != null) {
                    viewListener.updateUserAvatar(avatarUrl);
                }
                // Sends the patched cached profile as an event, and does nothing when no profile
                // has been cached.
                onProfileChange();
            }
        });
    }

    /**
     * 更新姓名
     */
    public void updateUserName(final String userName) {
        // updateUserName, updateNickName and updateSelfIntroduce share one pattern. Each builds
        // params with createParams, adds one field, shows loading in onStart and hides it in
        // onFinish. The cache and the view are changed only in onSuccess.
        Map<String, Object> params = createParams();
        // The request field is realName, matching setRealName on the cached profile below.
        params.put("realName", userName);
        LibHttpAPi.getInstance().updateUserInfo(params, new AsyncCallback() {
            @Override
            public void onStart() {
                if (viewListener != null) {
                    viewListener.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                handleError(statusCode, error_msg);
            }

            @Override
            public void onSuccess(String content) {
                if (currentUserProfile != null) {
                    currentUserProfile.setRealName(userName);
                }
                if (viewListener != null) {
                    viewListener.updateUserName(userName);
                }
                onProfileChange();
            }
        });
    }

    /**
     * 更新昵称
     */
    public void updateNickName(final String nickName) {
        Map<String, Object> params = createParams();
        params.put("nickName", nickName);
        LibHttpAPi.getInstance().updateUserInfo(params, new AsyncCallback() {
            @Override
            public void onStart() {
                if (viewListener != null) {
                    viewListener.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                handleError(statusCode, error_msg);
            }

            @Override
            public void onSuccess(String content) {
                if (currentUserProfile != null) {
                    currentUserProfile.setNickName(nickName);
                }
                if (viewListener != null) {
                    viewListener.updateNickName(nickName);
                }
                onProfileChange();
            }
        });
    }

    /**
     * 更新简介
     */
    public void updateSelfIntroduce(final String selfIntroduce) {
        Map<String, Object> params = createParams();
        params.put("selfIntroduce", selfIntroduce);
        LibHttpAPi.getInstance().updateUserInfo(params, new AsyncCallback() {
            @Override
            public void onStart() {
                if (viewListener != null) {
                    viewListener.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (viewListener != null) {
                    viewListener.hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                handleError(statusCode, error_msg);
            }

            @Override
            public void onSuccess(String content) {
                currentUserProfile.setSelfIntroduce(selfIntroduce);
                if (viewListener != null) {
                    viewListener.updateSelfIntroduce(selfIntroduce);
                }
            }
        });
    }

    // 统一处理错误
    private void handleError(int code, String message) {
        // Every update path sends its failures here, so all of them show the update error toast,
        // while a failed fetch shows showFetchErrorToast instead.
        if (viewListener != null) {
            viewListener.showUpdateErrorToast();
        }
    }

    // 3.4.1、初始化请求体数据
    private Map<String, Object> createParams() {
        // A new map is made per request, so fields from one update never carry into another. For
        // example, with isHost true and roomCode "R1", updateNickName("Ann") sends roomCode R1 and
        // nickName Ann; with isHost false only nickName is sent.
        Map<String, Object> params = new HashMap<>();
        // 主播需附带房间号roomCode
        if (isHost) {
            params.put("roomCode", roomCode);
        }
        return params;
    }

    // 4、本地资料修改后发送更新消息
    private void onProfileChange() {
        if (currentUserProfile == null) {
            return;
        }
        // The same isHost flag that adds roomCode picks the event type: HostProfileEvent for hosts
        // and UserProfileEvent otherwise, each built from the cached profile.
        if (isHost) {
            EventDelegate.sendEventMsg(new HostProfileEvent(currentUserProfile));
        } else {
            EventDelegate.sendEventMsg(new UserProfileEvent(currentUserProfile));
        }

    }

    // 5、解绑
    public void onDestroy() {
        // Clearing the cache makes the next fetchUserProfile request again, and it stops
        // onProfileChange from sending events until a profile is cached again.
        viewListener = null;
        currentUserProfile = null;
    }

    /**
     * Implemented by the view layer. The presenter calls showLoading and hideLoading around
     * requests, showFetchErrorToast only for a failed fetch, showUpdateErrorToast for failed
     * edits, and one update method for each field it has saved.
     */
    public interface IViewListener {

        // 更新用户头像
        void updateUserAvatar(String newAvatarUrl);

        // 更新用户姓名
        void updateUserName(String userName);

        // 更新用户昵称
        void updateNickName(String nickName);

        // 更新用户简介
        void updateSelfIntroduce(String selfIntroduce);

        // 更新用户电话
        void updateMobile(String mobile);

        // 更新用户界面
        void updateUserView(UserProfile userProfile);

        // 显示加载动画
        void showLoading();

        // 隐藏加载动画
        void hideLoading();

        // 展示数据拉取错误
        void showFetchErrorToast();

        // 展示数据更新错误
        void showUpdateErrorToast();
    }
}
