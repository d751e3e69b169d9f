package com.seldato.fvideopro.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;

public class LayoutDialogUtil {

    public interface OnResultClickListener {
        void result(boolean sure);
    }

    /**
     * Shows the layout in a full-screen, see-through dialog whose content sits at the bottom (the
     * layout's outer area closes it). With isSystem, the dialog is an overlay window, so an
     * application context can show it.
     */
    public static Dialog createBottomDailog(Context context, int layoutId, boolean isSystem) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(layoutId);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isSystem) {
            setOverlay(dialog);
        }
        dialog.show();
        return dialog;
    }

    public static Dialog createBottomDailogLan(Context context, int layoutId) {
        return createBottomDailog(context, layoutId, false);
    }

    /**
     * A message with a sure button and, when showCancel, a cancel button; the listener hears
     * true for sure and false for cancel.
     */
    public static void showSureDialog(Context context, String title, String msg, boolean showCancel, boolean cancelable,
                                      String cancelText, String sureText, final OnResultClickListener listener,
                                      boolean isSystem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        AlertDialog dialog = builder.create();
        if (isSystem) {
            setOverlay(dialog);
        }
        dialog.show();
    }

    static void setOverlay(Dialog dialog) {
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }
}
