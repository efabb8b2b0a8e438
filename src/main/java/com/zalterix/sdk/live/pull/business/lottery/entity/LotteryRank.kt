/*
 * Enumerates four ranks, each carrying an integer value from 0 (SPECIAL) up to 3 (THIRD).
 */
package com.zalterix.sdk.live.pull.business.lottery.entity

enum class LotteryRank(val value: Int) {
    SPECIAL(0),
    FIRST(1),
    SECOND(2),
    THIRD(3),
}
