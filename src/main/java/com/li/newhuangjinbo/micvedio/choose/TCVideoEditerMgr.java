/*
 * Reads the device's videos and pictures from the Android media store into lists of
 * TCVideoFileInfo. A single shared instance holds a ContentResolver, and each getter runs query
 * with its own columns ordered by date added, copies every row and closes the cursor. A failed
 * query yields an empty list rather than an exception.
 */
package com.li.newhuangjinbo.micvedio.choose;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.li.newhuangjinbo.micvedio.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * 从媒体库读取本机的视频和图片
 */
public class TCVideoEditerMgr {
    /**
     * Created once; any context passed to later getInstance calls is ignored.
     */
    private static TCVideoEditerMgr instance;
    private final ContentResolver mContentResolver;

    private TCVideoEditerMgr(Context context) {
        // Taken from the application context so the singleton does not keep an Activity alive.
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two instances.
     */
    public static synchronized TCVideoEditerMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TCVideoEditerMgr(context);
        }
        return instance;
    }

    public ArrayList<TCVideoFileInfo> getAllVideo() {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        // DATE_ADDED with no direction sorts ascending, so the oldest files come first.
        Cursor cursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATE_ADDED);
        // A null cursor, from a caught exception or from the provider, gives an empty list.
        if (cursor == null) return videos;
        try {
            while (cursor.moveToNext()) {
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                // MediaStore video durations are in milliseconds.
                info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                info.setFileType(TCVideoFileInfo.FILE_TYPE_VIDEO);
                videos.add(info);
            }
        } finally {
            // The finally block closes the cursor even if a column lookup or a read throws partway
            // through the loop.
            cursor.close();
        }
        return videos;
    }

    public ArrayList<TCVideoFileInfo> getAllImg() {
        ArrayList<TCVideoFileInfo> images = new ArrayList<>();
        // Pictures have no duration column, so duration is left unset on their entries.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null) return images;
        try {
            while (cursor.moveToNext()) {
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                info.setFileType(TCVideoFileInfo.FILE_TYPE_PICTURE);
                images.add(info);
            }
        } finally {
            cursor.close();
        }
        return images;
    }

    private Cursor query(Uri uri, String[] projection, String orderBy) {
        try {
            // No selection is passed, so every row is returned. Exceptions, such as a
            // SecurityException when storage permission is missing, are printed and turned into
            // null.
            return mContentResolver.query(uri, projection, null, null, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
