/*
 * Runs the screen where the signed-in user views and edits their profile: avatar, real name,
 * nickname, mobile number, and either a self-introduction (hosts) or account-binding icons
 * (everyone else). onCreate reads the launch flags first, then shapes the views and wires the
 * click listeners from those flags, and only then creates a ProfilePresenter, gives it isHost and
 * roomCode, and asks it to fetch the profile. Edits go through two overlays: one EditContentLayout
 * shared by name, nickname and introduction, and one EditPhoneLayout. Submitted text goes to the
 * presenter, and results come back through the ProfilePresenter.IViewListener methods at the
 * bottom, which refill the rows and close the overlay.
 */
package com.zalterix.sdk.live.lib.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.action.LivePushAction;
import com.zalterix.sdk.live.lib.business.bean.UserProfile;
import com.zalterix.sdk.live.lib.business.presenter.ProfilePresenter;
import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener;
import com.zalterix.sdk.live.lib.business.ui.widget.EditContentLayout;
import com.zalterix.sdk.live.lib.business.ui.widget.EditPhoneLayout;
import com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.login.EventLogout;
import com.zalterix.sdk.live.lib.eventbus.user.PhoneUpdateEvent;
import com.zalterix.sdk.live.lib.helper.TwoButtonDialogBuilder;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.task.UiThreadHelper;
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseCustomActivity;
import com.zalterix.sdk.live.lib.ui.listener.OnKeyboardChangeListener;
import com.zalterix.sdk.live.lib.ui.listener.OnTwoButtonClickListener;
import com.zalterix.sdk.live.lib.ui.widget.KeyBoardRelativeLayout;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.ImageLoaderUtil;
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.utils.PhotoViewerUtils;

import java.util.List;

/**
 * Description: 个人信息的编辑页面
 */
public class LiveProfileActivity extends LiveBaseCustomActivity implements ProfilePresenter.IViewListener {

    /**
     * Extra keys read once in initData; the caller sets them on the launching Intent, and any key
     * that is absent keeps the field default below.
     */
    public static final String INTENT_KEY_IS_HOST = "INTENT_KEY_IS_HOST";
    public static final String INTENT_KEY_ROOM_CODE = "INTENT_KEY_ROOM_CODE";
    public static final String INTENT_KEY_CAN_EDIT_NAME = "INTENT_KEY_CAN_EDIT_NAME";
    public static final String INTENT_KEY_IS_SHOW_LOGOUT_BTN = "INTENT_KEY_IS_SHOW_LOGOUT_BTN";

    private KeyBoardRelativeLayout rootView;
    private View ljTipView;

    private ViewGroup avatarLayout;
    private ImageView avatarView;
    private View arrowView;

    private ProfileItemLayout userNameLayout;
    private ProfileItemLayout nickNameLayout;
    private ProfileItemLayout phoneLayout;
    private ProfileItemLayout selfIntroduceLayout;

    private ViewGroup bindStatusLayout;
    private ImageView bindWechatView;
    private ImageView bindPhoneView;
    private ImageView bindEmailView;

    private EditContentLayout editContentLayout;

    private EditPhoneLayout editPhoneLayout;

    /**
     * These four flags are set only in initData, before any view work, and are treated as fixed
     * for the life of the activity.
     */
    private boolean isHost = false;// 判断是否是主播
    private String roomCode = null;// 直播间的code值
    private boolean canEditName = true;// 是否可以编辑姓名等
    private boolean isShowLogoutBtn = false; // 是否展示退出按钮

