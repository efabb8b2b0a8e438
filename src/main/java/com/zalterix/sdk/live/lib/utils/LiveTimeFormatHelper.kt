/*
 * Parses date-time strings using the device's default locale and time zone, returning reformatted
 * text or epoch milliseconds; any parse failure falls back to the input text or 0.
 */
package com.zalterix.sdk.live.lib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LiveTimeFormatHelper {
    /**
     * 时间格式化->"yyyy-MM-dd HH:mm"
     */
    fun getYMDHM(time: String): String {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val date = formatter.parse(time)
            // parse reads only the leading "yyyy-MM-dd HH:mm" part and ignores trailing text, so
            // input that includes seconds comes back without them.
            return formatter.format(date)
        } catch (e: ParseException) {
            return time
        }

    }

    fun getTimeStamp(time: String?): Long {
        // When LiveStringUtil.isEmpty reports the input as empty, 0 is returned without parsing.
        if (LiveStringUtil.isEmpty(time)) return 0L
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // The millisecond value depends on the device's default time zone, because the
            // formatter uses it.
            val date: Date = formatter.parse(time)
            return date.time
        } catch (e: ParseException) {
            return 0L
        }
    }

    fun getTimeStampByYMDHM(time: String?): Long {
        if (LiveStringUtil.isEmpty(time)) return 0L
        // Same as getTimeStamp but at minute precision; input that includes seconds still parses,
        // with the seconds dropped.
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        try {
            val date: Date = formatter.parse(time)
            return date.time
        } catch (e: ParseException) {
            return 0L
        }
    }
}
