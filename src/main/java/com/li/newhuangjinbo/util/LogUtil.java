/*
 * Logging helpers gated by Config.OPEN_LOG: info and error calls go to Logcat with a given or
 * default tag, and the int and boolean overloads are converted to text first. json pretty-prints
 * an object or array string with a four-space indent and logs it at error level.
 */
package com.li.newhuangjinbo.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * log
 */
public class LogUtil {
    private static final String defaultTag = "TAGD";
    private static final int JSON_INDENT = 4;

    public static void i(String msg) {
        if (Config.OPEN_LOG) {
            Log.i(defaultTag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Config.OPEN_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, int msg) {
        i(tag, String.valueOf(msg));
    }

    public static void i(String tag, boolean msg) {
        i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (Config.OPEN_LOG) {
            Log.e(defaultTag, msg );
        }
    }



    public static void e(int msg) {
        if (Config.OPEN_LOG) {
            Log.e(defaultTag, String.valueOf(msg) );
        }
    }
    public static void e(String tag, String msg) {
        if (Config.OPEN_LOG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, int msg) {
        e(tag, String.valueOf(msg));
    }

    public static void e(String tag, boolean msg) {
        e(tag, String.valueOf(msg));
    }

    public boolean getIsDebug() {
        return Config.OPEN_LOG;
    }

    public static void json(String tag, String msg) {
        try {
            // Text that starts with neither brace is logged as is, and malformed JSON is logged
            // raw because the JSONException is swallowed; a null msg throws NullPointerException
            // here, since only JSONException is caught.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                msg = jsonObject.toString(JSON_INDENT);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                msg = jsonArray.toString(JSON_INDENT);
            }
        } catch (JSONException e) {
        }
        e(tag, msg);
    }
}
