/*
 * SQLite open helper that creates a single table, musichistory, with an integer primary key and a
 * history text column; the caller supplies name, factory and version, and onUpgrade leaves the
 * schema unchanged.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 音乐数据库的工具类
 */

public class MusicHelper extends SQLiteOpenHelper {
    public MusicHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE musichistory (_id INTEGER PRIMARY KEY , history VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