    /**
     * Created in onCreate after the listeners are attached and released in onDestroy. The click
     * handlers reach it only when clicked, so it is already set by the time they use it.
     */
    private ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_live_lib_yxtsdk);
        setToolbarTitle(R.string.live_base_editData);
        // This custom back action does nothing while either edit overlay is on screen, so the back
        // click cannot close the page while the user is editing. Otherwise it hides the keyboard
        // before finishing.
        setBackClickListener(new View.OnClickListener() {// 重写返回事件

            @Override
            public void onClick(View view) {
                if (editContentLayout.isShown() || editPhoneLayout.isShown())// 编辑框展示时不处理返回
                    return;

                ViewHelper.hideKeyboard(view);
                LiveProfileActivity.this.finish();
            }
        });

        // The order matters: initView and initListener both read the flags that initData sets, and
        // initListener attaches handlers to the fields that initView fills.
        initData();

        initView();

        initListener();

        // setData must come before fetchUserProfile so the presenter knows whether the user is a
        // host and which room code to use when it loads.
        presenter = new ProfilePresenter(this);
        presenter.setData(isHost, roomCode);
        presenter.fetchUserProfile();

        // Every analytics call in this class picks between the push and pull action sets the same
        // way, based on LiveLibManager.isPushApp().
        if (LiveLibManager.isPushApp()) {
            LogUploader.logActivityInfoUp(LivePushAction.ACCESS_LIVE_PERSON);
        } else {
            LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_PERSON);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // With no Intent, all four flags keep their field defaults: not a host, no room code,
        // editing allowed, logout button hidden.
        if (intent == null)
            return;

        isHost = intent.getBooleanExtra(INTENT_KEY_IS_HOST, false);
        roomCode = intent.getStringExtra(INTENT_KEY_ROOM_CODE);
        // Editing defaults to true, so a caller must pass false explicitly to lock the avatar,
        // name and nickname.
        canEditName = intent.getBooleanExtra(INTENT_KEY_CAN_EDIT_NAME, true);
        isShowLogoutBtn = intent.getBooleanExtra(INTENT_KEY_IS_SHOW_LOGOUT_BTN, false);
    }

    /**
     * 初始化界面布局
     */
    private void initView() {
        rootView = (KeyBoardRelativeLayout) findViewById(R.id.root_view);
        ljTipView = findViewById(R.id.lj_tip_view);

        avatarLayout = (ViewGroup) findViewById(R.id.avatar_layout);
        avatarView = (ImageView) findViewById(R.id.avatar_view);
        arrowView = findViewById(R.id.arrow_view);

        userNameLayout = (ProfileItemLayout) findViewById(R.id.username_layout);
        nickNameLayout = (ProfileItemLayout) findViewById(R.id.nickname_layout);
        phoneLayout = (ProfileItemLayout) findViewById(R.id.phone_layout);
        selfIntroduceLayout = (ProfileItemLayout) findViewById(R.id.self_introduce_layout);

        bindStatusLayout = (ViewGroup) findViewById(R.id.bind_status_layout);
        bindWechatView = (ImageView) findViewById(R.id.bind_wechat_view);
        bindPhoneView = (ImageView) findViewById(R.id.bind_phone_view);
        bindEmailView = (ImageView) findViewById(R.id.bind_email_view);

        editContentLayout = (EditContentLayout) findViewById(R.id.profile_edit_content_layout);

        editPhoneLayout = (EditPhoneLayout) findViewById(R.id.profile_edit_phone_layout);

        // A disabled Android view does not deliver clicks, so with avatarLayout disabled the
        // avatar listener attached later never fires, and hiding the arrow removes the visual cue
        // as well. Only the name and nickname rows are locked here; the phone and introduction
        // rows stay clickable.
        if (canEditName) {// 可以编辑
            avatarLayout.setEnabled(true);
            arrowView.setVisibility(View.VISIBLE);

            userNameLayout.setEnabled(true);
            nickNameLayout.setEnabled(true);

        } else {// 不可编辑
            avatarLayout.setEnabled(false);
            arrowView.setVisibility(View.GONE);

            userNameLayout.setDisableMode();
            nickNameLayout.setDisableMode();
        }

        // 主播展示简介，否则展示绑定信息
        if (isHost) {
            selfIntroduceLayout.setVisibility(View.VISIBLE);
            bindStatusLayout.setVisibility(View.GONE);
        } else {
            selfIntroduceLayout.setVisibility(View.GONE);
            bindStatusLayout.setVisibility(View.VISIBLE);
        }

        // The click listener for this right-hand text is attached in initListener under the same
        // flag.
        if (isShowLogoutBtn) {
            setToolbarRightText(R.string.live_base_logout);
            setRightTextVisible(true);
        } else {
            setRightTextVisible(false);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Hides the tip view while the soft keyboard is up.
        rootView.setKeyboardChangeListener(new OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShow() {
                ljTipView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyBoardClose() {
                // Showing the tip again is posted onto the view's queue instead of done at once,
                // so it runs after the current keyboard-close callback has finished.
                ljTipView.post(new Runnable() {
                    @Override
                    public void run() {
                        LiveProfileActivity.this.ljTipView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // 选择头像
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAvatar();
            }
        });

        // 编辑用户名
        userNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = userNameLayout.getContentText();
                String hint = getString(R.string.edit_username_hint_live_lib_yxtsdk);
                // The one editContentLayout serves name, nickname and introduction. Each show call
                // passes its own submit listener, and that listener decides which presenter method
                // gets the text. The overlay is closed by updateUserName once the presenter
                // reports back.
                editContentLayout.show(name, hint, 10,
                        new OnSubmitClickListener() {
                            @Override
                            public void onSubmitClick(String content) {
                                presenter.updateUserName(content);

                                if (LiveLibManager.isPushApp()) {
                                    LogUploader.logInfoUp(LivePushAction.PERSON_INFO_NAME);
                                } else {
                                    LogUploader.logInfoUp(LivePullAction.PERSON_INFO_NAME);
                                }
                            }
                        });
            }
        });

        // 编辑昵称
        nickNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nickNameLayout.getContentText();
                String hint = getString(R.string.edit_nickname_hint_live_lib_yxtsdk);
                editContentLayout.show(name, hint, 10,
                        new OnSubmitClickListener() {

                            @Override
                            public void onSubmitClick(String content) {
                                presenter.updateNickName(content);

                                if (LiveLibManager.isPushApp()) {
                                    LogUploader.logInfoUp(LivePushAction.PERSON_INFO_NICK);
                                } else {
                                    LogUploader.logInfoUp(LivePullAction.PERSON_INFO_NICK);
                                }
                            }
                        });
            }
        });

        // 编辑手机号码
        phoneLayout.setOnClickListener(v -> {
            // Unlike the other rows, the phone row logs its analytics action when the editor
            // opens, not when the user submits.
            String phoneNumber = phoneLayout.getContentText();

            if (LiveLibManager.isPushApp()) {
                LogUploader.logInfoUp(LivePushAction.PERSON_INFO_MOBILE);
            } else {
                LogUploader.logInfoUp(LivePullAction.PERSON_INFO_MOBILE);
            }

            // A submitted number does not go to the presenter. The row is updated directly through
            // updateMobile, which also closes the phone overlay, and a PhoneUpdateEvent carrying
            // the new number is sent out.
            editPhoneLayout.show(phoneNumber, phoneNumber1 -> {
                updateMobile(phoneNumber1);
                EventDelegate.sendEventMsg(new PhoneUpdateEvent(phoneNumber1));
            });
        });

        // 编辑个人介绍
        selfIntroduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = selfIntroduceLayout.getContentText();
                String hint = getString(R.string.edit_profile_hint_live_lib_yxtsdk);
                editContentLayout.show(content, hint, 50,
                        new OnSubmitClickListener() {
                            @Override
                            public void onSubmitClick(String desc) {
                                presenter.updateSelfIntroduce(desc);

                                if (LiveLibManager.isPushApp()) {
                                    LogUploader.logInfoUp(LivePushAction.PERSON_INFO_INTRODUCE);
                                } else {
                                    LogUploader.logInfoUp(LivePullAction.PERSON_INFO_INTRODUCE);
                                }
                            }
                        });
            }
        });

        // 若需要显示退出按钮
        if (isShowLogoutBtn) {
            // Confirming in the dialog logs the action, sends an EventLogout as a sticky event and
            // finishes the page. Cancelling does nothing here.
            setRightTextClickListener(new View.OnClickListener() {// 设置注销按钮的监听事件
                @Override
                public void onClick(View v) {
                    LiveDialogUtil.showTwoButtonDialog(
                            new TwoButtonDialogBuilder(LiveProfileActivity.this)
                                    .setTitle(R.string.common_tips)
                                    .setContent(R.string.live_base_logoutconfirm)
                                    .setLeftButtonText(R.string.common_btn_cancel)
                                    .setRightButtonText(R.string.common_btn_confirm),
                            new OnTwoButtonClickListener() {

                                @Override
                                public void onRightClick() {
                                    if (LiveLibManager.isPushApp()) {
                                        LogUploader.logInfoUp(LivePushAction.PERSON_INFO_LOGOUT);
                                    } else {
                                        LogUploader.logInfoUp(LivePullAction.PERSON_INFO_LOGOUT);
                                    }

                                    // 发送粘性的logout event
                                    EventDelegate.sendStickyEventMsg(new EventLogout());
                                    // Finishing here closes only this activity. Whatever the
                                    // logout requires is left to the code that receives
                                    // EventLogout.
                                    LiveProfileActivity.this.finish();
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            });
                }
            });
        }
    }

    /**
     * 选择头像
     */
    private void selectAvatar() {
        // 检查图片选择器是否初始化，没初始化则使用默认配置初始化
        if (GalleryFinal.getInstance().getCoreConfig() == null)
            LiveLibManager.initDefaultPhotoSelector();

        // The same crop dimension is passed as both width and height, so the avatar is cropped to
        // a square of that pixel size. The image picker is given a default setup just before this
        // if it has no core config yet.
        int avatarWidthPixels = getResources().getDimensionPixelSize(R.dimen.profile_avatar_crop_width_live_lib_yxtsdk);
        PhotoViewerUtils.openSingleSelectPopupWindow(this, true, true, true, avatarWidthPixels, avatarWidthPixels,
                new GalleryFinal.OnHanlderResultCallback() {

                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // An empty or null pick returns silently, with no upload and no analytics.
                        if (resultList == null || resultList.isEmpty())
                            return;

                        // Only the first selected photo is used; any others in the list are
                        // ignored.
                        PhotoInfo photoInfo = resultList.get(0);
                        String imagePath = photoInfo.getPhotoPath();
                        // The upload depends on CommonUtil.isValid(photoInfo), but the analytics
                        // call below runs either way.
                        if (CommonUtil.isValid(photoInfo))
                            presenter.uploadAvatar(imagePath);

                        if (LiveLibManager.isPushApp()) {
                            LogUploader.logInfoUp(LivePushAction.PERSON_INFO_AVATAR);
                        } else {
                            LogUploader.logInfoUp(LivePullAction.PERSON_INFO_AVATAR);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String responseString) {
                        // A picker failure is only written to the log; the user sees no message.
                        Log.e("test", "code: " + requestCode + ", responseString: " + responseString);
                    }
                });
    }


    /**
     * Setting presenter to null after its onDestroy lets a repeated onDestroy skip the second
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void showLoading() {
        // Inside the anonymous Runnable, plain super would mean the Runnable's own superclass, so
        // LiveProfileActivity.super is what reaches the base activity's loading UI. The work goes
        // through UiThreadHelper.post instead of running on the calling thread.
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                LiveProfileActivity.super.showLoading();
            }
        });

    }

    @Override
    public void hideLoading() {
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                LiveProfileActivity.super.hideLoading();
            }
        });
    }

    /**
     * The fetch and update error toasts are posted through UiThreadHelper in the same way, each
     * with a short duration.
     */
    @Override
    public void showFetchErrorToast() {
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                LiveToastUtil.showToast(LiveProfileActivity.this, R.string.profile_fetch_failed_tip_live_lib_yxtsdk, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void showUpdateErrorToast() {
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                LiveToastUtil.showToast(LiveProfileActivity.this, R.string.profile_update_failed_tip_live_lib_yxtsdk, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Unlike the loading, toast and avatar callbacks, this one is not posted. It touches views
     * directly, so it must be called on the main thread, and a null userProfile would throw at the
     * first getter.
     */
    @Override
    public void updateUserView(UserProfile userProfile) {
        // Logs the whole profile as JSON before any view is changed.
        LiveLog.d("ui", "LiveProfileActivity: updateUserView: " + GSONUtil.toString(userProfile));

        // 更新头像
        ImageLoaderUtil.displayCircleImage(avatarView, userProfile.getAvatarUrl(), R.mipmap.icon_default_head_live_lib_yxtsdk);
        // 更新基本信息
        userNameLayout.setContentText(userProfile.getRealName());
        nickNameLayout.setContentText(userProfile.getNickName());
        phoneLayout.setContentText(userProfile.getMobile());

        // A binding icon is selected only when its flag equals exactly 1; every other value,
        // including 0, leaves it unselected.
        if (isHost) {// 是主播
            // 更新个人介绍
            selfIntroduceLayout.setContentText(userProfile.getSelfIntroduce());
        } else {
            // 更新绑定信息
            bindWechatView.setSelected(userProfile.getWxUserIdBinded() == 1);
            bindPhoneView.setSelected(userProfile.getMobileBinded() == 1);
            bindEmailView.setSelected(userProfile.getEmailBinded() == 1);
        }
    }

    @Override
    public void updateUserAvatar(final String avatarUrl) {
        // Only the avatar URL is replaced here. The circle image falls back to the default head
        // drawable, as in updateUserView.
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderUtil.displayCircleImage(avatarView, avatarUrl, R.mipmap.icon_default_head_live_lib_yxtsdk);
            }
        });
    }

    /**
     * Because the content overlay is shared, this closes it whichever field it was opened for. The
     * same goes for updateNickName and updateSelfIntroduce.
     */
    @Override
    public void updateUserName(String userName) {
        userNameLayout.setContentText(userName);
        if (editContentLayout.isShown())
            editContentLayout.hide();
    }

    @Override
    public void updateNickName(String nickName) {
        nickNameLayout.setContentText(nickName);
        if (editContentLayout.isShown())
            editContentLayout.hide();
    }

    /**
     * The phone overlay's submit handler calls this directly, and the same method also serves as
     * the IViewListener callback.
     */
    @Override
    public void updateMobile(String mobile) {
        phoneLayout.setContentText(mobile);
        if (editPhoneLayout.isShown())
            editPhoneLayout.hide();
    }

    @Override
    public void updateSelfIntroduce(String selfIntroduce) {
        selfIntroduceLayout.setContentText(selfIntroduce);
        if (editContentLayout.isShown())
            editContentLayout.hide();
    }
}
