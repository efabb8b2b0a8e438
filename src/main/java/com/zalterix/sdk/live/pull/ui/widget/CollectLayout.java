/*
 * Runs an information-collection form whose rows are CollectItemView instances, found through the
 * CollectFieldHelper.CollectField values and keyed by each field's id. A CollectPresenter built
 * with this view reports back through the CollectView methods: showViewItems picks the rows to
 * show and sizes the scroll area, and initUserInfo prefills name, phone and email. A TextWatcher
 * on each row keeps filledFlags in step with whether that row has text, and the submit button is
 * enabled only while every visible row is filled. Submitting checks the fill state and the phone
 * and email format, then collects the visible rows into a map for the presenter. A successful
 * submit or a close hides the form and notifies the CollectCallback.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseActivity;
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.ImageLoaderUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo;
import com.zalterix.sdk.live.pull.manager.CollectFieldHelper;
import com.zalterix.sdk.live.pull.presenter.CollectPresenter;
import com.zalterix.sdk.live.pull.utils.AreaPickerManager;
import com.zalterix.sdk.ui.layout.ShapeUtils;
import com.zalterix.sdk.ui.pickerview.bean.Children;
import com.zalterix.sdk.ui.pickerview.listener.PickerTwoCallBackListener;
import com.zalterix.sdk.ui.pickerview.view.OptionsTwoPickerView;
import com.zalterix.sdk.ui.util.ActionSheetDialog;
import com.zalterix.sdk.utils.SizeUtils;
import com.zalterix.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

/**
 * 信息收集表单
 */
public class CollectLayout extends FrameLayout implements CollectPresenter.CollectView {

    /**
     * Used for inflation, dialogs, toasts and skin colors. showLoading and hideLoading cast it to
     * LiveBaseActivity, so it must be one for those calls.
     */
    private Context context;

    /**
     * Created in the constructor, released and set to null by clear(), and created again by
     * show(). submit and the area picker both dereference it, so after clear() they need a new
     * show() first.
     */
    private CollectPresenter presenter;

    private ImageView avatarView;
    private ImageView closeView;
    private ScrollView scrollView;
    private Button submitButton;

    /**
     * key - ID
     * value - item层
     */
    private Map<Integer, CollectItemView> itemViews;
    /**
     * 各项填写状态
     * true - 已填写
     * false - 未填写
     */
    private boolean[] filledFlags;

    /**
     * Names chosen in the area picker. fillItem sends them as areaProvince and areaCity only when
     * CommonUtil.isValid accepts them.
     */
    private String selectedProvince;
    private String selectedCity;

    /**
     * Pixel sizes read once in initDimens and used only by updateScrollHeight to estimate how tall
     * the whole form is.
     */
    private int headerHeight;
    private int submitButtonHeight;
    private int itemHeight;
    private int dividerHeight;

    /**
     * Field ids handed over by the presenter through showViewItems, and null until then.
     * allFilled, submit, validateContacts and initUserInfo all read it.
     */
    private List<Integer> visibleItems;

    public CollectLayout(Context context) {
        this(context, null);
    }

