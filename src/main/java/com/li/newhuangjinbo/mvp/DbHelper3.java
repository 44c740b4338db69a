/*
 * Opens an older database that holds only the rongyun table, with the same columns as DbHelper's
 * table. onCreate creates it if absent, and onUpgrade leaves the schema unchanged.
 */
package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The old sender cache database (rong.db), read once by DataBaseManager.updateOldDb.
 */
public class DbHelper3 extends SQLiteOpenHelper {

    public DbHelper3(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists rongyun(_id integer primary key autoincrement, senderid text, name text, icon text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
