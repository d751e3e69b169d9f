/*
 * Stores quick-action bindings in the bind table and reads them back in display order. One shared
 * instance holds the database helper, so initDbHelp must run with a Context before any other call.
 * Every read goes through query, which sorts by sortNum and then rowid. addAction relies on that
 * order to place a new binding after the last one.
 */
package com.seldato.fvideopro.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.seldato.fvideopro.BindAction.ActionEnum;
import com.seldato.fvideopro.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BindBeanSqlUtil {
    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();
    private DbHelper mDbHelper;

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BindBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        mDbHelper = new DbHelper(context);
    }

    /**
     * Adds a binding named after the action, with a new id, after every stored one.
     */
    public static void addAction(ActionEnum actionEnum, String detail) {
        List<BindBean> list = getInstance().searchAll();
        // The list is sorted by sortNum, so its last entry holds the largest value: stored 1, 2, 5
        // gives 6, and an empty table gives 1.
        int sortNum = list.isEmpty() ? 1 : list.get(list.size() - 1).getSortNum() + 1;
        // actionType stores the constant's name, because ActionEnum does not override toString.
        getInstance().add(new BindBean(TimeUtils.createID(), actionEnum.getActionName(), actionEnum.toString(),
                detail, sortNum));
    }

    /**
     * Inserts the binding, or replaces the stored row with the same bindID.
     */
    public void add(BindBean bean) {
        ContentValues values = new ContentValues();
        values.put("bindID", bean.getBindID());
        values.put("bindName", bean.getBindName());
        values.put("actionType", bean.getActionType());
        values.put("jsonDetail", bean.getJsonDetail());
        values.put("sortNum", bean.getSortNum());
        // REPLACE deletes any row with the same bindID and inserts a new one, so a saved edit gets
        // a new rowid and sorts after other rows with an equal sortNum.
        mDbHelper.getWritableDatabase().replace("bind", null, values);
    }

    public List<BindBean> searchAll() {
        return query(null, null);
    }

    public BindBean searchByID(String bindID) {
        // A null id yields null without running a query.
        if (bindID == null) {
            return null;
        }
        List<BindBean> list = query("bindID = ?", new String[]{bindID});
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String bindID) {
        mDbHelper.getWritableDatabase().delete("bind", "bindID = ?", new String[]{bindID});
    }

    private List<BindBean> query(String selection, String[] args) {
        List<BindBean> list = new ArrayList<>();
        Cursor cursor = mDbHelper.getReadableDatabase().query("bind", new String[]{"bindID", "bindName", "actionType",
                "jsonDetail", "sortNum"}, selection, args, null, null, "sortNum, rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new BindBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
