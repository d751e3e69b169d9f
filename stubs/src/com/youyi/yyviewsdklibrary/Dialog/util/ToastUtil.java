package com.youyi.yyviewsdklibrary.Dialog.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Stand-in for the yyviewsdk library: a toast, shown on the main thread whichever thread asks.
 */
public class ToastUtil {
    public static void err(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(YYSDK.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
