/*
 * Wraps the default SharedPreferences in a lazily created singleton. getInstance caches the
 * preferences and one shared Editor in static fields on the first call with a non-null context;
 * every put writes through that Editor and commits, and every get reads the cached preferences.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    private static SharedPreferences saveInfo;
    private static SharedPreferences.Editor saveEditor;
    private static Context mContext;

    public static SharedPreferencesUtil getInstance(Context mContext) {
        // Stores the application context, not the caller's, so the static field keeps no Activity;
        // a null argument stores null.
        SharedPreferencesUtil.mContext = mContext != null ? mContext.getApplicationContext() : null;
        /*判断SharedPreferences是否空构造一个*/
        if (null == saveInfo && mContext != null) {
            /*获得SharedPreferences和Editor对象*/
            saveInfo = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Until some call passes a non-null context, saveInfo and saveEditor stay null and
            // every get or put throws NullPointerException.
            saveEditor = saveInfo.edit();
        }

        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                instance = new SharedPreferencesUtil();
            }
        }
        return instance;
    }
    public void putString(String key, String value) {
        // commit writes synchronously; its boolean result is ignored here and in every other put.
        saveEditor.putString(key, value).commit();
    }
    public void putBoolean(String key, boolean value) {
        this.saveEditor.putBoolean(key, value).commit();
    }
    public void putInt(String key, int value) {
        this.saveEditor.putInt(key, value).commit();
    }
    public int getInt(String key, int defValue) {
        return this.saveInfo.getInt(key, defValue);
    }
    public void putLong(String key, long value) {
        this.saveEditor.putLong(key, value).commit();
    }
    public long getLong(String key, long defValue) {
        return this.saveInfo.getLong(key, defValue);
    }
    public boolean getBoolean(String key, boolean defValue) {
        return this.saveInfo.getBoolean(key, defValue);
    }
    public String getString(String key, String defValue) {
        return this.saveInfo.getString(key, defValue);
    }

    public void remove(String key) {
        saveEditor.remove(key).commit();
    }
}
