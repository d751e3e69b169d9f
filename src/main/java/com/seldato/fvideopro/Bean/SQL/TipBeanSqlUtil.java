/*
 * Stores scripts in the tip table and reads them back in display order. One shared instance holds
 * the database helper, which initDbHelp must set before any other call. Single adds and batch adds
 * use the same REPLACE write. Every read goes through query, sorted by sortNum and then rowid.
 */
package com.seldato.fvideopro.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TipBeanSqlUtil {
    private static final TipBeanSqlUtil ourInstance = new TipBeanSqlUtil();
    private DbHelper mDbHelper;

    public static TipBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TipBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        mDbHelper = new DbHelper(context);
    }

    /**
     * Inserts the tip, or replaces the stored row with the same tipID, so edits are saved here too.
     */
    public void add(TipBean bean) {
        ContentValues values = new ContentValues();
        values.put("tipID", bean.getTipID());
        values.put("tipTitle", bean.getTipTitle());
        values.put("tipDetail", bean.getTipDetail());
        values.put("sortNum", bean.getSortNum());
        values.put("tipType", bean.getTipType());
        values.put("time", bean.getTime());
        // SQLite has no boolean type, so isTop is kept as 1 or 0 and read back as true only for 1.
        values.put("isTop", bean.isTop() ? 1 : 0);
        mDbHelper.getWritableDatabase().replace("tip", null, values);
    }

    public void addList(List<TipBean> list) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // add fetches the writable database from the same helper, so its writes join this
        // transaction and the whole list commits or rolls back together.
        db.beginTransaction();
        try {
            for (TipBean bean : list) {
                add(bean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<TipBean> searchAll() {
        return query(null, null);
    }

    public TipBean searchByID(String tipID) {
        List<TipBean> list = query("tipID = ?", new String[]{tipID});
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String tipID) {
        mDbHelper.getWritableDatabase().delete("tip", "tipID = ?", new String[]{tipID});
    }

    private List<TipBean> query(String selection, String[] args) {
        List<TipBean> list = new ArrayList<>();
        // add never writes rowid; it is read back as the bean's id, and a REPLACE gives the row a
        // new one.
        Cursor cursor = mDbHelper.getReadableDatabase().query("tip", new String[]{"rowid", "tipID", "tipTitle",
                "tipDetail", "sortNum", "tipType", "time", "isTop"}, selection, args, null, null, "sortNum, rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new TipBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7) == 1));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