    public CollectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindListeners attaches to the close button, the submit button and the rows that initViews
     * creates, so it must run after initViews.
     */
    public CollectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        presenter = new CollectPresenter(this);
        initDimens();
        initViews();
        bindListeners();
    }

    private void initDimens() {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.collect_header_height_live_pull_yxtsdk);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.collect_item_height_live_pull_yxtsdk);
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.collect_item_divider_height_live_pull_yxtsdk);
        // Must come after the itemHeight line, because getSubmitButtonHeight adds itemHeight;
        // called earlier, it would add 0.
        submitButtonHeight = getSubmitButtonHeight();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_layout_live_pull_yxtsdk, null);
        addView(view);

        avatarView = view.findViewById(R.id.avatar_view);
        closeView = view.findViewById(R.id.close_view);
        scrollView = view.findViewById(R.id.collect_scroll_view);
        submitButton = view.findViewById(R.id.collect_submit_view);
        // The button starts disabled with the disabled skin color, and only refreshSubmitState
        // turns it on later.
        disableSubmit();

        bindItemViews(view);

    }

    /**
     * 绑定各项View
     * @param rootView 根View
     */
    private void bindItemViews(View rootView) {
        itemViews = new HashMap<>();
        CollectFieldHelper.CollectField[] fields = CollectFieldHelper.CollectField.values();
        // 遍历枚举，绑定对应项
        for (CollectFieldHelper.CollectField field : fields) {
            CollectItemView view = rootView.findViewById(field.getItemResId());
            // Keyed by getId() rather than by enum order. A repeated id would replace the earlier
            // view and shrink the map.
            itemViews.put(field.getId(), view);
        }
        // filledFlags, showViewItems and the fixed indexes in setupItemInputs all use field ids as
        // array indexes. The ids must therefore run from 0 to the number of fields minus one; for
        // example, ids 0 to 8 give a 9-slot array.
        filledFlags = new boolean[itemViews.size()];
    }

    /**
     * 设置需要有序填充的字段
     * @param fieldViewData 用户数据
     * @param pos 坑位
     */
    private void fillItem(Map<String, Object> fieldViewData, int pos) {
        CollectItemView itemView = itemViews.get(pos);
        switch (pos) {
            // 性别
            case 4:
                // The value sent is the tag set by the gender picker, which is the chosen sheet
                // index as a String, not the visible text. Picking the male item (which 1) sends
                // "1".
                fieldViewData.put("sex", itemView.getContentView().getTag());
                break;
            // 地区
            case 7:
                // The row's display text, province and city joined by a space, is not sent; only
                // the stored names are.
                if (CommonUtil.isValid(selectedProvince)) {
                    fieldViewData.put("areaProvince", selectedProvince);
                }
                if (CommonUtil.isValid(selectedCity)) {
                    fieldViewData.put("areaCity", selectedCity);
                }
                break;
            default:
                // Every other row sends its raw text under the key that
                // CollectFieldHelper.getFieldKey returns for that id.
                fieldViewData.put(CollectFieldHelper.getFieldKey(pos), itemView.getContentText());
                break;
        }
    }

    /**
     * 绑定各项监听
     */
    private void bindListeners() {
        // Setting a click listener makes the root clickable, so taps on empty parts of the form
        // are consumed and do not reach views behind it.
        setOnClickListener(CollectLayout::onRootClick);
        // 关闭表单
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
        // 提交表单
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        setupItemInputs();
    }

    /**
     * 绑定所有文本输入框监听
     */
    private void setupItemInputs() {
        // Each watcher carries its row id, so it updates the matching filledFlags slot.
        for (int id : itemViews.keySet()) {
            itemViews.get(id).getContentView().addTextChangedListener(new ItemTextWatcher(id));
        }
        // 为各项设置最大输入长度
        itemViews.get(0).setContentMaxLength(10);
        itemViews.get(1).setContentMaxLength(15);
        itemViews.get(1).setContentInputType(InputType.TYPE_CLASS_PHONE);
        itemViews.get(2).setContentInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        itemViews.get(3).setContentMaxLength(50);
        itemViews.get(5).setContentMaxLength(100);
        itemViews.get(6).setContentMaxLength(50);
        itemViews.get(8).setContentMaxLength(30);
        // 设置点击监听
        itemViews.get(4).getContentView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderPicker();
            }
        });
        itemViews.get(7).getContentView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });
    }

    /**
     * 显示/刷新表单
     * @param playerInfo 个人信息
     * @param callback 回调
     */
    public void show(CollectPlayerInfo playerInfo, CollectCallback callback) {
        // The view is made visible and the callback stored before the presenter runs, so later
        // hide and submit results can reach the callback.
        setVisibility(View.VISIBLE);
        this.callback = callback;
        // clear() leaves presenter null, and this creates a new one so the form can be shown again
        // after clearing.
        if (presenter == null) {
            presenter = new CollectPresenter(this);
        }
        presenter.handlePlayerInfo(playerInfo);
    }

    /**
     * onHidden fires on every hideView, including the one after a successful submit, where it
     * arrives before onSubmitted.
     */
    public interface CollectCallback {
        /**
         * 表单提交成功
         */
        void onSubmitted();

        /**
         * 表单被隐藏
         */
        void onHidden();
    }

    /**
     * 表单回调
     */
    private CollectCallback callback;

    /**
     * After this, hiding reports to no callback, and submit or the area picker need a new show()
     * first.
     */
    public void clear() {
        callback = null;
        presenter.release();
        presenter = null;
    }

    /**
     * 显示选择性别弹窗
     */
    private void showGenderPicker() {
        ViewHelper.hideKeyboard(this);
        String title = getResources().getString(R.string.live_pull_collectInfo_selectGender);
        String genderStrMale = getResources().getString(R.string.live_pull_collectInfo_male);
        String genderStrFemale = getResources().getString(R.string.live_pull_collectInfo_female);
        // 选项点击后记录所选序号并显示对应文案
        ActionSheetDialog.OnSheetItemClickListener clickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TextView textView = itemViews.get(4).getContentView();
                // A which of 1 shows the male text and any other value shows the female text.
                // Setting the text also fires row 4's watcher, which marks the row filled.
                textView.setTag(String.valueOf(which));
                if (which == 1) {
                    textView.setText(genderStrMale);
                } else {
                    textView.setText(genderStrFemale);
                }
            }
        };
        // The male item is added before the female item, which matches the which == 1 test above.
        new ActionSheetDialog(context).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(title, ActionSheetDialog.SheetItemColor.C_333333).addSheetItem(genderStrMale, ActionSheetDialog.SheetItemColor.Blue, clickListener)
                .addSheetItem(genderStrFemale, ActionSheetDialog.SheetItemColor.Blue, clickListener).show();
    }

    /**
     * 显示选择地区弹窗
     */
    private void showAreaPicker() {
        ViewHelper.hideKeyboard(this);
        String title = getResources().getString(R.string.live_pull_collectInfo_selectLocation);
        presenter.showAreaPicker(context, title, new PickerTwoCallBackListener() {
            @Override
            public void onSuccess(Children parent, Children child) {
                // Both names are kept for fillItem, and row 7 shows them joined by a space:
                // province "A" and city "B" show as "A B". That setText also marks the row filled
                // through its watcher.
                selectedProvince = parent.getName();
                selectedCity = child.getName();
                String contextText = selectedProvince + " " + selectedCity;
                itemViews.get(7).setContextText(contextText);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 提交表单
     */
    private void submit() {
        ViewHelper.hideKeyboard(this);
        // Fill state is checked first, then the phone and email format. validateContacts shows its
        // own toast, so either failure ends here without sending anything.
        if (!allFilled()) {
            showToast(R.string.collect_submit_not_full_tip_live_pull_yxtsdk);
            return;
        }
        if (!validateContacts()) {
            return;
        }
        Map<String, Object> fieldViewData = new HashMap<>();
        // Only visible rows are collected, so hidden rows never reach the presenter even if they
        // hold text.
        for (Integer i : visibleItems) {
            fillItem(fieldViewData, i);
        }
        presenter.submitPlayerInfo(fieldViewData);
        // Logged on every submit that passes validation, whatever the presenter later reports
        // through onSubmitSuccess or onSubmitFailure.
        LogUploader.logInfoUp(LivePullAction.COLLECT_SUBMIT);
    }

    /**
     * 检查
     * @return true - 合法
     */
    private boolean validateContacts() {
        // Phone and email are checked only when their rows are visible. The first failure shows
        // its toast and returns, so a bad phone number hides an email problem until the next
        // attempt.
        if (visibleItems.contains(1)) {
            String phone = itemViews.get(1).getContentText();
            if (!CommonUtil.isValid(phone) || !StringUtil.isMobile(phone)) {
                showToast(R.string.phone_invalid_tip_live_pull_yxtsdk);
                return false;
            }
        }
        if (visibleItems.contains(2)) {
            String email = itemViews.get(2).getContentText();
            if (!CommonUtil.isValid(email) || !StringUtil.isEmail(email)) {
                showToast(R.string.email_invalid_tip_live_pull_yxtsdk);
                return false;
            }
        }
        return true;
    }

    private class ItemTextWatcher implements TextWatcher {

        /**
         * Row id of the watched field, used directly as the filledFlags index.
         */
        private int index;

        public ItemTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag and the button change only when a row goes from empty to non-empty or back.
            // Typing "ab" after "a" therefore leaves both untouched.
            if (TextUtils.isEmpty(s)) {
                if (filledFlags[index]) {
                    filledFlags[index] = false;
                    refreshSubmitState();
                }
            } else {
                if (!filledFlags[index]) {
                    filledFlags[index] = true;
                    refreshSubmitState();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 刷新提交按钮状态
     */
    private void refreshSubmitState() {
        if (allFilled()) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * 禁用提交按钮
     */
    private void disableSubmit() {
        submitButton.setEnabled(false);
        submitButton.setBackgroundDrawable(
                ShapeUtils.getDrawableList(SizeUtils.dp2px(1), SizeUtils.dp2px(4),
                        SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR),
                        SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR))
        );
    }

    /**
     * 启用提交按钮
     */
    private void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setBackgroundDrawable(
                ShapeUtils.getDrawableList(SizeUtils.dp2px(1), SizeUtils.dp2px(4),
                        SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR),
                        SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR))
        );
    }

    /**
     * 检查表单填充状态
     * @return true - all filled
     */
    private boolean allFilled() {
        // Only visible ids are checked, so hidden rows may stay empty, and an empty visible list
        // counts as all filled.
        for (int i : visibleItems) {
            if (!filledFlags[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新Scroll高度以控制Submit按钮位置
     * @param itemCount item数量
     */
    private void updateScrollHeight(int itemCount) {
        int totalHeight = getCurrentViewHeight();
        // Example: header 100, item 50, divider 1, submit 90 and 5 rows give 100 + 5 × 51 + 90 =
        // 445 px. Against 400 px of space this counts as overflow.
        int contentHeight = headerHeight + itemCount * (itemHeight + dividerHeight) + submitButtonHeight;
        LinearLayout.LayoutParams scrollLp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // On overflow the scroll area gets height 0 and weight 1, so the parent LinearLayout gives
        // it only the leftover room and it scrolls; otherwise it wraps its content.
        if (contentHeight > totalHeight) {
            scrollLp.height = 0;
            scrollLp.weight = 1;
        } else {
            scrollLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            scrollLp.weight = 0;
        }
        scrollView.setLayoutParams(scrollLp);
    }

    private int getSubmitButtonHeight() {
        int margin1 = getResources().getDimensionPixelSize(R.dimen.collect_submit_margin_top_live_pull_yxtsdk);
        int margin2 = getResources().getDimensionPixelSize(R.dimen.collect_submit_margin_bottom_live_pull_yxtsdk);
        // The button's share is one item height plus its top and bottom margins, for example 48 +
        // 16 + 16 = 80 px.
        return itemHeight + margin1 + margin2;
    }

    private int getCurrentViewHeight() {
        // Before the first layout, getHeight() is 0, so the screen height minus the status bar
        // stands in as the estimate.
        int height = getHeight();
        if (height > 0) {
            return height;
        } else {
            return getResources().getDisplayMetrics().heightPixels - DisplayUtil.getStatusHeight(context);
        }
    }

    /**
     * Requires context to be a LiveBaseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void showLoading() {
        ((LiveBaseActivity)context).showLoading();
    }

    @Override
    public void hideLoading() {
        ((LiveBaseActivity)context).hideLoading();
    }

    @Override
    public void showViewItems(List<Integer> viewItems) {
        // Stored first, because refreshSubmitState below reads it through allFilled.
        visibleItems = viewItems;
        // 更新填表内容高度
        updateScrollHeight(visibleItems.size());
        // 显示/隐藏对应项
        for (int i = 0; i < itemViews.size(); i++) {
            if (viewItems.contains(i)) {
                itemViews.get(i).setVisibility(View.VISIBLE);
            } else {
                itemViews.get(i).setVisibility(View.GONE);
            }
        }
        // Checked again because the set of required rows changed: hiding an empty row can enable
        // the button.
        refreshSubmitState();
    }

    @Override
    public void initUserInfo(String avatar, String nickName, String phoneNum, String email) {
        // 头像
        ImageLoaderUtil.displayCircleImage(avatarView, avatar, R.mipmap.icon_default_head_live_lib_yxtsdk);
        // 姓名
        if (visibleItems.contains(0)) {
            CollectItemView itemView = itemViews.get(0);
            // Only valid values are written. setText fires the row's watcher and marks the row
            // filled, and the cursor is moved to the end of the text.
            if (CommonUtil.isValid(nickName)) {
                itemView.getContentView().setText(nickName);
                itemView.getContentView().setSelection(nickName.length());
            }
        }
        // 手机号
        if (visibleItems.contains(1)) {
            CollectItemView itemView = itemViews.get(1);
            if (CommonUtil.isValid(phoneNum)) {
                itemView.getContentView().setText(phoneNum);
                itemView.getContentView().setSelection(phoneNum.length());
            }
        }
        // 邮箱
        if (visibleItems.contains(2)) {
            CollectItemView itemView = itemViews.get(2);
            if (CommonUtil.isValid(email)) {
                itemView.getContentView().setText(email);
                itemView.getContentView().setSelection(email.length());
            }
        }
    }

    @Override
    public void onFetchAreaFailure() {
        showToast(R.string.live_pull_collectInfo_obtainRegionFailed);
    }

    @Override
    public void onSubmitFailure() {
        showToast(R.string.live_pull_collectInfo_submitFailed);
    }

    @Override
    public void onSubmitSuccess() {
        // hideView runs first, so callback.onHidden is delivered before onSubmitted.
        hideView();
        if (callback != null) {
            callback.onSubmitted();
        }
    }

    /**
     * 判断表单是否可见
     * @return true - 可见
     */
    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideView() {
        ViewHelper.hideKeyboard(this);
        // The area picker belongs to the AreaPickerManager singleton, not to this view, so an open
        // one is closed here along with the form.
        OptionsTwoPickerView pickerView = AreaPickerManager.getInstance().getPickerView();
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
        setVisibility(View.GONE);
        if (callback != null) {
            callback.onHidden();
        }
        LogUploader.logInfoUp(LivePullAction.COLLECT_CLOSE);
    }

    private static void onRootClick(View view) {
        // NO-OP 消费点击事件
    }

    private void showToast(int resId) {
        LiveToastUtil.showToast(context, resId, Toast.LENGTH_SHORT);
    }

}
