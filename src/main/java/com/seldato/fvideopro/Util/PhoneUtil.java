/*
 * Reports device facts: an id, the brand, the model and the Android release from Build, and the
 * app's version name from the package manager.
 */
package com.seldato.fvideopro.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.seldato.fvideopro.App.MyApp;

import java.util.UUID;

public class PhoneUtil {
    /**
     * A stable id for this device: ANDROID_ID, or a random id kept in the settings when the
     * system has none. The share server keys ownership on it.
     */
    public static String getIMEI(Context context) {
        // ANDROID_ID wins whenever it is non-empty, so a stored fallback is ignored on devices
        // that report one.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback is kept under DeviceID in DataUtil's file, so it survives restarts but not
        // a clearing of the app's data.
        SharedPreferences prefs = DataUtil.prefs(context);
        id = prefs.getString("DeviceID", null);
        if (id == null) {
            // A random UUID with the dashes removed, 32 hex characters, saved once and returned
            // from then on.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("DeviceID", id).apply();
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAPPVersion() {
        try {
            // Uses MyApp's context instead of taking a parameter; if the package lookup fails, the
            // stack trace is printed and an empty name is returned.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
