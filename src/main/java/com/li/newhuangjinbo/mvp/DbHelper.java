/*
 * Opens the app database with the given name and version and creates four tables: message,
 * rongyun, actor and musichistory. onCreate uses create-if-not-exists, so onUpgrade can run it
 * again to add only what is missing.
 */
package com.li.newhuangjinbo.mvp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database (DataBaseManager): private messages, the sender cache, and the two search histories.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists message(_id integer primary key autoincrement, userid text, content text,"
                + " name text, portrait text, type text, myuserid text, extra text, messageId text)");
        db.execSQL("create table if not exists rongyun(_id integer primary key autoincrement, senderid text, name text, icon text)");
        db.execSQL("create table if not exists actor(_id integer primary key autoincrement, history text)");
        db.execSQL("create table if not exists musichistory(_id integer primary key autoincrement, history text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 had the message table without extra and messageId.
        if (oldVersion < 2) {
            db.execSQL("drop table if exists message");
        }
        onCreate(db);
    }
}
