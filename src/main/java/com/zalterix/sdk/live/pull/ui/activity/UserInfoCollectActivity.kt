/*
 * Shows a form of profile rows that a viewer fills in before the live screen opens, and sends the
 * values through the presenter. onCreate creates the presenter and asks it for the row list and
 * saved history. The view callbacks adjustItemView and showHistoryInfo then build and prefill one
 * ProfileItemLayout per item key in itemViews. Each row's click opens an editor: a text panel, a
 * gender sheet, the area picker or a phone panel. Every finished edit stores the value with
 * presenter.putPlayerInfo and calls markItemEdited, which enables submit once every row has been
 * edited. Submit validates mobile and email, then calls submitPlayerInfo, and onSubmitSuccess
 * moves on to the live screen.
 */
package com.zalterix.sdk.live.pull.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener
import com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseCustomActivity
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes
import com.zalterix.sdk.live.lib.utils.CommonUtil
import com.zalterix.sdk.live.lib.utils.DisplayUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect.UserInfoCollectBean
import com.zalterix.sdk.live.pull.manager.ActivityRouter
import com.zalterix.sdk.live.pull.presenter.UserInfoPreCollectPresenter
import com.zalterix.sdk.live.pull.utils.AreaPickerManager
import com.zalterix.sdk.ui.layout.ShapeUtils
import com.zalterix.sdk.ui.pickerview.bean.Children
import com.zalterix.sdk.ui.pickerview.listener.PickerTwoCallBackListener
import com.zalterix.sdk.ui.util.ActionSheetDialog
import com.zalterix.sdk.utils.SizeUtils
import com.zalterix.sdk.utils.StringUtil

import kotlinx.android.synthetic.main.activity_user_info_collect_live_pull_yxtsdk.*

import skin.support.content.res.SkinCompatResources

/**
 * 类描述：用户信息采集页面
 */
class UserInfoCollectActivity : LiveBaseCustomActivity(), UserInfoPreCollectPresenter.CollectView {
    /**
     * P层
     */
    var presenter: UserInfoPreCollectPresenter? = null
    /**
     * 每个UI项的内容输入的输入框限制
     */
    val itemContentLimit =
        mapOf(
            UserInfoPreCollectPresenter.weixinKey to 30,
            UserInfoPreCollectPresenter.remarkKey to 30,
            UserInfoPreCollectPresenter.other1Key to 30,
            UserInfoPreCollectPresenter.other2Key to 30,
            UserInfoPreCollectPresenter.nameKey to 30,
            UserInfoPreCollectPresenter.companyPositionKey to 30,
            UserInfoPreCollectPresenter.emailKey to 30,
            UserInfoPreCollectPresenter.employeeNoKey to 30,
            UserInfoPreCollectPresenter.departmentKey to 30,
            UserInfoPreCollectPresenter.companyKey to 30)
    /**
     * 已编辑过的UI项
     */
    val itemEditHistory = mutableSetOf<String>()
    /**
     * 保存UI项和UI项的View映射
     */
    val itemViews = mutableMapOf<String, ProfileItemLayout>()

