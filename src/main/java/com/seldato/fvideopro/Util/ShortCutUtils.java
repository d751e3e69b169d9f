/*
 * Asks the launcher, through the support library's ShortcutManagerCompat, to pin shortcuts that
 * lead back into the app.
 */
package com.seldato.fvideopro.Util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.seldato.fvideopro.Activity.IntentActivity;
import com.seldato.fvideopro.R;

public class ShortCutUtils {
    /**
     * Asks the launcher for a pinned shortcut that runs the binding with this id through
     * IntentActivity.
     */
    public static void addShortcut(Activity activity, String name, String id) {
        // The extras flag=executeAuto and autoID=id travel with the intent each time the shortcut
        // is tapped.
        Intent intent = new Intent(activity, IntentActivity.class);
        // Launchers require an action on a shortcut intent, so ACTION_VIEW is set.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("flag", "executeAuto");
        intent.putExtra("autoID", id);
        // id is also the shortcut's own id, so pinning the same binding again refers to the same
        // shortcut.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_launcher))
                .setIntent(intent)
                .build();
        // A null callback means the outcome is not reported; the launcher may ask the user or
        // decline.
        ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }
}
