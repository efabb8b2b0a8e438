/*
 * Static helpers that format dates with a pattern and read the CPU name from the first line of
 * /proc/cpuinfo.
 */
package com.zalterix.sdk.log.utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat formatter = getSimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        // A null or blank pattern falls back to SimpleDateFormat's default pattern for the default
        // locale.
        if(pattern == null || "".equals(pattern.trim())) {
            return new SimpleDateFormat();
        }
        return new SimpleDateFormat(pattern);
    }

    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            // Splits the line once at the colon and the whitespace after it, so "Processor :
            // ARMv7" gives "ARMv7". The fallback text is returned only when the file is missing or
            // reading it throws IOException.
            String[] array = text.split(":\\s+", 2);
            return array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "未知";
    }
}