    /**
     * The presenter must exist before initView and updateView run, because both reach it through
     * the nullable presenter field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_collect_live_pull_yxtsdk)
        presenter = UserInfoPreCollectPresenter(this)
        initView()
        updateView()
        // Records the visit once per creation, after the form has been set up.
        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_COLLECT)
    }

    /**
     * Detaches the presenter so that late presenter callbacks do not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * 页面的View初始化
     */
    fun initView() {
        // The toolbar back control is hidden, so this screen's own flow is left through
        // onSubmitSuccess.
        setBackClickVisible(false)
        setToolbarTitle(R.string.live_pull_collectuserinfo_title)
        // Submit starts disabled because no row has been edited yet; markItemEdited is the only
        // place that enables it.
        disableSubmitButton()
        collect_submit_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Repeats the markItemEdited rule with counts, not key sets: every row key must be
                // in itemEditHistory, or the click only shows a toast.
                if (itemEditHistory.size != itemViews.size) {
                    showShortToast(R.string.collect_submit_not_full_tip_live_pull_yxtsdk)
                    return
                }
                if(!isInputValid()){
                    return
                }
                // The result arrives asynchronously through onSubmitSuccess or onSubmitFailure.
                // The log line below runs whatever that outcome is.
                presenter?.submitPlayerInfo()
                LogUploader.logInfoUp(LivePullAction.PRE_COLLECT_SUBMIT)
            }
        })
    }

    fun updateView() {
        // The presenter builds the item views first, then fills them from the viewer's history.
        presenter?.adjustItemView()
        presenter?.loadHistoryInfo()
    }

    /**
     * A field is checked only when its row exists. Mobile is checked before email, so only the
     * first failing field gets a toast. A value must pass both CommonUtil.isValid and the
     * StringUtil format test.
     */
    private fun isInputValid() : Boolean{
        if(itemViews.containsKey(UserInfoPreCollectPresenter.mobileKey)){
            val phoneNumber = itemViews[UserInfoPreCollectPresenter.mobileKey]?.getContentText()
            if(!CommonUtil.isValid(phoneNumber) || !StringUtil.isMobile(phoneNumber)){
                showShortToast(R.string.phone_invalid_tip_live_pull_yxtsdk)
                return false
            }
        }
        if(itemViews.containsKey(UserInfoPreCollectPresenter.emailKey)){
            val email = itemViews[UserInfoPreCollectPresenter.emailKey]?.getContentText()
            if(!CommonUtil.isValid(email) || !StringUtil.isEmail(email)){
                showShortToast(R.string.email_invalid_tip_live_pull_yxtsdk)
                return false
            }
        }
        return true
    }

    /**
     * Clears the container before adding rows, so a repeated call does not stack duplicate views.
     * A null list sizes the scroll area for zero rows and adds nothing.
     */
    override fun adjustItemView(itemList: ArrayList<UserInfoCollectBean>?) {
        item_container.removeAllViews()
        adjustScrollHeight(itemList?.size ?: 0)
        itemList?.forEach {
            addItemView(it)
        }

    }

    /**
     * Rows are assumed to be 44dp tall, and 205dp is reserved for the other parts of the screen.
     * Example with 1920px screen, 60px status bar and 3x density: 1920-60-615 = 1245px is
     * available. Ten rows need 1320px, so the scroll view gets height 0 and weight 1 and scrolls.
     * Nine rows need 1188px, so it wraps its content.
     */
    private fun adjustScrollHeight(itemSize: Int){
        val screenHeight = DisplayUtil.getScreenHeight(this) - DisplayUtil.getStatusHeight(this) - DisplayUtil.dp2px(this, 205f)
        val scrollViewHeight = itemSize * DisplayUtil.dp2px(this, 44f)
        val layoutParams = collect_scroll_view.layoutParams as LinearLayout.LayoutParams
        if(scrollViewHeight > screenHeight){
            layoutParams.height = 0
            layoutParams.weight = 1f
        }else{
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.weight = 0f
        }
        collect_scroll_view.layoutParams = layoutParams
    }

    /**
     * 显示历史信息
     */
    override fun showHistoryInfo(historyInfo: HashMap<*, *>) {
        // Entries with null values and keys that have no row are skipped. Values are expected to
        // be Strings, because the as String casts throw on any other type.
        historyInfo.forEach {
            val key = it.key as String
            if (historyInfo[it.key] == null) return@forEach
            // This branch runs for both the province entry and the city entry. The second pass
            // repeats the same mark, text and puts, so the result does not change. Example:
            // province "P" and city "C" show as "P C" in the city row and are stored as two
            // separate values.
            if (key == UserInfoPreCollectPresenter.areaProvinceKey || key == UserInfoPreCollectPresenter.areaCityKey) {
                // 省份和城市两个字段合并显示在一个地区项中，两者都有值时才展示
                if (historyInfo.containsKey(UserInfoPreCollectPresenter.areaProvinceKey) && historyInfo.containsKey(UserInfoPreCollectPresenter.areaCityKey) &&
                        itemViews.containsKey(UserInfoPreCollectPresenter.cityKey) && historyInfo[UserInfoPreCollectPresenter.areaProvinceKey] != null && historyInfo[UserInfoPreCollectPresenter.areaCityKey] != null) {
                    markItemEdited(UserInfoPreCollectPresenter.cityKey)
                    itemViews[UserInfoPreCollectPresenter.cityKey]?.setContentText(historyInfo[UserInfoPreCollectPresenter.areaProvinceKey].toString() + " " + historyInfo[UserInfoPreCollectPresenter.areaCityKey].toString())
                    presenter?.putPlayerInfo(UserInfoPreCollectPresenter.areaProvinceKey, historyInfo[UserInfoPreCollectPresenter.areaProvinceKey] as String)
                    presenter?.putPlayerInfo(UserInfoPreCollectPresenter.areaCityKey, historyInfo[UserInfoPreCollectPresenter.areaCityKey] as String)
                }
            } else {
                // Restored values count as edits, so a fully saved history can enable submit
                // without any tap.
                if (itemViews.containsKey(key)) {
                    markItemEdited(key)
                    val itemView = itemViews[key]
                    itemView?.setContentText(historyInfo[it.key] as String)
                    presenter?.putPlayerInfo(key, historyInfo[it.key] as String)
                }
            }
        }
    }

    /**
     * 添加UI小布局
     */
    fun addItemView(item: UserInfoCollectBean) {
        // The row is registered in itemViews before its listener is set, so listeners and
        // markItemEdited count it right away. A key that matches no branch below gets no click
        // listener and can only be marked through history.
        val layout = ProfileItemLayout(this)
        layout.setHeaderText(item.title)
        layout.setContentText("")
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        item_container.addView(layout, lp)
        itemViews[item.key] = layout
        when {
            // These are the same ten keys as in itemContentLimit, so each row in this branch gets
            // a limit of 30 and the 50 fallback is never used here.
            item.key == UserInfoPreCollectPresenter.weixinKey || item.key == UserInfoPreCollectPresenter.remarkKey || item.key == UserInfoPreCollectPresenter.other1Key ||
                    item.key == UserInfoPreCollectPresenter.other2Key || item.key == UserInfoPreCollectPresenter.nameKey ||
                    item.key == UserInfoPreCollectPresenter.companyPositionKey || item.key == UserInfoPreCollectPresenter.emailKey ||
                    item.key == UserInfoPreCollectPresenter.employeeNoKey || item.key == UserInfoPreCollectPresenter.departmentKey ||
                    item.key == UserInfoPreCollectPresenter.companyKey -> {
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The panel is prefilled only after the row has been edited, so an empty
                        // row opens with an empty input instead of placeholder text.
                        val text = if (itemEditHistory.contains(item.key)) {
                            itemViews[item.key]?.getContentText() ?: ""
                        } else ""
                        edit_content_layout.show(text, "请输入" + item.name,
                            itemContentLimit[item.key] ?: 50, object : OnSubmitClickListener {
                                override fun onSubmitClick(content: String) {
                                    // Stores the value before marking the row edited, so the value
                                    // already exists when submit becomes enabled.
                                    presenter?.putPlayerInfo(item.key, content)
                                    itemViews[item.key]?.setContentText(content)
                                    markItemEdited(item.key)
                                    edit_content_layout.hide()
                                }
                            })
                    }
                })
            }
            item.key == UserInfoPreCollectPresenter.sexKey -> {
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Hides the keyboard so it does not cover the action sheet.
                        ViewHelper.hideKeyboard(item_container)
                        val title: String = resources.getString(R.string.live_pull_collectInfo_selectGender)
                        val masculine: String = resources.getString(R.string.live_pull_collectInfo_male)
                        val feminine: String = resources.getString(R.string.live_pull_collectInfo_female)
                        ActionSheetDialog(this@UserInfoCollectActivity).builder().setCancelable(true)
                            .setCanceledOnTouchOutside(true).setTitle(title, ActionSheetDialog.SheetItemColor.C_333333)
                            .addSheetItem(masculine, ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                                // Both sheet items share this logic, and the stored label depends
                                // only on which: 1 stores the male string, any other value stores
                                // the female string. The row is marked edited in either case.
                                override fun onClick(which: Int) {
                                    markItemEdited(item.key)
                                    if (which == 1) {
                                        presenter?.putPlayerInfo(item.key, masculine)
                                        itemViews[item.key]?.setContentText(masculine)
                                    } else {
                                        presenter?.putPlayerInfo(item.key, feminine)
                                        itemViews[item.key]?.setContentText(feminine)
                                    }
                                }
                            })
                            .addSheetItem(feminine, ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                                override fun onClick(which: Int) {
                                    markItemEdited(item.key)
                                    if (which == 1) {
                                        presenter?.putPlayerInfo(item.key, masculine)
                                        itemViews[item.key]?.setContentText(masculine)
                                    } else {
                                        presenter?.putPlayerInfo(item.key, feminine)
                                        itemViews[item.key]?.setContentText(feminine)
                                    }
                                }
                            }).show()
                    }
                })
            }
            item.key == UserInfoPreCollectPresenter.cityKey -> {
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        ViewHelper.hideKeyboard(item_container)
                        // This only starts the area request. The chosen area is stored in
                        // showPickAreaView's success callback, and a failed request reaches
                        // onFetchAreaFailure.
                        presenter?.pickArea(resources.getString(R.string.live_pull_collectInfo_selectLocation))
                    }
                })
            }

            item.key == UserInfoPreCollectPresenter.mobileKey -> {
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        var phoneNum = ""
                        // Like the text rows, the phone panel is prefilled only with a value that
                        // was already entered.
                        if(itemEditHistory.contains(UserInfoPreCollectPresenter.mobileKey)){
                            phoneNum = itemViews[UserInfoPreCollectPresenter.mobileKey]?.getContentText() ?: ""
                        }
                        input_phone_layout.show(phoneNum, object : OnSubmitClickListener{
                            override fun onSubmitClick(content: String) {
                                // The item key is marked, while the view lookup and the stored
                                // value use mobileKey; the two are the same key only when this
                                // branch matched.
                                markItemEdited(item.key)
                                itemViews[UserInfoPreCollectPresenter.mobileKey]?.setContentText(content)
                                presenter?.putPlayerInfo(UserInfoPreCollectPresenter.mobileKey, content)
                                input_phone_layout.hide()
                            }
                        })
                    }
                })
            }
        }
    }

    /**
     * 区域接口调用失败
     */
    override fun onFetchAreaFailure() {
        // The city row stays unedited, so submit remains disabled until a later pick succeeds.
        showShortToast(R.string.live_pull_collectInfo_obtainRegionFailed)
    }

    /**
     * 显示地址选择框
     */
    override fun showPickAreaView(title: String?, cityList: ArrayList<Children>?) {
        // The row shows the province and city joined by a space, but they are stored as two
        // separate keys, which is the same format showHistoryInfo restores. On onFailure nothing
        // is marked or stored.
        AreaPickerManager.getInstance().show(this, cityList, title, object : PickerTwoCallBackListener {
            override fun onSuccess(province: Children, city: Children) {
                markItemEdited(UserInfoPreCollectPresenter.cityKey)
                itemViews[UserInfoPreCollectPresenter.cityKey]?.setContentText(province.name + " " + city.name)
                presenter?.putPlayerInfo(UserInfoPreCollectPresenter.areaProvinceKey, province.name)
                presenter?.putPlayerInfo(UserInfoPreCollectPresenter.areaCityKey, city.name)
            }

            override fun onFailure() {}
        })
        // The picker singleton is styled after show returns; each getInstance call is expected to
        // return the same picker that was just shown.
        AreaPickerManager.getInstance().titleView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@UserInfoCollectActivity.resources.getDimension(R.dimen.collect_item_area_title_size_live_pull_yxtsdk))
            setTextColor(this@UserInfoCollectActivity.resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk))
        }
        AreaPickerManager.getInstance().cancelButton.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@UserInfoCollectActivity.resources.getDimension(R.dimen.collect_item_text_size_live_pull_yxtsdk))
            setTextColor(this@UserInfoCollectActivity.resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk))
        }
        AreaPickerManager.getInstance().submitButton.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@UserInfoCollectActivity.resources.getDimension(R.dimen.collect_item_text_size_live_pull_yxtsdk))
            setTextColor(this@UserInfoCollectActivity.resources.getColor(R.color.color_collect_item_content_live_pull_yxtsdk))
        }
    }

    /**
     * 提交失败
     */
    override fun onSubmitFailure() {
        // Only a toast is shown; all values and edit marks stay in place, so the user can submit
        // again.
        showShortToast(R.string.live_pull_collectInfo_submitFailed)
    }

    /**
     * 提交成功
     */
    override fun onSubmitSuccess() {
        // The activity's own intent is passed to ActivityRouter to build the live intent. finish
        // removes this form, so going back from the live screen does not return to it.
        startActivity(ActivityRouter.createLiveIntent(this, intent))
        finish()
    }
    /**
     * 记录该项已编辑，全部项都编辑后提交按钮可用
     */
    private fun markItemEdited(key: String) {
        // A set is used, so editing a row again does not count twice. Example with rows a, b and
        // c: edits a, a, b leave the size at 2 and submit disabled; editing c makes it 3 and
        // enables submit.
        itemEditHistory.add(key)
        if (itemEditHistory.size == itemViews.size) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * 提交按钮不可用
     */
    private fun disableSubmitButton() {
        // Disabling blocks clicks; the drawable only changes the look. It uses the disable skin
        // color for both color arguments.
        collect_submit_view.isEnabled = false
        collect_submit_view.setBackgroundDrawable(
                ShapeUtils.getDrawableList(SizeUtils.dp2px(1f),
                        SizeUtils.dp2px(4f),
                        SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR),
                        SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR)))
    }

    /**
     * 提交按钮可用
     */
    private fun enableSubmitButton() {
        // Same shape as the disabled state, with the enable skin color for both color arguments.
        collect_submit_view.isEnabled = true
        collect_submit_view.setBackgroundDrawable(
                ShapeUtils.getDrawableList(SizeUtils.dp2px(1f),
                        SizeUtils.dp2px(4f),
                        SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR),
                        SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR)))

    }
}
