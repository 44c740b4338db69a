/*
 * Wraps the app's main SQLite database (dbName, opened through DbHelper at version 2) with insert,
 * query, delete and a whole-table read. queryMap turns a cursor into a list of column-to-string
 * maps. updateOldDb moves rows from two older database files into the main database. It reads the
 * "message" table of content.db and the "rongyun" table of rong.db, inserts every row through
 * saveData, then empties each source table that had rows. All writes go through
 * getWritableDatabase and all reads through getReadDatabase, which both ask the same helper.
 */
package com.li.newhuangjinbo.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.li.newhuangjinbo.mvp.DbHelper;
import com.li.newhuangjinbo.mvp.DbHelper2;
import com.li.newhuangjinbo.mvp.DbHelper3;
import com.li.newhuangjinbo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseManager {
    DbHelper helper;
    private static String dbName = "db_hjb0823.db";
    private String db3 = "rong.db";
    private String db2 = "content.db";
    Context mContext;

    public DataBaseManager(Context mContext) {
        // Every manager opens the same file name at version 2, so managers created in different
        // places share one database.
        helper = new DbHelper(mContext, dbName, 2);
        this.mContext = mContext;
    }


    public void saveData(String tableName, ContentValues values) {
        getWritableDatabase().insert(tableName, null, values);
    }

    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having, String orderBy) {
        return getReadDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public void delete(String table, String whereClause, String[] whereArgs) {
        getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * Reads every row and every column of the table as strings, with column names as keys. For
     * example, a table with columns id and name and two rows yields two maps, each with keys id
     * and name. An empty table yields an empty list.
     */
    public List<Map<String, String>> queryMap(String table) {
        List<Map<String, String>> list = new ArrayList<>();
        Cursor cursor = query(table, null, null, null, null, null, null);
        String[] columnNames = cursor.getColumnNames();
        while (cursor.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < columnNames.length; i++) {
                map.put(columnNames[i], cursor.getString(cursor.getColumnIndex(columnNames[i])));
            }
            list.add(map);
        }
        return list;
    }

    /**
     * A failure at any step is caught and discarded below. If that happens after some inserts,
     * those rows remain in the main database while the source table stays filled.
     */
    public void updateOldDb() {
        try {

            DbHelper2 dbhelper2 = new DbHelper2(mContext, db2, null, 1);
            SQLiteDatabase sQLiteDatabase = dbhelper2.getReadableDatabase();
            Cursor cursor = sQLiteDatabase.query("message", null, null, null, null, null, null);
            // The count is taken before iterating so that the clear step below can be skipped when
            // the table was already empty.
            int cc = cursor.getCount();
            if (cursor.moveToFirst()) {
                do {
                    String userid = cursor.getString(cursor.getColumnIndex("userid"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String portrait = cursor.getString(cursor.getColumnIndex("portrait"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String myuserid = cursor.getString(cursor.getColumnIndex("myuserid"));
                    ContentValues values = new ContentValues();
                    values.put("userid", userid);
                    values.put("content", content);
                    values.put("name", name);
                    values.put("portrait", portrait);
                    values.put("type", type);
                    values.put("myuserid", myuserid);
                    // Each row is inserted into the main database's "message" table with the same
                    // six columns.
                    saveData("message", values);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The source table is cleared only after all of its rows have been copied.
            if (cc > 0)
                dbhelper2.getWritableDatabase().delete("message", null, null);

            DbHelper3 dbHelper3 = new DbHelper3(mContext, db3, null, 1);
            SQLiteDatabase sQLiteDatabase3 = dbHelper3.getReadableDatabase();
            Cursor cursor3 = sQLiteDatabase3.query("rongyun", null, null, null, null, null, null);
            int cc3 = cursor3.getCount();
            if (cursor3.moveToFirst()) {
                do {
                    String senderid = cursor3.getString(cursor3.getColumnIndex("senderid"));
                    String name = cursor3.getString(cursor3.getColumnIndex("name"));
                    String icon = cursor3.getString(cursor3.getColumnIndex("icon"));
                    ContentValues values = new ContentValues();
                    values.put("senderid", senderid);
                    values.put("name", name);
                    values.put("icon", icon);
                    // Copies senderid, name and icon into the main database's "rongyun" table.
                    saveData("rongyun", values);
                } while (cursor3.moveToNext());
            }
            cursor3.close();
            if (cc3 > 0)
                dbHelper3.getWritableDatabase().delete("rongyun", null, null);
            // Logs how many rows each old table held.
            LogUtil.e("DataBaseManager", "cc2c " + cc + " cc3c " + cc3);
        } catch (Exception e) {
        }
    }


    /**
     * Every write path goes through this method, so all inserts and deletes target the helper's
     * database and not the old files.
     */
    private SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    private SQLiteDatabase getReadDatabase() {
        return helper.getReadableDatabase();
    }
}
