/*
 * Formats an epoch-millisecond time as a 24-hour HH:mm string in the device's default time zone.
 */
package com.zalterix.sdk.live.pull.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String formatTime(long time) {
        String hourTime = formatHourMinute(time);
        return hourTime;
    }

    /**
     * 时间格式化 11:20
     */
    public static String formatHourMinute(long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        // Pads to two digits: 9 hours and 5 minutes gives "09:05", while 23 and 40 stay "23:40".
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strminutes = minutes < 10 ? "0" + minutes : "" + minutes;
        return strHour + ":" + strminutes;
    }
}
