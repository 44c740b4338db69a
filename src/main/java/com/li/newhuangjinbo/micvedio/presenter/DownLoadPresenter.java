/*
 * Loads pages of a music list and downloads single music files with progress, reporting both to an
 * IDownLoadView. getMusicList goes through the shared API client, and on success, server error or
 * network error it hides the view's progress bar. downLoad builds its own Retrofit client whose
 * network interceptor wraps the response body. Each progress report from that body is packed into
 * a Message and posted to handler, which unpacks it on the thread that created the presenter and
 * forwards it to the view. A successful response body goes to the view, and
 * writeResponseBodyToDisk can stream it into a file.
 */
package com.li.newhuangjinbo.micvedio.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.micvedio.bean.MusicListBean;
import com.li.newhuangjinbo.micvedio.view.IDownLoadView;
import com.li.newhuangjinbo.mvp.ProgressListener;
import com.li.newhuangjinbo.mvp.ProgressResponseBody;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownLoadPresenter extends BasePresenter<IDownLoadView> {
    /**
     * The view is attached during construction, before any request can be started.
     */
    public DownLoadPresenter(IDownLoadView view){
        super.attachView(view);
    }
    /**
     * A Handler built without a Looper is tied to the Looper of the thread that constructs the
     * presenter. The keys read here must match the ones written by downLoad's progress listener:
     * progress, total, done, position and name.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            long current = bundle.getLong("progress");
            long total = bundle.getLong("total");
            boolean done = bundle.getBoolean("done");
            int position = bundle.getInt("position");
            String desname = bundle.getString("name");
            mvpView.updataProgress(current,total,done,position,desname);
        }
    };

    /**
     * Returns the same handler that downLoad's progress listener posts to.
     */
    public Handler getHandler() {
        return handler;
    }

    public void getMusicList(String token,long typeId, long pageNo,long pageSize){
        addSubscription(ApiClient.retrofit().create(ApiService.class).getMusicList(token,typeId,pageNo,pageSize),new ApiCallback<MusicListBean>() {
            @Override
            public void onSuccess(MusicListBean model) {
                mvpView.dismissProgressBar();
                mvpView.onGetListSuccess(model);
            }

            @Override
            public void OnError(String msg) {
                // Server errors and network errors both show the same generic failure text; the
                // incoming msg is not passed on.
                mvpView.onError("请求失败");
                mvpView.dismissProgressBar();
            }

            @Override
            public void onNetError(String msg) {
                mvpView.onError("请求失败");
                mvpView.dismissProgressBar();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //下载音乐文件
    public void downLoad ( final int position,String url,final String desname){
        // A new OkHttp client and Retrofit instance are built for each call so the interceptor can
        // capture this download's position and desname.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://download.example:9000")
                .client(new OkHttpClient.Builder()
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Chain chain) throws IOException {
                                // The original response is rebuilt with a ProgressResponseBody
                                // around its body. Each progress callback carries the byte count,
                                // the total and the done flag, tagged with this call's position
                                // and name.
                                okhttp3.Response originalResponse = chain.proceed(chain.request());
                                return originalResponse.newBuilder()
                                        .body(new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                                            @Override
                                            public void onProgress(long progress, long total, boolean done) {
                                                // The callback can run off the main thread, so the
                                                // values travel through the handler in a Bundle
                                                // instead of going straight to the view.
                                                Message msg = Message.obtain();
                                                Bundle bundle = new Bundle();
                                                bundle.putLong("progress",progress);
                                                bundle.putLong("total",total);
                                                bundle.putBoolean("done",done);
                                                bundle.putInt("position",position);
                                                bundle.putString("name",desname);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }
                                        })).build();
                            }
                        }).build())
                .build();
        ApiService apiInterface = retrofit.create(ApiService.class);
        Call<ResponseBody> call = apiInterface.downloadFileWithDynamicUrlSync(url);
        retrofit2.Callback<ResponseBody> callback = new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On success the body is handed to the view still unread; the file is only written
                // when something consumes it, such as writeResponseBodyToDisk.
                if (response.isSuccessful()) {
                    mvpView.onSuccess(position,response.body(),desname);
                } else {
                    // A non-success HTTP status is logged and reported to the view through onError.
                    LogUtil.e("TAGD","server contact failed");
                    mvpView.onError("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // A null or empty message is not sent to the view, but the toast below is
                    // still shown for every transport failure.
                    if (!TextUtils.isEmpty(t.getMessage()))
                    {
                        mvpView.onError(t.getMessage().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.s( GoldLivingApp.getContext(), "请求失败了");
            }
        };


        // enqueue runs the request asynchronously; Retrofit on Android delivers onResponse and
        // onFailure on the main thread by default.
        call.enqueue(callback);
    }
    /**
     * Copies the body into the file at path name in 4096-byte chunks and returns true once the
     * data is flushed. Any IOException while opening, reading, writing or closing gives false.
     */
    public boolean writeResponseBodyToDisk(String name, ResponseBody body) {
        try {
            File musicFile = new File(name);
            LogUtil.e("TAGD", "writeResponseBodyToDisk===" + musicFile.getPath());
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(musicFile);

                while (true) {
                    // read returns -1 only at end of stream; a short read is written with its
                    // actual length, so a 10000-byte body is written as 4096, 4096 and 1808 bytes.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
