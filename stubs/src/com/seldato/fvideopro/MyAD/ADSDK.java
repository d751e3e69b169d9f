package com.seldato.fvideopro.MyAD;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad SDK wrapper (ads are not rebuilt): it shows no ad and reports back at once.
 */
public class ADSDK {
    public static boolean mIsGDT = false;
    /** The channel this build was made for. */
    public static String nowCheckVersion = "fvideopro";
    /** The web host of the service agreement and privacy pages. */
    public static String HOST = "https://www.server.example";
    /** The extension of a shared script file. */
    public static String fileEnd = "json";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void init(Application application) {
    }

    public void showAD(Context context, boolean isSystem, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean false_cancel_or_true_finish);
    }
}
