/*
 * Static helpers for screen setup: RecyclerView and refresh-view configuration, number and
 * server-time formatting, and a right-hand TextView drawable.
 */
package com.selvono.kaoyanzhijia.combiz.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ViewUtil {
    /** The server's time format. */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /** As configRecyclerView, without item change animations. */
    public static void configRecyclerNoAnim(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
    }

    public static void configRefreshView(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.public_blue);
    }

    /** Two decimals: 9.9 → "9.90". */
    public static String formatNumberTwoBit(float number) {
        // Locale.US keeps the decimal separator a dot even on devices whose locale would use a
        // comma.
        return String.format(Locale.US, "%.2f", number);
    }

    /**
     * Year in the device's default time zone.
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "2020-05-06 13:14:15" → "2020-05-06". */
    public static String parseStrToDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /** "2020-05-06 13:14:15" → "2020-05-06 13:14". */
    public static String parseStrToDateMinute(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /** "2020-05-06 13:14:15" → "05-06". */
    public static String parseStrToMonthDay(String time) {
        return reformat(time, "MM-dd");
    }

    /** A time that is not in the server's format is returned as it is (null as ""). */
    private static String reformat(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            // Parses the whole server format, then prints only the fields the pattern names; a
            // time missing its clock part, such as "2020-05-06", fails to parse and comes back
            // unchanged. New formatters are made on each call, so no SimpleDateFormat is shared
            // between threads.
            return new SimpleDateFormat(pattern, Locale.US)
                    .format(new SimpleDateFormat(SERVER_TIME, Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static void setTextRightDrawable(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds; without these the icon would
            // have zero size and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // An unknown resource gives a null drawable, which clears the right drawable; the left,
        // top and bottom drawables are cleared on every call.
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
