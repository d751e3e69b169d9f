/*
 * Caches market files in the file table, one list per share type. One shared instance holds the
 * database helper, which initDbHelp must set before any other call. addList writes a batch inside
 * one transaction, searchByType reads one tab back sorted by download count, and delAllByType
 * clears a tab.
 */
package com.seldato.fvideopro.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seldato.fvideopro.LiveShare.ShareTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The market's local cache, one list per tab: a file is kept under the share type it came with,
 * which is Hot for what the server's hot search returned.
 */
public class FileBeanSqlUtil {
    private static final FileBeanSqlUtil ourInstance = new FileBeanSqlUtil();
    private DbHelper mDbHelper;

    public static FileBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FileBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        mDbHelper = new DbHelper(context);
    }

    public void addList(List<FileBean> list) {
        // A null list is ignored, leaving the cache as it was.
        if (list == null) {
            return;
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // One transaction makes the batch land whole or not at all and avoids a commit per row;
        // endTransaction rolls back unless setTransactionSuccessful was reached.
        db.beginTransaction();
        try {
            for (FileBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("file_id", bean.getFile_id());
                values.put("file_name", bean.getFile_name());
                values.put("file_detail", bean.getFile_detail());
                values.put("file_share_type", bean.getFile_share_type());
                values.put("dev_id", bean.getDev_id());
                values.put("file_check_state", bean.getFile_check_state());
                values.put("file_down_num", bean.getFile_down_num());
                // The key is the pair of file_id and file_share_type. The same file under a second
                // type gets its own row, while a repeated pair overwrites the stored row.
                db.replace("file", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<FileBean> searchByType(ShareTypeEnum shareTypeEnum) {
        List<FileBean> list = new ArrayList<>();
        Cursor cursor = mDbHelper.getReadableDatabase().query("file", new String[]{"file_id", "file_name",
                        "file_detail", "file_share_type", "dev_id", "file_check_state", "file_down_num"},
                "file_share_type = ?", new String[]{shareTypeEnum.toString()}, null, null, "file_down_num DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new FileBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void delAllByType(ShareTypeEnum shareTypeEnum) {
        // Clears one tab only; other tabs' rows stay, including the same file stored under another
        // type.
        mDbHelper.getWritableDatabase().delete("file", "file_share_type = ?", new String[]{shareTypeEnum.toString()});
    }
}
