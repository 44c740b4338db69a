/*
 * Uploads files to Qiniu storage through one UploadManager per instance, configured by whichever
 * init method runs first. initManger builds a plain manager for images, while initVideoManger adds
 * a file-based recorder for chunked video uploads. Both init methods store the context and
 * storage_key that the upload methods pass to put, so an init call must come first. Results go out
 * on the default EventBus as QiUpLoadEvent: 1 for an image success, 2 for a video success and 0
 * for a failure.
 */
package com.li.newhuangjinbo.qiniuStorage;

import android.content.Context;
import android.util.Log;

import com.li.newhuangjinbo.util.ProgressDialogUtil;
import com.li.newhuangjinbo.util.Tools;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.AsyncRun;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QiniuStorageintf implements GLStorageintf {
    /**
     * Shared by both upload methods and null until an init method runs, so uploading before init
     * fails.
     */
    public UploadManager uploadManager;
    public Context context;
    /**
     * Passed to put in the SDK's key position, while each upload's key argument goes in the token
     * position.
     */
    public String storage_key;
    /**
     * Both stay null unless initVideoManger builds the manager, and fileRecorder also stays null
     * if its directory cannot be opened.
     */
    private KeyGenerator keyGenerator;
    private FileRecorder fileRecorder;


    /** The upload host: the api.server setting when it is set, else Qiniu's zone 1. */
    private static Zone zone() {
        String server = System.getProperty("api.server");
        return server == null ? FixedZone.zone1 : new FixedZone(new String[]{server.replaceFirst("^https?://", "")});
    }

    @Override
    public void initManger(Context context, String storage_key) {
        this.context = context;
        this.storage_key = storage_key;
        // Only the first init call builds the manager; a later call, of either kind, just replaces
        // context and storage_key.
        if (uploadManager == null) {
            // Files over 1 MiB are sent in 512 KiB chunks, so a 3 MiB file goes as 6 chunks;
            // smaller files go in one request.
            Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)// 分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)// 启用分片上传阀值
                    .connectTimeout(10)//连接超时，单位秒
                    .responseTimeout(60)//服务器响应超时，单位秒
                    .recorder(null)// 不使用已上传片记录器
                    .recorder(null, null)// 不使用片记录器和记录标识生成器
                    .zone(zone())
                    .build();
            uploadManager = new UploadManager(config);
        }
    }

    @Override
    public void upLoadImageFile(File file, String key,final String domain) {
        UploadOptions opt = new UploadOptions(null, null, false,
                new UpProgressHandler(){
                    public void progress(String key, double percent){
                    }
                },null);
        uploadManager.put(file, storage_key, key, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                Log.i("qiniu", "complete: "+rinfo.toString());
                if(rinfo.isOK()){
                    try {
                        // A successful response without a key field ends in the catch, so no event
                        // is posted for it.
                        final String path = response.getString("key");
                        String url="http://"+domain+"/"+path;
                        Log.i("qiniu", "complete: "+url);
                        EventBus.getDefault().post(new QiUpLoadEvent(1));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    EventBus.getDefault().post(new QiUpLoadEvent(0));
                }
            }
        }, opt);
    }

    @Override
    public void initVideoManger(Context context, String storage_key) {
        this.context = context;
        this.storage_key = storage_key;
        String mRecorderPath = this.context.getFilesDir() + "/QiniuAndroid";
        if (uploadManager == null) {
            try {
                // If this throws, fileRecorder stays null and the manager is built without resume
                // records.
                fileRecorder = new FileRecorder(mRecorderPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            keyGenerator = new KeyGenerator() {
                public String gen(String key, File file) {
                    // 记录标识：key、文件路径和修改时间的sha1，失败时退回当前时间
                    String k = System.currentTimeMillis() + ".progress";
                    try {
                        String path = file.getAbsolutePath();
                        // Equal key, path and modification time map to the same record name, so a
                        // retried upload of an unchanged file finds its earlier record, while
                        // editing the file changes the name.
                        k = UrlSafeBase64.encodeToString(Tools.sha1(key+":"+path+":"+file.lastModified())) + ".progress";
                    } catch (NoSuchAlgorithmException e) {
                        Log.e("QiniuLab", e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        Log.e("QiniuLab", e.getMessage());
                    }
                    return k;
                }
            };
            // Same chunking as the image setup, but with a 15 second connect timeout and the
            // recorder attached so chunk progress is kept on disk.
            Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                    .connectTimeout(15)           // 连接超时，单位秒
                    .responseTimeout(60)          // 服务器响应超时，单位秒
                    .recorder(fileRecorder, keyGenerator)  // 分片上传时，已上传片记录器
                    .zone(zone())
                    .build();
            uploadManager = new UploadManager(config);
        }
    }

    @Override
    public void upLoadMicVideoFile(final ProgressDialogUtil dialogUtil,File data, String key,final String domain) {
        UploadOptions opt = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, final double percent) {
                        // The dialog is a UI element, so its update is handed to the main thread.
                        AsyncRun.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                // percent runs from 0 to 1 and the cast truncates, so 0.457 shows
                                // as 45 %.
                                int per = (int) (percent*100);
                                dialogUtil.showPer("上传中"+per+" %");
                            }
                        });
                    }
                }, null);
        uploadManager.put(data, storage_key, key, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                Log.i("qiniu", "complete: "+rinfo.toString());
                if(rinfo.isOK()){
                    try {
                        final String path = response.getString("key");
                        String url="http://"+domain+"/"+path;
                        Log.i("qiniu", "complete: "+url);
                        // 2 marks a finished video upload, distinct from the image path's 1.
                        EventBus.getDefault().post(new QiUpLoadEvent(2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    EventBus.getDefault().post(new QiUpLoadEvent(0));
                }
            }
        }, opt);
    }
}
