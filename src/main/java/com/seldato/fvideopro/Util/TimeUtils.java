package com.seldato.fvideopro.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long sLastID;

    /**
     * A new id from the clock, never the same twice in this process.
     */
    public static synchronized String createID() {
        sLastID = Math.max(System.currentTimeMillis(), sLastID + 1);
        return "" + sLastID;
    }

    /**
     * Today as a number, e.g. 20261217.
     */
    public static int getCurrentDateInt() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
