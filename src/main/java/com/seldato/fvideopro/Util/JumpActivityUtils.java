/*
 * Starts the given activity class from any context; a context that is not an Activity, such as a
 * service or the application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
 */
package com.seldato.fvideopro.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JumpActivityUtils {
    public static void JumpToActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
