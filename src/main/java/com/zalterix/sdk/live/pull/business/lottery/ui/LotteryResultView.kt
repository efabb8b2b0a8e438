/*
 * Shows a lottery result dialog as an overlay. Callers set its data through initEntity and
 * initUsers, then call show, which picks a portrait or landscape arrangement from the current
 * orientation. Each arrangement moves the close button, swaps the background, sizes the list for
 * the result count and builds a fresh grid and adapter before filling the header. For a winning
 * user, showEditInfo and hideEditInfo toggle a clickable tip through post, so each change lands on
 * a later UI pass.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalterix.sdk.live.lib.business.ui.activity.LiveProfileActivity
import com.zalterix.sdk.live.lib.span.SimplifySpanBuild
import com.zalterix.sdk.live.lib.span.other.OnClickableSpanListener
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit
import com.zalterix.sdk.live.lib.utils.DisplayUtil
import com.zalterix.sdk.live.lib.utils.LiveResourceUtil
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.LivePullManager
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryUserInfo
import com.zalterix.sdk.live.pull.business.lottery.LotteryLayoutHelper
import com.zalterix.sdk.live.pull.business.lottery.entity.LotteryResultEntity
import com.zalterix.sdk.live.pull.manager.LiveInfoManager

/**
 * 中奖结果view
 */
class LotteryResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IOrientationView {
    /**
     * Set by initEntity and -1 until then. It drives the list height, span count, row layout,
     * showMore threshold and plural count text.
     */
    private var resultCount = -1
    /**
     * The adapter reads this instance by reference, so initUsers refills it in place rather than
     * replacing it.
     */
    private var users = ArrayList<LotteryUserInfo>()
    private lateinit var adapter: LotteryResultAdapter
    private var title = ""

    /**
     * 用户是否已中奖
     */
    private var selfWon = false

    /**
     * 输入用户信息是否显示
     */
    private var editInfoShown = false

