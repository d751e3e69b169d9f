package com.youyi.yypermissionlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the yypermission library: the draw-over-other-apps permission.
 */
public class YYPerUtils {
    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(sContext);
    }

    /**
     * Opens the permission's settings page for this app.
     */
    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }
}
