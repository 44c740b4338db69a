/*
 * Keeps a per-day text log file on external storage and uploads the previous day's file to the
 * server. saveMsg appends "tag:msg" lines to log_<userId><date>.txt under path; when it creates
 * the file, it first writes a device header line. upLogFile builds yesterday's file name the same
 * way, sends it through ApiLogFileService, and deletes the local file when the server replies 0.
 * Both methods rely on path and userId, which are fixed once the singleton is created.
 */
package com.li.newhuangjinbo.util.logfile;

import android.content.Context;
import android.os.Environment;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.TimeUtils;
import com.li.newhuangjinbo.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogFileUtils {

    static LogFileUtils logFileUtils;
    private static String path = Environment.getExternalStorageDirectory() + "/txrtmp";
    /**
     * Computed once when the singleton is built, so a later change of the stored uid is not
     * reflected. Integer division applies: uid 1234 gives (1234 + 500) / 10 = 173, and a missing
     * uid (0) gives 50.
     */
    private long userId = (GoldLivingApp.getContext().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getLong("uid", 0L) + 500L)
            / 10L;

    public static LogFileUtils getInstance() {
        if (logFileUtils == null)
            logFileUtils = new LogFileUtils();
        return logFileUtils;
    }

    /**
     * 记录log
     */
    public void saveMsg(String tag, String msg) {
        String time = TimeUtils.formatDate(Calendar.getInstance().getTime(), "YYYYMMdd");
        // For userId 173, the name is "log_173" followed by the formatted date and ".txt". This
        // gives one file per user per day.
        String textName = "log_" + userId + time + ".txt";
        try {
            StringBuffer sb = new StringBuffer();
            File dir = new File(path);

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(path + "/" + textName);

            // The header is written only when the file is newly created, so it appears once at the
            // top of each day's file.
            if (!file.exists()) {
                file.createNewFile();
                sb.append("phone model--" + Utils.getSystemModel());
                sb.append("phone brand--" + Utils.getDeviceBrand());
                sb.append(" phone VERSION--" + Utils.getSystemVersion());
                sb.append("\n");
            }

            // Append mode keeps earlier lines; each call adds the header, if any, plus one line.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                sb.append(tag).append(":").append(msg).append("\n");
                fileOutputStream.write(sb.toString().getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // Any I/O failure is only logged, and the message is dropped.
            LogUtil.e("LogFileUtils", e.getLocalizedMessage());
        }
    }

    /**
     * 上传日志
     */
    public void upLogFile() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Moves back one day, so the upload targets yesterday's completed file rather than
            // today's.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            String time = TimeUtils.formatDate(calendar.getTime(), "YYYYMMdd");
            final String textName = "log_" + userId + time + ".txt";
            // The uploaded name adds a suffix from 0 to 9999 taken from the current millisecond
            // time. For example, 1700000012345 % 10000 gives 2345.
            final String newTextName = "log_" + userId + time + "_" + System.currentTimeMillis() % 10000 + ".txt";
            final File file = new File(path + "/" + textName);

            // Nothing is sent when yesterday's file does not exist.
            if (file.exists()) {
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", newTextName,
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                // The request runs on the IO scheduler and the callback runs on the Android main
                // thread.
                ApiClient.retrofit().create(ApiLogFileService.class)
                        .upLogFile(body)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback<Integer>() {

                            @Override
                            public void onSuccess(Integer model) {
                                // Only a reply of 0 removes the local file. Any other reply or an
                                // error leaves it in place.
                                if (model == 0) {
                                    file.delete();
                                }
                            }

                            @Override
                            public void OnError(String error) {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onNetError(String throwable) {

                            }

                        });
            }
        } catch (Exception e) {

        }
    }

}
