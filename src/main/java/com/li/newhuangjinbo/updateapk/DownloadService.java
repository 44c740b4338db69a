/*
 * Downloads a URL to a file and reports progress to a callback. A client binds, gets the service
 * from DownloadBinder, and calls downLoadVision or downLoadPhoto; each picks a target file and
 * hands off to download. download calls onPrepare, builds the request and queues it on OkHttp. The
 * response is then streamed to disk on OkHttp's thread, and every later callback is posted to a
 * main-looper Handler through handler or fail.
 */
package com.li.newhuangjinbo.updateapk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video into the camera folder (DCIM/Camera) or a photo into the app's cache, and reports
 * on the main thread: onPrepare, onProgress in percent, then onComplete with the file or onFail.
 */
public class DownloadService extends Service {

    public interface DownloadCallback {
        void onPrepare();

        void onProgress(int progress);

        void onComplete(File file);

        void onFail(String errMsg);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Bound to the main looper, so Runnables posted from OkHttp's worker thread run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One client per service instance, shared by every download it starts.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void downLoadVision(String url, DownloadCallback callback, String fileName) {
        // The folder is created in download if missing; an existing file of the same name is
        // overwritten by FileOutputStream.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        download(url, new File(dir, fileName), callback);
    }

    public void downLoadPhoto(String url, DownloadCallback callback, String fileName) {
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is used then. The "photo" subfolder is created later by download.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        download(url, new File(new File(dir, "photo"), fileName), callback);
    }

    private void download(String url, final File target, final DownloadCallback callback) {
        // Runs directly on the caller's thread, before the URL is checked.
        callback.onPrepare();
        Request request;
        try {
            // OkHttp's url(String) throws IllegalArgumentException for a malformed address. That
            // failure is reported synchronously, not through the handler.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFail("下载地址无效");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the early returns
                // below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callback, "下载失败");
                        return;
                    }
                    File dir = target.getParentFile();
                    // mkdirs returns false when the folders can't be created; that case stops
                    // before any file is opened.
                    if (!dir.exists() && !dir.mkdirs()) {
                        fail(callback, "无法保存文件");
                        return;
                    }
                    // contentLength is -1 when the server sends no length. Then the loop posts no
                    // progress and only the final 100 below is reported.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // The multiplication is done on longs, so large files don't
                                // overflow. For example, 4096 of 8192 bytes gives 50.
                                final int percent = (int) (done * 100 / total);
                                // Posts at most once per whole percent, instead of once per 8 KB
                                // chunk.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onProgress(percent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // Reports 100 when the length was unknown or the count stopped short of it,
                    // and skips it when the loop already posted 100.
                    if (lastPercent != 100) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(100);
                            }
                        });
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(target);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file after a read or write error.
                    target.delete();
                    fail(callback, "下载失败");
                }
            }
        });
    }

    /**
     * Posts the failure so onFail runs on the main thread, like the other asynchronous callbacks.
     */
    private void fail(final DownloadCallback callback, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }
}
