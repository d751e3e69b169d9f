/*
 * Keeps the app's settings in one private preferences file named DataUtil, read and written
 * through paired static getters and setters that each open the file through prefs. Each getter
 * supplies its own default when the key was never written, and each setter uses apply, so the disk
 * write is queued while later reads in the same process already see the new value. nowTitle and
 * nowDetail are plain static fields shared by whatever code sets and reads them, and they are not
 * persisted.
 */
package com.seldato.fvideopro.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tip on show now, and the settings kept in SharedPreferences.
 */
public class DataUtil {
    public static String nowTitle;
    public static String nowDetail;

    /**
     * Package-private so that PhoneUtil can keep its fallback device id in this same file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /**
     * Scrolling speed level, 0 to 9.
     */
    public static int getReadSeed(Context context) {
        return prefs(context).getInt("ReadSeed", 5);
    }

    public static void setReadSeed(Context context, int seed) {
        prefs(context).edit().putInt("ReadSeed", seed).apply();
    }

    /**
     * Text size, 0 to 100.
     */
    public static int getReadSize(Context context) {
        return prefs(context).getInt("ReadSize", 50);
    }

    public static void setReadSize(Context context, int size) {
        prefs(context).edit().putInt("ReadSize", size).apply();
    }

    /**
     * Colour scheme, 0 to 4.
     */
    public static int getReadColor(Context context) {
        return prefs(context).getInt("ReadColor", 0);
    }

    public static void setReadColor(Context context, int color) {
        prefs(context).edit().putInt("ReadColor", color).apply();
    }

    public static boolean getMirrorShow(Context context) {
        return prefs(context).getBoolean("MirrorShow", false);
    }

    public static void setMirrorShow(Context context, boolean mirror) {
        prefs(context).edit().putBoolean("MirrorShow", mirror).apply();
    }

    /**
     * True until the first run's default data has been added.
     */
    public static boolean getFisrtData(Context context) {
        return prefs(context).getBoolean("FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean first) {
        prefs(context).edit().putBoolean("FisrtData", first).apply();
    }

    public static void setUserHasRegist(Context context, boolean regist) {
        prefs(context).edit().putBoolean("UserHasRegist", regist).apply();
    }
}
