/*
 * Keeps a table of pull URLs indexed by line and clarity level, built from the stream info, plus a
 * parallel table that marks which entries pass LiveStringUtil.isValid. setStreamInfo must run with
 * non-null info before the query methods, because they read both tables with !! and throw when a
 * line is missing. getPlayableUrl returns the current pair if it is valid. Otherwise it falls back
 * through levelOrder within the line and then lineOrder across lines, and rewrites currentLine and
 * currentLevel to the pair it picks, so callers should read those fields after the call.
 */
package com.zalterix.sdk.live.pull.manager

import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.bean.LivePullUrlInfo
import com.zalterix.sdk.live.pull.bean.LiveStreamInfo

/**
 * 功能描述:
 * 二维地址模型：[线路][清晰度]，线路0=play 线路1=jsPlay 线路2=lanPlay，清晰度0~3 对应 l0~l3
 */
object PlayLineManager {

    private var streamInfo: LiveStreamInfo? = null

    var currentLine: Int = 0
    var currentLevel: Int = 1

    private val urlMap = HashMap<Int, MutableMap<Int, String?>>()
    private val statusMap = HashMap<Int, MutableMap<Int, Boolean>>()

    // 线路切换优先级：0 → 1
    private val lineOrder = arrayListOf(0, 1)
    // 清晰度切换优先级：1 → 2 → 0
    private val levelOrder = arrayListOf(1, 2, 0)

    /**
     * 设置流信息并重建地址表
     */
    fun setStreamInfo(info: LiveStreamInfo?) {
        this.streamInfo = info
        buildStreamMap()
    }

    private fun buildStreamMap() {
        // If the info is null, the method returns here and the tables built from the previous info
        // stay in place.
        val info = streamInfo ?: return
        info.lanPlay = null
        urlMap.clear()
        statusMap.clear()

        // 线路 0 play
        info.play?.flvUrls?.let {
            urlMap[0] = MutableList4UrlMap(it)
            statusMap[0] = MutableList4StatusMap(it)
        } ?: run {
            urlMap[0] = rebuildList()
            statusMap[0] = rebuildBList()
        }

        // 线路 1 jsPlay
        info.jsPlay?.flvUrls?.let {
            urlMap[1] = MutableList4UrlMap(it)
            statusMap[1] = MutableList4StatusMap(it)
        } ?: run {
            urlMap[1] = rebuildList()
            statusMap[1] = rebuildBList()
        }

        // 线路 2 lanPlay
        info.lanPlay?.flvUrls?.let {
            urlMap[2] = MutableList4UrlMap(it)
            statusMap[2] = MutableList4StatusMap(it)
        } ?: run {
            urlMap[2] = rebuildList()
            statusMap[2] = rebuildBList()
        }
    }

    private fun MutableList4UrlMap(s: LivePullUrlInfo): MutableMap<Int, String?> {
        val map = HashMap<Int, String?>()
        map[0] = s.l0
        map[1] = s.l1
        map[2] = s.l2
        map[3] = s.l3
        return map
    }

    private fun rebuildList(): MutableMap<Int, String?> {
        val map = HashMap<Int, String?>()
        map[0] = ""
        map[1] = ""
        map[2] = ""
        map[3] = ""
        return map
    }

    private fun MutableList4StatusMap(s: LivePullUrlInfo): MutableMap<Int, Boolean> {
        val map = HashMap<Int, Boolean>()
        map[0] = LiveStringUtil.isValid(s.l0)
        map[1] = LiveStringUtil.isValid(s.l1)
        map[2] = LiveStringUtil.isValid(s.l2)
        map[3] = LiveStringUtil.isValid(s.l3)
        return map
    }

    private fun rebuildBList(): MutableMap<Int, Boolean> {
        val map = HashMap<Int, Boolean>()
        map[0] = false
        map[1] = false
        map[2] = false
        map[3] = false
        return map
    }

    /**
     * 获取当前线路+清晰度的拉流地址
     */
    fun getPlayableUrl(): String? {
        if (statusMap[currentLine]!![currentLevel]!!) {
            return urlMap[currentLine]!![currentLevel]
        }
        // 回退到可用地址
        return resolveFallbackUrl()
    }

    /**
     * 获取当前线路+清晰度的地址
     */
    fun getCurrentUrl(): String? {
        return urlMap[currentLine]?.get(currentLevel)
    }

    /**
     * 当前清晰度不可用时，按优先级找可用地址
     * 优先同线路，其次跨线路
     */
    private fun resolveFallbackUrl(): String? {
        // 同线路按优先级找可用清晰度
        if (hasPlayableLevel(this.currentLine)) {
            return findPlayableUrlInLine()
        }
        // 跨线路找优先级最高的可用地址
        return findPlayableUrlAnyLine()
    }

    /**
     * 在当前线路中按优先级(1→2→0)找可用清晰度
     */
    private fun findPlayableUrlInLine(): String? {
        // Level 3 is not in levelOrder, so the fallback never picks it. It is only returned
        // through getTopLevelUrl, or when it is already the current level.
        for (level in levelOrder) {
            if (statusMap[this.currentLine]!![level]!!) {
                this.currentLevel = level
                return urlMap[this.currentLine]!![level]
            }
        }
        // resolveFallbackUrl calls this only after hasPlayableLevel has passed, so through that
        // path this null is not reached.
        return null
    }

    /**
     * 检查指定线路是否有可用的清晰度
     */
    private fun hasPlayableLevel(line: Int): Boolean {
        for (level in levelOrder) {
            if (statusMap[line]!![level]!!) {
                return true
            }
        }
        return false
    }

    /**
     * 按线路优先级(0→1)找可用地址
     */
    private fun findPlayableUrlAnyLine(): String? {
        for (line in lineOrder) {
            if (hasPlayableLevel(line)) {
                this.currentLine = line
                return findPlayableUrlInLine()
            }
        }
        return null
    }

    /**
     * 当前线路清晰度3是否可用
     */
    fun isCurrentTopLevelAvailable(): Boolean {
        return statusMap[this.currentLine]!![3]!!
    }

    /**
     * 指定线路的清晰度3是否可用
     */
    fun isTopLevelAvailable(line: Int): Boolean {
        return statusMap[line]!![3]!!
    }

    /**
     * 获取清晰度3的地址
     */
    fun getTopLevelUrl(): String? {
        return urlMap[this.currentLine]!![3]
    }

    /**
     * 判断指定清晰度是否可用
     */
    fun isLevelPlayable(level: Int): Boolean {
        return statusMap[this.currentLine]!![level]!!
    }

    /**
     * 判断指定线路是否有可用地址
     */
    fun lineHasPlayableLevel(line: Int): Boolean {
        // Unlike hasPlayableLevel, this also counts level 3, so a line where only level 3 is valid
        // counts here but is skipped by the fallback.
        for (entry in statusMap[line]!!.entries) {
            if (entry.value) return true
        }
        return false
    }

    /**
     * 是否有多条可用线路
     */
    fun hasMultiplePlayableLines(): Boolean {
        var count = 0
        for (entry in statusMap.entries) {
            if (lineHasPlayableLevel(entry.key)) {
                count++
            }
        }
        return count > 1
    }
}
