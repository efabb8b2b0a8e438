/*
 * Runs the bottom control bar of the live playback screen: comment, tip, gift, settings and close
 * buttons, an input panel, and a popup settings menu. The constructor calls the subclass's
 * initView first, then wires the listeners and builds the popup, so initView must assign the
 * button fields and bottomLayout. The menu list stays empty until updateSettingMenu (via
 * initBottomView) builds it from PlayLineManager state, and the settings button and every menu
 * lookup rely on that. Line switches and audio-mode toggles are not applied here; they are
 * broadcast as named UIActionEvents through EventDelegate. The gift button loads and caches the
 * gift list if needed, may check the user's binding status, and then opens the board through
 * GiftBoardManager.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.business.bean.UserBindInfo;
import com.zalterix.sdk.live.lib.business.ui.activity.LiveProfileActivity;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.ui.UIActionEvent;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.GiftEntity;
import com.zalterix.sdk.live.pull.http.HttpAPI;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveTipManager;
import com.zalterix.sdk.live.pull.manager.PlayLineManager;
import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.adapter.MenuItem;
import com.zalterix.sdk.live.pull.ui.adapter.MenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract because subclasses supply the views through initView and react to playback state
 * through the onLive* callbacks.
 */
public abstract class BaseBottomView extends FrameLayout {
    // UI components
    protected ViewGroup bottomLayout;
    protected ImageView tipView;
    protected ImageView closeView;
    protected ImageView settingView;
    protected ImageView giftView;
    protected ImageView commentView;
    protected ImageView rateView;
    protected InputPanel inputPanel;
    /**
     * When false, tapping the comment button shows the silent-hint toast instead of opening the
     * input panel; onSilent, onRelieveSilent and setSendCommentEnable change it.
     */
    protected boolean isSendCommentEnable = true;
    // data
    private PopupWindow settingPopup;
    private ListView menuListView;
    /**
     * Measured size of the menu list, set by updateMenuLayout; showSettingMenu uses it to place
     * the popup, so it is null until the menu has been built.
     */
    private Rect menuRect;
    private MenuItemAdapter menuAdapter;
    /**
     * Item types: 0 to 2 are play lines, 3 is personal settings, 4 is audio mode; click positions
     * index into this list, so it must match what menuAdapter shows.
     */
    private List<MenuItem> menuItems;
    /**
     * The menu item types that denote play lines, scanned in this order by getSelectedLineItem.
     */
    private static final int[] lineTypes = { 0, 1, 2 };
    /**
     * Here this flag only picks the label of the audio item; toggleAudioMode flips it and
     * broadcasts, switchAudioMode sets it without broadcasting.
     */
    private boolean audioMode = false;

    public BaseBottomView(Context context) {
        this(context, null);
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponents();
    }

    /**
     * initView must run before initListener, which dereferences the views the subclass assigns;
     * the input panel is capped at 50 characters and shows its question option.
     */
    private void initComponents() {
        initView();
        initListener();
        initSettingMenu();
        if (inputPanel != null) {
            inputPanel.setInputMaxLength(50);
            inputPanel.setQuestionViewVisibility(true);
        }
    }

