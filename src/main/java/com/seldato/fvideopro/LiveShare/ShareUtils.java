/*
 * Eagerly created singleton whose downShareFile passes the bean's file id and the caller's
 * listener straight to HttpUtilXYPro.downFile, so that listener receives the download's result and
 * message.
 */
package com.seldato.fvideopro.LiveShare;

import android.content.Context;
import android.content.Intent;

import com.seldato.fvideopro.Bean.SQL.FileBean;
import com.seldato.fvideopro.inteface.OnBasicListener;

public class ShareUtils {
    private final static String TAG = "ShareUtils";
    private static final ShareUtils ourInstance = new ShareUtils();
    private Intent mIntent;

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {

    }

    public void downShareFile(final Context context, final FileBean bean, final OnBasicListener listener) {
        HttpUtilXYPro.getInstance().downFile(context, bean.getFile_id(), listener);
    }
}
