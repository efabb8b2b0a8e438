/*
 * Translates one integer status code into another through a fixed table, defaulting to 1.
 */
package com.zalterix.sdk.live.pull.constant

object StatusCodeMapper {

    /**
     * 状态码转换
     */
    fun mapStatus(status: Int): Int {
        return when (status) {
            3 -> 0
            2 -> 3
            1 -> 2
            else -> 1
        }
    }
}
