package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

/**
 * Stand-in for the yyviewsdk library (not served by any registry): keeps the application for the
 * toasts and shows a list menu as a plain dialog.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Application sApplication;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which, items[which]);
                    }
                })
                .show();
    }
}