    /**
     * initView must run first, because initListeners looks up views that initView inflates.
     */
    init {
        initView()
        initListeners()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_lottery_result, this)
        val dialogWidth = LotteryLayoutHelper.getDialogWidth(context)
        findViewById<LinearLayout>(R.id.root_layout)!!.layoutParams.width = dialogWidth
        ViewHelper.adjustImageHeight(findViewById<ImageView>(R.id.iv_header), dialogWidth)
    }

    private fun initListeners() {
        // A no-op click listener makes the whole overlay clickable, so taps on it don't reach
        // views behind it.
        setOnClickListener(LotteryResultNoOpClickListener)
        // Returning true keeps touches from the list's own onTouchEvent, where drag scrolling is
        // handled.
        findViewById<RecyclerView>(R.id.view_list)!!.setOnTouchListener(LotteryResultNoOpTouchListener)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            hide()
        }
    }

    /**
     * Orientation is read only here. After a rotation, the matching showPortraitView or
     * showLandView must be called again.
     */
    fun show() {
        visibility = VISIBLE
        if (DisplayUtil.isPortrait(context)) {
            showPortraitView()
        } else {
            showLandView()
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun initEntity(entity: LotteryResultEntity) {
        resultCount = entity.count
        selfWon = entity.isMyselfWon
        title = entity.title
    }

    /**
     * 中奖：是否显示编辑信息
     */
    fun isShowEditInfo(): Boolean {
        // True only for a winner, after showEditInfo's posted block has run and before
        // hideEditInfo's has.
        return selfWon && editInfoShown
    }

    /**
     * 中奖：显示编辑信息
     */
    fun showEditInfo() {
        // The flag and the text both change only when the posted block runs, so isShowEditInfo is
        // still false right after this call returns.
        post {
            editInfoShown = true
            val builder = SimplifySpanBuild(context, findViewById<TextView>(R.id.view_edit_info))
            val tip = LiveResourceUtil.getString(R.string.lottery_edit_user_info_prefix_tip)
            val clickSpan = SpecialTextUnit(tip)
                    .setTextSize(12f)
                    .setGravity(SpecialGravityEnum.CENTER)
                    .setSpecialTextColor(ContextCompat.getColor(context, R.color.lottery_user_info_tip_color))
                    .setOnClickListener(false, 0xFFFFFF, object : OnClickableSpanListener {
                        override fun onClick(widget: TextView?, text: String?) {
                            openProfile()
                        }
                    })
            builder.appendSpecialUnit(clickSpan)
            builder.appendNormalText(LiveResourceUtil.getString(R.string.lottery_edit_user_info_suffix_tip))
            findViewById<TextView>(R.id.view_edit_info)!!.text = builder.build()
            findViewById<TextView>(R.id.view_edit_info)!!.visibility = VISIBLE
        }
    }

    /**
     * 中奖：隐藏用户信息
     */
    fun hideEditInfo() {
        post {
            editInfoShown = false
            findViewById<TextView>(R.id.view_edit_info)!!.text = ""
            findViewById<TextView>(R.id.view_edit_info)!!.visibility = GONE
        }
    }

    /**
     * 打开个人信息页
     */
    private fun openProfile() {
        val intent = Intent(context, LiveProfileActivity::class.java)
        val user = LiveInfoManager.getInstance().liveUser
        // Name editing on the profile page is allowed only for a user who came from registration.
        intent.putExtra("INTENT_KEY_CAN_EDIT_NAME", user.isFromRegister)
        // The logout-button extra is added only outside SDK mode.
        if (!LivePullManager.isSDK()) {
            intent.putExtra("INTENT_KEY_IS_SHOW_LOGOUT_BTN", true)
        }
        context.startActivity(intent)
    }

    /**
     * Copies into the owned list, so the caller's list can change later without affecting the
     * view.
     */
    fun initUsers(users: ArrayList<LotteryUserInfo>) {
        this.users.clear()
        this.users.addAll(users)
    }

    override fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * 竖屏视图
     */
    override fun showPortraitView() {
        // updateLayout also writes the count tip text, and updateHeader then decides whether that
        // tip is shown.
        applyPortraitLayout()

        updateLayout(true)
        updateHeader()
    }

    override fun showLandView() {
        applyLandLayout()

        updateLayout(false)
        updateHeader()
    }

    /**
     * 横竖屏参数
     */
    private fun applyPortraitLayout() {
        val closeLayoutParams = findViewById<ImageView>(R.id.iv_close)!!.layoutParams as RelativeLayout.LayoutParams
        // An anchor of 0 removes a rule. This clears the landscape ALIGN_TOP and RIGHT_OF rules,
        // so the button sits 44dp below the dialog.
        closeLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 0)
        closeLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0)
        closeLayoutParams.addRule(RelativeLayout.BELOW, R.id.root_layout)
        closeLayoutParams.leftMargin = 0
        closeLayoutParams.topMargin = DisplayUtil.dp2px(context, 44f)
        findViewById<View>(R.id.bg_layout)!!.setBackgroundResource(R.mipmap.bg_lottery_result_live_pull)
    }

    private fun applyLandLayout() {
        val closeLayoutParams = findViewById<ImageView>(R.id.iv_close)!!.layoutParams as RelativeLayout.LayoutParams
        // Mirrors the portrait rules: the button aligns to the dialog's top-right edge with a 16dp
        // gap, and BELOW is cleared.
        closeLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.root_layout)
        closeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.root_layout)
        closeLayoutParams.addRule(RelativeLayout.BELOW, 0)
        closeLayoutParams.leftMargin = DisplayUtil.dp2px(context, 16f)
        closeLayoutParams.topMargin = 0
        findViewById<View>(R.id.bg_layout)!!.setBackgroundResource(R.mipmap.bg_land_lottery_result_live_pull)
    }

    /**
     * Builds a new grid manager and adapter on every call, because the span count, row layout and
     * showMore are constructor arguments that depend on orientation.
     */
    private fun updateLayout(isPortrait: Boolean) {
        val listHeight = if (isPortrait) {
            // 获取竖屏中奖名单区域的高度
            LotteryLayoutHelper.getItemHeightForCount(context, resultCount)
        } else {
            // 获取横屏中奖名单区域的高度
            LotteryLayoutHelper.getLandItemHeight(context, resultCount)
        }
        findViewById<RecyclerView>(R.id.view_list)!!.layoutParams.height = listHeight

        val spanCount: Int
        val layoutId: Int
        val showMore: Boolean
        if (isPortrait) {
            // Portrait uses a threshold of 6 and landscape a threshold of 3. For example, with 5
            // winners portrait rows load avatars (5 > 6 is false), but landscape rows show names
            // only (5 > 3 is true).
            spanCount = LotteryLayoutHelper.normalizeLegacyTier(resultCount)
            layoutId = LotteryLayoutHelper.getResultLayout(resultCount)
            showMore = resultCount > 6
        } else {
            spanCount = LotteryLayoutHelper.clampTier(resultCount)
            layoutId = LotteryLayoutHelper.getLandItemLayout(resultCount)
            showMore = resultCount > 3
        }
        val layoutManager = GridLayoutManager(context, spanCount)
        findViewById<RecyclerView>(R.id.view_list)!!.layoutManager = layoutManager
        adapter = LotteryResultAdapter(context, layoutId, showMore)
        findViewById<RecyclerView>(R.id.view_list)!!.adapter = adapter
        refreshList()
    }

    private fun refreshList() {
        // Passes the same users instance, so the adapter's lateinit is set before
        // notifyDataSetChanged triggers binding.
        adapter.setUserList(users)
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.result_count_tip)!!.text = getResultCountText()
    }

    private fun updateHeader() {
        // A winner sees the congratulation line, the title and the count tip. Otherwise the title
        // moves to the top line, the count text takes the title slot in grey, and the separate tip
        // is hidden.
        if (selfWon) {
            findViewById<TextView>(R.id.tv_self_won)!!.text = context.getString(R.string.live_pull_lottery_congratulation)
            findViewById<TextView>(R.id.tv_title)!!.text = title
            findViewById<TextView>(R.id.tv_title)!!.setTextColor(ContextCompat.getColor(context, R.color.lottery_title_color))
            findViewById<TextView>(R.id.result_count_tip)!!.text = getResultCountText()
            findViewById<TextView>(R.id.result_count_tip)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_self_won)!!.text = title
            findViewById<TextView>(R.id.tv_title)!!.text = getResultCountText()
            findViewById<TextView>(R.id.tv_title)!!.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            findViewById<TextView>(R.id.result_count_tip)!!.visibility = View.GONE
        }
    }

    private fun getResultCountText(): String {
        // resultCount both selects the plural form and fills the format argument.
        return resources.getQuantityString(R.plurals.lottery_result_count, resultCount, resultCount)
    }

}
