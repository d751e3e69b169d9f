/*
 * Opens the app's database file at schema version 1 and creates its three tables on first open.
 * Tips and bindings are keyed by their text id, and market files by the pair of file id and share
 * type, so one file can be cached once per tab. Each SqlUtil builds its own helper on this same
 * file.
 */
package com.seldato.fvideopro.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: tips, quick-action bindings and the market's per-tab file cache.
 */
class DbHelper extends SQLiteOpenHelper {

    DbHelper(Context context) {
        super(context, "fvideopro.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tip (tipID TEXT PRIMARY KEY, tipTitle TEXT, tipDetail TEXT, sortNum INTEGER,"
                + " tipType TEXT, time INTEGER, isTop INTEGER)");
        db.execSQL("CREATE TABLE bind (bindID TEXT PRIMARY KEY, bindName TEXT, actionType TEXT, jsonDetail TEXT,"
                + " sortNum INTEGER)");
        db.execSQL("CREATE TABLE file (file_id TEXT, file_name TEXT, file_detail TEXT, file_share_type TEXT,"
                + " dev_id TEXT, file_check_state INTEGER, file_down_num INTEGER, PRIMARY KEY (file_id, file_share_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
