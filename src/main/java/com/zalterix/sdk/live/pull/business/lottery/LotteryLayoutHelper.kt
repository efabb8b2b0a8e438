/*
 * Turns a lottery tier or winner count into pixel sizes, item layouts and prize titles for the
 * lottery dialogs. Sizes are read from dimension resources, and some branches multiply one item's
 * size by a row or column count. Values outside the expected range fall into catch-all branches.
 * The normalize and clamp methods fold raw tiers into the range 1 to 3 before any lookup.
 */
package com.zalterix.sdk.live.pull.business.lottery

import android.content.Context
import com.zalterix.sdk.live.lib.utils.DisplayUtil
import com.zalterix.sdk.live.pull.LivePullManager
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.business.lottery.entity.LotteryRank

object LotteryLayoutHelper {

    /**
     * Three quarters of the device width, capped at 400 dp; a 1080 px device where 400 dp is 1200
     * px gives min(810, 1200) = 810.
     */
    fun getDialogWidth(context: Context): Int {
        return Math.min(
            DisplayUtil.getDeviceWidth(context) * 3 / 4,
            DisplayUtil.dp2px(context, 400.0f)
        )
    }

    /**
     * Tier 2 doubles its dimension and every other tier triples its own, so tier 0, negatives and
     * values above 3 all take the tripled branch.
     */
    fun getItemWidth(context: Context, lotteryTier: Int): Int {
        return when (lotteryTier) {
            1 -> context.resources.getDimensionPixelSize(R.dimen.lottery_item_width_live_pull_1)
            2 -> context.resources.getDimensionPixelSize(R.dimen.lottery_item_width_live_pull_2) * 2
            else -> context.resources.getDimensionPixelSize(R.dimen.lottery_item_width_live_pull_3) * 3
        }
    }

    fun getItemHeight(context: Context, lotteryTier: Int): Int {
        return when (lotteryTier) {
            1 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_1)
            2 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_2)
            else -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_3)
        }
    }

    /**
     * Counts 1 to 3 use one item height. A count of 4 gives twice the tier-2 height, and 5 or 6
     * give twice the tier-3 height. Any other count, including 0 and negatives, gives four times
     * the "more" height.
     */
    fun getItemHeightForCount(context: Context, count: Int): Int {
        return when {
            count == 1 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_1)
            count == 2 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_2)
            count == 3 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_3)
            count == 4 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_2) * 2
            count in 5..6 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_3) * 2
            else -> getDimensionPixelSize(context, R.dimen.lottery_item_height_more_live_pull) * 4
        }
    }

    /**
     * Tiers 1 to 3 match getItemHeight, and any other value gives four times the landscape "more"
     * height.
     */
    fun getLandItemHeight(context: Context, lotteryTier: Int): Int {
        return when (lotteryTier) {
            1 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_1)
            2 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_2)
            3 -> getDimensionPixelSize(context, R.dimen.lottery_item_height_live_pull_3)
            else -> getDimensionPixelSize(context, R.dimen.lottery_land_item_height_more_live_pull) * 4
        }
    }

    private fun getDimensionPixelSize(context: Context, id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    fun getItemLayout(lotteryTier: Int): Int {
        return when (lotteryTier) {
            1 -> R.layout.item_lottery_1
            2 -> R.layout.item_lottery_2
            else -> R.layout.item_lottery_3
        }
    }

    /**
     * Uses the same buckets as getItemHeightForCount: 4 reuses the tier-2 result layout and 5 or 6
     * the tier-3 one, while 0, negatives and values above 6 use item_lottery_more.
     */
    fun getResultLayout(lotteryTier: Int): Int {
        return when {
            lotteryTier == 1 -> R.layout.item_lottery_result_1
            lotteryTier == 2 -> R.layout.item_lottery_result_2
            lotteryTier == 3 -> R.layout.item_lottery_result_3
            lotteryTier == 4 -> R.layout.item_lottery_result_2
            lotteryTier in 5..6 -> R.layout.item_lottery_result_3
            else -> R.layout.item_lottery_more
        }
    }

    fun getLandItemLayout(lotteryTier: Int): Int {
        return when (lotteryTier) {
            1 -> R.layout.item_lottery_result_1
            2 -> R.layout.item_lottery_result_2
            3 -> R.layout.item_lottery_result_3
            else -> R.layout.item_lottery_land_more
        }
    }

    // Known prize ranks use a localized title, others keep the given one
    fun resolveTitle(type: Int, title: String): String {
        // The context comes from LivePullManager rather than a parameter, so every call depends on
        // that shared context.
        val context = LivePullManager.getContext()
        return when (type) {
            LotteryRank.SPECIAL.value -> context.getString(R.string.live_pull_lottery_grandPrize)
            LotteryRank.FIRST.value -> context.getString(R.string.live_pull_lottery_firstPrize)
            LotteryRank.SECOND.value -> context.getString(R.string.live_pull_lottery_secondPrize)
            LotteryRank.THIRD.value -> context.getString(R.string.live_pull_lottery_thirdPrize)
            else -> title
        }
    }

    /**
     * Prizes 1 and 2 pass through, and anything else, including 0 and negatives, becomes 3.
     */
    fun normalizeTier(prize: Int): Int {
        return if (prize in 1..2) prize else 3
    }

    /**
     * Values 0 to 3 stay as given, 4 becomes 2, and any other value becomes 3; for example 4 -> 2,
     * 7 -> 3, 0 -> 0.
     */
    fun normalizeLegacyTier(lotteryTier: Int): Int {
        var tier = lotteryTier
        if (tier < 0 || tier > 3) {
            tier = when (tier) {
                4 -> 2
                else -> 3
            }
        }
        return tier
    }

    /**
     * Unlike normalizeLegacyTier, this turns 4 into 3.
     */
    fun clampTier(lotteryTier: Int): Int {
        return when {
            lotteryTier < 0 || lotteryTier > 3 -> 3
            else -> lotteryTier
        }
    }
}