    protected void initListener() {
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPanel();
            }
        });

        // Tip button visibility is read from LiveTipManager once, at construction; it is not
        // re-evaluated later.
        if(LiveTipManager.isShowTipView()){
            tipView.setVisibility(View.VISIBLE);
        }else {
            tipView.setVisibility(View.GONE);
        }
        tipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyTipClick();
            }
        });

        giftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftBoard();
                LogUploader.logInfoUp(LivePullAction.GIFT_BOARD_OPEN);
            }
        });

        settingView.setOnClickListener(this::onSettingClick);
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onSettingClick(View view) {
        showSettingMenu();
    }


    private void onCloseClick(View view) {
        showQuitDialog();
    }

    /**
     * Hides the bottom bar while the input panel is open; onBackAction later reverses this.
     */
    private void showInputPanel() {
        if (isSendCommentEnable) {
            // 打开软键盘，显示输入面板
            bottomLayout.setVisibility(View.GONE);
            inputPanel.setVisibility(View.VISIBLE);
            inputPanel.showSoftInput();
        } else {
            LiveToastUtil.showToast(getContext(), R.string.live_base_silentHint, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The tip listener is optional; with none registered the tap does nothing.
     */
    private void notifyTipClick() {
        if(LiveTipManager.getTipListener() != null){
            LiveTipManager.getTipListener().onTipClick(getContext());
        }
    }

    /**
     * Closes any showing popup before a new one replaces it; at construction settingPopup is still
     * null, so this is a no-op.
     */
    private void initSettingMenu() {
        dismissSettingMenu();

        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.menu_setting_layout_live_pull_yxtsdk, null);
        menuListView = menuView.findViewById(R.id.menu_text_item_list);
        menuAdapter = new MenuItemAdapter(getContext(), R.layout.menu_setting_text_item);
        menuListView.setAdapter(menuAdapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu closes first for every item, whichever action follows.
                dismissSettingMenu();
                MenuItem item = menuItems.get(position);
                int itemType = item.getType();
                // 0-2: 线路, 3: 个人设置, 4: 音频模式
                switch (itemType) {
                    case 0:
                    case 1:
                    case 2:
                        onLineSelected(item);
                        break;
                    case 3:
                        openPersonalSettings();
                        break;
                    case 4:
                        toggleAudioMode();
                        break;
                }
            }
        });


        settingPopup = new PopupWindow(menuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        settingPopup.setOutsideTouchable(true);
        settingPopup.setFocusable(true);
        // A background, together with outside-touchable and focusable, lets a tap outside the
        // popup dismiss it.
        settingPopup.setBackgroundDrawable(new ColorDrawable());
        settingPopup.setOnDismissListener(() -> resetSettingIcon());
    }

    private void resetSettingIcon() {
        settingView.setSelected(Boolean.FALSE);
    }

    private void onLineSelected(MenuItem item) {
        int current = PlayLineManager.INSTANCE.getCurrentLine();
        int selected = (int) item.getTag();

        if (current == selected) {
            return;
        }

        sendLineChange(selected);

        // The old selection must be cleared so only one line item shows as selected.
        MenuItem oldItem = getSelectedLineItem();
        if (oldItem != null) {
            oldItem.setSelected(false);
        }
        item.setSelected(true);
        updateAudioItem(selected);

        switch (selected) {
            case 0:
                LogUploader.logInfoUp(LivePullAction.LINE_SWITCH_A);
                break;
            case 1:
                LogUploader.logInfoUp(LivePullAction.LINE_SWITCH_B);
                break;
        }
    }

    /**
     * 通知线路切换
     */
    private void sendLineChange(int selected) {
        UIActionEvent event = new UIActionEvent("line_change", selected);
        EventDelegate.sendUIEvent(event);
    }

    /**
     * Keeps the audio item in step with whether the chosen line has its top level available: it is
     * appended or removed, and the list is re-measured because its height changed.
     */
    private void updateAudioItem(int selected) {
        boolean available = PlayLineManager.INSTANCE.isTopLevelAvailable(selected);
        MenuItem item = findMenuItem(4);

        if (available) {
            if (item == null) {
                item = new MenuItem(R.string.live_pull_line_audio, 4);
                menuItems.add(item);
                updateMenuLayout();
            }
        } else {
            if (item != null) {
                menuItems.remove(item);
                updateMenuLayout();
            }
        }
    }

    /**
     * Order: flip the state, broadcast it, then relabel the item. Only entering audio mode is
     * logged.
     */
    private void toggleAudioMode() {
        audioMode = !audioMode;
        sendAudioChange(audioMode);
        refreshAudioItem();
        if(audioMode){
            LogUploader.logInfoUp(LivePullAction.AUDIO_SWITCH_IN);
        }
    }

    /**
     * 通知音频模式切换
     */
    private void sendAudioChange(boolean audioMode) {
        UIActionEvent event = new UIActionEvent("audio_change", audioMode);
        EventDelegate.sendUIEvent(event);
    }

    /**
     * Order is line items (only when PlayLineManager reports several playable lines), then
     * personal settings (always), then audio mode if the current line's top level is available.
     * Example: lines A and B playable, current A, top level available gives [A selected, B,
     * personal settings, audio].
     */
    private List<MenuItem> buildMenuItems() {
        List<MenuItem> result = new ArrayList<>();
        if(PlayLineManager.INSTANCE.hasMultiplePlayableLines()){
            addLineItems(result);
        }

        // 个人设置
        result.add(new MenuItem(R.string.live_base_personalSetting, 3));

        if(PlayLineManager.INSTANCE.isCurrentTopLevelAvailable()) {
            // 音频模式
            MenuItem item = new MenuItem(R.string.live_pull_line_audio, 4);
            // The audio item's tag is a boolean, unlike the integer tags of line items; only types
            // 0 to 2 have their tag cast to int.
            item.setTag(audioMode);
            result.add(item);
        }

        return result;
    }

    /**
     * A line is listed only if it has a playable level; type and tag both equal the line index,
     * and only the current line is marked selected.
     */
    private void addLineItems(List<MenuItem> result) {
        PlayLineManager manager = PlayLineManager.INSTANCE;
        boolean a = manager.lineHasPlayableLevel(0);
        boolean b = manager.lineHasPlayableLevel(1);
        boolean c = manager.lineHasPlayableLevel(2);

        int current = manager.getCurrentLine();

        MenuItem item;
        if (a) {
            item = new MenuItem(R.string.live_pull_line_A, 0);
            item.setTag(0);
            item.setSelected(current == 0);
            result.add(item);
        }

        if (b) {
            item = new MenuItem(R.string.live_pull_line_B, 1);
            item.setTag(1);
            item.setSelected(current == 1);
            result.add(item);
        }

        if (c) {
            item = new MenuItem(R.string.line_lan_live, 2);//线路C（局域网）
            item.setTag(2);
            item.setSelected(current == 2);
            result.add(item);
        }
    }


    private void openPersonalSettings() {
        dismissSettingMenu();

        Intent intent = new Intent(getContext(), LiveProfileActivity.class);
        // The user may edit the name only when isFromRegister is true; the logout button is
        // requested only when not running as an SDK.
        intent.putExtra("INTENT_KEY_CAN_EDIT_NAME",
                LiveInfoManager.getInstance().getLiveUser().isFromRegister());
        if(!LivePullManager.isSDK()){
            intent.putExtra("INTENT_KEY_IS_SHOW_LOGOUT_BTN",true);
        }
        getContext().startActivity(intent);
    }

    /**
     * Rebuilds the list from scratch, so selection and audio item reflect PlayLineManager at call
     * time; it must run before the popup is first shown.
     */
    public void updateSettingMenu() {
        menuItems = buildMenuItems();
        menuAdapter.setItems(menuItems);
        updateMenuLayout();
    }

    /**
     * Gives the list a fixed measured size so the WRAP_CONTENT popup gets its real size and
     * showSettingMenu can offset by it.
     */
    private void updateMenuLayout() {
        menuRect = ViewHelper.getRectOfListView(menuListView);
        ViewHelper.updateViewParams(menuListView, menuRect.width(), menuRect.height());
        LiveLog.d("ui", "updateSettingMenu: menuListView width: " + menuRect.width());
        LiveLog.d("ui", "updateSettingMenu: menuListView height: " + menuRect.height());
    }

    public void dismissSettingMenu() {
        if (settingPopup != null && settingPopup.isShowing()) {
            settingPopup.dismiss();
        }
    }

    private void showSettingMenu() {
        int[] location = new int[2];
        settingView.getLocationOnScreen(location);
        // Puts the popup's right edge 10dp left of the button's right edge and its bottom 10dp
        // above the button. Example with 10dp = 30px: button at x 900, width 60, menu 300 wide
        // gives x = 900 + 60 - 300 - 30 = 630; button top 1800, menu 400 high gives y = 1800 - 400
        // - 30 = 1370.
        int x = location[0] + settingView.getWidth() - menuRect.width() - DisplayUtil.dp2px(getContext(), 10);
        int y = location[1] - menuRect.height() - DisplayUtil.dp2px(getContext(), 10);
        settingPopup.showAtLocation(settingView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * For state changes from outside; it relabels the item but sends no audio_change event.
     */
    public void switchAudioMode(boolean audioMode) {
        this.audioMode = audioMode;
        refreshAudioItem();
    }

    /**
     * Does nothing when the audio item is absent, for example when the current line has no top
     * level.
     */
    private void refreshAudioItem() {
        MenuItem audioItem = findMenuItem(4);
        if (audioItem == null) {
            return;
        }
        if (audioMode) {
            audioItem.setTextResId(R.string.live_pull_lineAudio_backToWatch);
        } else {
            audioItem.setTextResId(R.string.live_pull_line_audio);
        }
    }

    /**
     * Returns the first item of that type, or null; menuItems must already be built.
     */
    private MenuItem findMenuItem(int type){
        for (MenuItem item : menuItems) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }


    /**
     * Checks lines in order 0, 1, 2 and returns the first selected one, or null if none is.
     */
    private MenuItem getSelectedLineItem(){
        for(int type : lineTypes){
            MenuItem item = findMenuItem(type);
            if(item != null && item.getSelected()){
                return item;
            }
        }
        return null;
    }

    /**
     * A cached gift list skips the request. Failure or an empty list shows the empty-list toast; a
     * response that parses to null or has no data list shows nothing.
     */
    private void showGiftBoard() {
        if (GiftBoardManager.getInstance().hasData()) {
            getBindData();
        } else {
            HttpAPI.getInstance().getGiftList(new AsyncCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LiveToastUtil.showToast(getContext(), R.string.gift_list_empty_tip_live_pull_yxtsdk,Toast.LENGTH_SHORT);
                }

                @Override
                public void onSuccess(String content) {
                    GiftEntity giftEntity = GSONUtil.getResponse(content, GiftEntity.class);
                    if (giftEntity != null && giftEntity.getDatas() != null) {
                        List<GiftModel> giftModelList = giftEntity.getDatas();
                        if (giftModelList != null && !giftModelList.isEmpty()) {
                            GiftBoardManager.getInstance().setData(giftModelList);
                            getBindData();
                        } else {
                            LiveToastUtil.showToast(getContext(), R.string.gift_list_empty_tip_live_pull_yxtsdk, Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
    }

    /**
     * The board opens directly when the bind tip is off or neither WeChat nor phone binding may be
     * shown; otherwise the bind status is fetched first. Every callback path ends by opening the
     * board.
     */
    private void getBindData() {
        if (!LivePullManager.isShowBindTip()) {
           // 未开启礼物赠送绑定提示
            GiftBoardManager.getInstance().openBoard();
            return;
        }//如果不满足绑定项
        if (!GiftBoardManager.getInstance().canShowWechat() && !GiftBoardManager.getInstance().canShowPhone()) {
            GiftBoardManager.getInstance().openBoard();
            return;
        }
        final LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        final String userId = liveUser.getUserId();
        final int userType = liveUser.getUserType();
        String unionId = null;
        // Only user type 2 sends a union id; other types send null.
        if (userType == 2) {// 微信授权
            unionId = liveUser.getWxLoginInfo().getUnionId();
        }
        HttpAPI.getInstance().getUserBindStatus(userId, unionId, new AsyncCallback() {
            @Override
            public void onFailure(int code, String msg) {
                GiftBoardManager.getInstance().setBindData(0, 0);//出错了，打开礼物面板，且不显示绑定
                GiftBoardManager.getInstance().openBoard();
            }

            @Override
            public void onSuccess(String content) {
                UserBindInfo userBindInfo = GSONUtil.getResponse(content, UserBindInfo.class);
                // If the response does not parse, the bind data is left as it was and the board
                // still opens.
                if (userBindInfo != null) {
                    // Type 2 users are never asked to bind WeChat and type 3 users never asked to
                    // bind a phone; WeChat wins when both apply. Example: type 3, isBindingWeixin
                    // 0, WeChat allowed gives setBindData(1, largessPointWx).
                    boolean needBindWechat = userType != 2 && userBindInfo.getIsBindingWeixin() == 0;
                    boolean needBindPhone = userType != 3 && userBindInfo.getIsBindingMobile() == 0;
                    if (needBindWechat && GiftBoardManager.getInstance().canShowWechat()) {
                        GiftBoardManager.getInstance().setBindData(1, userBindInfo.getLargessPointWx());
                    } else if (needBindPhone && GiftBoardManager.getInstance().canShowPhone()) {
                        GiftBoardManager.getInstance().setBindData(2, userBindInfo.getLargessPointMobile());
                    } else {
                        GiftBoardManager.getInstance().setBindData(0, 0);
                    }
                }
                GiftBoardManager.getInstance().openBoard();
            }
        });
    }


    public abstract void initView();

    /**
     * Close acts only when the view is hosted by LivePullActivity; in any other context the tap
     * does nothing.
     */
    private void showQuitDialog() {
        if (getContext() instanceof LivePullActivity) {
            ((LivePullActivity) getContext()).showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
        }
    }

    /**
     * Passes the back press to the input panel, then, if the panel is visible, hides it and
     * restores the bar; true means the press was consumed, false leaves it to the caller.
     */
    public boolean onBackAction() {
        inputPanel.onBackAction();
        if (inputPanel.getVisibility() == View.VISIBLE) {
            inputPanel.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    public void setSendCommentEnable(boolean sendCommentEnable) {
        isSendCommentEnable = sendCommentEnable;
    }

    /**
     * The selected state of the comment button serves as its muted style, which onRelieveSilent
     * clears.
     */
    public void onSilent() {
        isSendCommentEnable = false;
        // 切换聊天界面
        onBackAction();
        // 切换输入按钮样式
        commentView.setSelected(true);
    }

    public void onRelieveSilent() {
        isSendCommentEnable = true;
        commentView.setSelected(false);
    }

    public void setInputPanelListener(InputPanel.InputPanelListener inputPanelListener) {
        if (inputPanel != null) {
            inputPanel.setPanelListener(inputPanelListener);
        }
    }

    public void setBottomMenuVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    public View getRateView() {
        return rateView;
    }


    public abstract void onLiveCompleted();

    public abstract void onLivePrepared();

    public abstract void onLivePaused();

    /**
     * Going offline only closes the settings popup.
     */
    public void onOfflineMode(){
        dismissSettingMenu();
    }

    /**
     * Must be called before the settings button is used, since it builds the menu and measures the
     * popup.
     */
    public void initBottomView(){
        updateSettingMenu();
    }

    public abstract void onLiveFailed();

    public void dismissPopWindow() {
        dismissSettingMenu();
    }
}
