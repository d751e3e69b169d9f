/*
 * Lets an activity draw edge to edge under the status bar, and setPadding pushes a chosen view
 * back down by the bar's height.
 */
package com.seldato.fvideopro.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StateBarUtil {
    /**
     * Draws the screen under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag is cleared, or the system's tint would be drawn over the
        // transparent colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN places content under the bar, and LAYOUT_STABLE keeps the insets the
        // same when the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void setPadding(Context context, View view) {
        // Looks up the system's own status_bar_height dimension; if the id is missing, height is 0
        // and the padding is unchanged.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing padding, so calling this twice on one view pads it
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
