/*
 * Groups unrelated static helpers that keep no state. They cover text cleanup and pinyin, screen
 * size, audience search and sorting, bitmap encoding, device details, the overlay window type, and
 * ActivityManager checks on whether this app is in front, plus a way to bring it back.
 */
package com.li.newhuangjinbo.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shared helpers: text, screen, device, the app's task.
 */
public class Utils {

    /** Removes spaces, tabs and line breaks. */
    public static String replaceSpc(String text) {
        // Null gives an empty string.
        if (text == null) {
            return "";
        }
        // \s covers tabs, carriage returns and line feeds, so "a b\tc\n" becomes "abc". Without
        // the UNICODE_CHARACTER_CLASS flag, \s matches only ASCII whitespace, so full-width spaces
        // are kept.
        return text.replaceAll("\\s*|\t|\r|\n", "");
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics reports the area available to the app, which can be smaller than the physical
        // screen when system bars are subtracted.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** Whether a user with this id is in the list. */
    public static boolean contains(List<LivingUserInfos> list, int userId) {
        // Linear scan by userId; a null list throws.
        for (LivingUserInfos info : list) {
            if (info.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /** Sorts the audience by gold beans sent, the largest first. */
    public static void sortList(List<LivingUserInfos> list) {
        Collections.sort(list, new Comparator<LivingUserInfos>() {
            @Override
            public int compare(LivingUserInfos a, LivingUserInfos b) {
                // Comparing b to a gives descending order, so 300 comes before 50.
                // Collections.sort is stable, so ties keep their order.
                return Double.compare(b.getSendGoldBean(), a.getSendGoldBean());
            }
        });
    }

    /** The pinyin of a text, lower case, with no tones or spaces; other characters are kept. */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        // "Han-Latin" turns Chinese into pinyin with tone marks, and "Latin-ASCII" strips the
        // marks. For example, 中国 becomes "zhong guo" and then "zhongguo". android.icu needs API 24
        // or later.
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        return latin.replace(" ", "").toLowerCase();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored. Recycling comes after the bytes are
        // written, so the output is complete.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The window type a floating player may use on this system: TYPE_TOAST (2005) before 7.1,
     * TYPE_APPLICATION_OVERLAY from 8.0, TYPE_PHONE in between.
     */
    public static int getSystemBuild() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Whether this app's process is in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; this is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process whose name equals the package name, which is the app's main
            // process.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts; visible or service importance gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Whether the top activity of the front task belongs to this app. */
    public static boolean isTopAct(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5.0, getRunningTasks lists only the caller's own tasks and possibly home,
        // so this mostly tells whether the app's task is on top.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && context.getPackageName().equals(tasks.get(0).topActivity.getPackageName());
    }

    /** Brings this app's task back to the front. */
    public static void recovery(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks and moves the first one whose top activity is this app's to the
        // front, with home behind it.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && context.getPackageName().equals(task.topActivity.getPackageName())) {
                    am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return;
                }
            }
        }
        // If no task is found, the app is relaunched. NEW_TASK is required when starting from a
        // non-activity context, and REORDER_TO_FRONT brings an existing launcher activity forward
        // instead of stacking a new one.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    /** Logs the memory this process uses, with a label. */
    public static void sysoMemory(String label, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        Runtime rt = Runtime.getRuntime();
        // Heap in use is total minus free, in KB by integer division. availMem is the memory
        // available to the whole system, not to this process.
        Log.i("Memory", label + " used " + (rt.totalMemory() - rt.freeMemory()) / 1024 + "KB, max " + rt.maxMemory() / 1024
                + "KB, system available " + info.availMem / 1024 + "KB");
    }
}
