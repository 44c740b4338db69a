/*
 * Opens an older message database. Its message table lacks the extra and messageId columns that
 * DbHelper's has. onUpgrade is empty, so a version change alters no table.
 */
package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The old private message database (content.db), read once by DataBaseManager.updateOldDb.
 */
public class DbHelper2 extends SQLiteOpenHelper {

    public DbHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists message(_id integer primary key autoincrement, userid text, content text,"
                + " name text, portrait text, type text, myuserid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
