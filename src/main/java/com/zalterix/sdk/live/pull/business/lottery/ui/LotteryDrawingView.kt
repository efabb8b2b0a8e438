/*
 * A full-screen overlay that shows a lottery draw as a grid of user avatars scrolling without end.
 * Callers set the title and count with initEntity and feed users into the shared LotteryUserCache,
 * then call show. show positions the close button for the current orientation, builds a fresh grid
 * adapter sized from the count, and starts a self-reposting Runnable that scrolls the list. hide
 * stops that Runnable and clears the user cache. Taps and touches on the overlay and the list are
 * consumed, so the list moves only under the timer.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.zalterix.sdk.live.lib.utils.DisplayUtil
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryUserInfo
import com.zalterix.sdk.live.pull.business.lottery.LotteryUserCache
import com.zalterix.sdk.live.pull.business.lottery.LotteryLayoutHelper
import com.zalterix.sdk.live.pull.business.lottery.entity.LotteryDrawEntity

class LotteryDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr),
    IOrientationView {

    /**
     * A Handler created with no arguments binds to the constructing thread's Looper, so the scroll
     * Runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * Stays -1 until initEntity runs. setupList sizes the grid from this value, so initEntity
     * should precede show.
     */
    private var count = -1
    private lateinit var adapter: LotteryDrawAdapter
    private lateinit var scrollRunnable: Runnable

    /**
     * The layout must be inflated first because the listeners and the Runnable look up views in
     * it.
     */
    init {
        initViews()
        bindListeners()
        createScrollRunnable()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_lottery_draw, this)
        val dialogWidth = LotteryLayoutHelper.getDialogWidth(context)
        findViewById<LinearLayout>(R.id.root_layout)!!.layoutParams.width = dialogWidth
        // The header image height is adjusted to match the dialog width that was just applied to
        // the root layout.
        ViewHelper.adjustImageHeight(findViewById(R.id.iv_header), dialogWidth)
    }

    private fun bindListeners() {
        // 防止穿透
        setOnClickListener(NoOpClickListener)
        // 防止抽奖列表滚动时将点击事件穿透名单窗口
        findViewById<LiveRecyclerView>(R.id.view_list)!!.setOnClickListener(ListClickListener)

        // 拦截列表的触摸事件
        findViewById<LiveRecyclerView>(R.id.view_list)!!.setOnTouchListener(ListTouchListener)
        // Closing goes through hide, so the scroll stops and the user cache is cleared rather than
        // only being hidden.
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                hide()
            }
        })
    }

    private fun createScrollRunnable() {
        // Each run scrolls 20 px and reposts itself after 10 ms, which is roughly 2000 px per
        // second if frames keep up. It runs until stopScroll removes it.
        scrollRunnable = object : Runnable {
            override fun run() {
                findViewById<LiveRecyclerView>(R.id.view_list)!!.scrollBy(0, 20)
                handler.postDelayed(scrollRunnable, 10)
            }
        }
    }

    /**
     * The order matters: orientation rules come first, then visibility, then a new adapter, and
     * scrolling starts only after the list has items to move.
     */
    fun show() {
        if (DisplayUtil.isPortrait(context)) {
            showPortraitView()
        } else {
            showLandView()
        }
        visibility = VISIBLE
        setupList()
        startScroll()
    }

    /**
     * After the cache is cleared, any later bind finds an empty list and leaves rows unchanged.
     */
    fun hide() {
        visibility = GONE
        stopScroll()
        LotteryUserCache.disableAndClear()
    }

    fun initEntity(entity: LotteryDrawEntity) {
        count = entity.count
        findViewById<TextView>(R.id.tv_title)!!.text = entity.title
    }

    /**
     * The adapter reads LotteryUserCache on every bind, so there is no need to notify the adapter
     * here.
     */
    fun initUsers(users: ArrayList<LotteryUserInfo>) {
        LotteryUserCache.loadUsers(users)
    }

    fun updateUsers(users: ArrayList<LotteryUserInfo>) {
        LotteryUserCache.addUsers(users)
    }

    /**
     * The list width and height and the span count all come from the count through
     * LotteryLayoutHelper. The normalized tier is used both as the GridLayoutManager span count
     * and as the adapter's layout selector.
     */
    private fun setupList() {
        findViewById<LinearLayout>(R.id.view_layout)!!.layoutParams.height = LotteryLayoutHelper.getItemHeight(context, count)
        findViewById<LiveRecyclerView>(R.id.view_list)!!.layoutParams.width = LotteryLayoutHelper.getItemWidth(context, count)
        findViewById<LiveRecyclerView>(R.id.view_list)!!.layoutParams.height = LotteryLayoutHelper.getItemHeight(context, count)
        val tier = LotteryLayoutHelper.normalizeTier(count)
        val layoutManager = GridLayoutManager(context, tier)
        findViewById<LiveRecyclerView>(R.id.view_list)!!.layoutManager = layoutManager
        // A new adapter is created on every show, so layout changes caused by a new count take
        // effect.
        adapter = LotteryDrawAdapter(context, tier)
        findViewById<LiveRecyclerView>(R.id.view_list)!!.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun startScroll() {
        handler.postDelayed(scrollRunnable, 10)
    }

    private fun stopScroll() {
        handler.removeCallbacks(scrollRunnable)
    }

    /**
     * Shown means VISIBLE only; both INVISIBLE and GONE count as hidden.
     */
    override fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    override fun showPortraitView() {
        // Passing 0 to addRule clears the landscape rules. The close button then sits below the
        // root layout with a 28 dp gap.
        val layoutParams1 = findViewById<ImageView>(R.id.iv_close)!!.layoutParams as LayoutParams
        layoutParams1.addRule(ALIGN_TOP, 0)
        layoutParams1.addRule(RIGHT_OF, 0)
        layoutParams1.addRule(BELOW, R.id.root_layout)
        layoutParams1.leftMargin = 0
        layoutParams1.topMargin = DisplayUtil.dp2px(context, 28f)
    }

    override fun showLandView() {
        // BELOW is cleared, so the button sits to the right of the root, aligned with its top,
        // with a 16 dp gap.
        val layoutParams1 = findViewById<ImageView>(R.id.iv_close)!!.layoutParams as LayoutParams
        layoutParams1.addRule(ALIGN_TOP, R.id.root_layout)
        layoutParams1.addRule(RIGHT_OF, R.id.root_layout)
        layoutParams1.addRule(BELOW, 0)
        layoutParams1.topMargin = 0
        layoutParams1.leftMargin = DisplayUtil.dp2px(context, 16f)
    }

    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private object ListClickListener : OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Returning true consumes every touch, so the user cannot drag or fling the list; only
     * scrollRunnable moves it.
     */
    private object ListTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
}
