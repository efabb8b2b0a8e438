/*
 * Holds lottery users and starts an avatar load for each one through ImageLoader. Users whose load
 * has reported back are kept in a second list. users returns that list once it holds 20 entries,
 * and the full list before that. disableAndClear bumps loadGeneration so that callbacks from
 * earlier loads are ignored.
 */
package com.zalterix.sdk.live.pull.business.lottery

import android.util.Log
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryUserInfo
import com.zalterix.sdk.live.pull.business.lottery.image.ImageLoader

object LotteryUserCache {

    /**
     * Every added user, whether or not its avatar has loaded.
     */
    private var allUsers = ArrayList<LotteryUserInfo>()
    // Users whose avatar has finished loading
    private var cachedUsers = ArrayList<LotteryUserInfo>()
    /**
     * When set, users are still added to allUsers but no avatar load starts; loadUsers resets it.
     */
    private var disabled = false
    private var loadGeneration = 0

    val users: ArrayList<LotteryUserInfo>
        get() {
            if (cachedUsers.size < 20) {
                Log.d("test", "no cached")
                return allUsers
            }
            return cachedUsers
        }

    /**
     * The trim runs before re-enabling, so a cache of 400 or more entries drops by 200 before new
     * users are appended.
     */
    fun loadUsers(userList: ArrayList<LotteryUserInfo>) {
        trimCache()
        disabled = false
        addUsers(userList)
    }

    fun addUsers(userList: ArrayList<LotteryUserInfo>) {
        allUsers.addAll(userList)
        for (lotteryUserInfo in userList) {
            cacheAvatar(lotteryUserInfo)
        }
    }

    fun disableAndClear() {
        disabled = true
        loadGeneration++
        allUsers.clear()
        cachedUsers.clear()
    }

    // Drops the oldest half once the cache grows too large
    private fun trimCache() {
        // Entries are appended as loads finish, so indices 0 to 199 are the oldest; 450 cached
        // entries become 250.
        if (cachedUsers.size >= 400) {
            cachedUsers.subList(0, 200).clear()
        }
    }

    private fun cacheAvatar(info: LotteryUserInfo) {
        if (disabled) return
        ImageLoader.cacheImage(info.avatar, AvatarCallback(info))
    }

    private class AvatarCallback(private val info: LotteryUserInfo) : LoadCallback {
        /**
         * Captured at creation, so if disableAndClear runs before onLoaded the generations differ
         * and the user is skipped.
         */
        private val startGeneration = loadGeneration

        override fun onLoaded(url: String) {
            if (startGeneration != loadGeneration) return
            cachedUsers.add(info)
        }
    }
}
