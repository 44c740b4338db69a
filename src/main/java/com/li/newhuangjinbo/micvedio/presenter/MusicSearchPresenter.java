/*
 * Searches the music catalog by keyword through DataManager and downloads chosen tracks with
 * progress, reporting both to an IMusicSearchView. onCreate must run before any search, because it
 * creates dataManager and compositeSubscription; attachView must run before results arrive. A
 * search stores each emitted page in mMusicHistoryBean and decides what to tell the view only in
 * onCompleted, depending on whether the call was a refresh, a load-more or a plain search.
 * Downloads use a client built per call that posts progress through handler. The successful body
 * goes to the view, and writeResponseBodyToDisk copies it into a file.
 */
package com.li.newhuangjinbo.micvedio.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryBean;
import com.li.newhuangjinbo.micvedio.manager.DataManager;
import com.li.newhuangjinbo.micvedio.view.IMusicSearchView;
import com.li.newhuangjinbo.mime.service.presenter.Presenter;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mvp.ProgressListener;
import com.li.newhuangjinbo.mvp.ProgressResponseBody;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MusicSearchPresenter implements Presenter {
    IMusicSearchView mIMusicSearchView;
    /**
     * Holds the latest page from onNext for onCompleted to read. It is never reset, so it keeps
     * its value from one search to the next.
     */
    MusicHistoryBean mMusicHistoryBean ;
    private final Context mContext;
    private DataManager dataManager;
    /**
     * Created in onCreate and unsubscribed by onStop and by a successful writeResponseBodyToDisk.
     * getMusicHistory does not add its subscription here, so onStop does not cancel a running
     * search.
     */
    private CompositeSubscription compositeSubscription;

    public MusicSearchPresenter(Context context) {
        this.mContext = context;
    }
    @Override
    public void onCreate() {
        // Both objects are created here rather than in the constructor, so getMusicHistory, onStop
        // and writeResponseBodyToDisk all require onCreate to have run.
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, a CompositeSubscription stays unsubscribed and cancels anything added
        // to it later; this one is not replaced.
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast requires the attached view to implement IMusicSearchView; any other BaseView
        // throws ClassCastException.
        mIMusicSearchView = (IMusicSearchView)baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }
    @Override
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMusicHistory(String token,String keyWord,long page,long pageSize,final boolean isrefresh,final boolean isLoadMore){
        // The query runs on an IO thread, and all callbacks below run on the main thread, where
        // touching the view is allowed.
        dataManager.getMusicHistory(token,keyWord,page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MusicHistoryBean>() {
                    @Override
                    public void onCompleted() {
                        // A refresh reports only when data is non-null. If both flags are true,
                        // both the refresh and the load-more callbacks fire. If the stream
                        // completes without emitting, the previous search's page is read here.
                        if (isrefresh) {
                            Log.e("htt","=============refresh");
                            if (mMusicHistoryBean.getData()!=null) {
                                mIMusicSearchView.onRefreshComplete(mMusicHistoryBean);
                            }
                        }
                        // Load-more passes the page on even when its data is null or empty, unlike
                        // the refresh branch.
                        if (isLoadMore) {
                            Log.e("htt","=================loadmore");
                            mIMusicSearchView.onLoadMore(mMusicHistoryBean);
                        }
                        // Only a plain search separates null data, empty data and a filled page.
                        // The first two give the same no-matching-music message, so an empty
                        // result looks the same to the view either way.
                        if (!isrefresh&&!isLoadMore) {
                            Log.e("htt","0000000000000000000");
                            if (mMusicHistoryBean.getData()==null) {
                                Log.e("htt","aaaaaaaaaaaaaaaaaaaaaa");
                                mIMusicSearchView.onError("暂无符合条件音乐，持续上架中。。。");
                            } else if (mMusicHistoryBean.getData().size()==0) {
                                Log.e("htt","bbbbbbbbbbbbbbbbbbbbbbb");
                                mIMusicSearchView.onError("暂无符合条件音乐，持续上架中。。。");
                            } else {
                                Log.e("htt","cccccccccccccccccccc");
                                mIMusicSearchView.onGetSuccess(mMusicHistoryBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("htt","onError");
                        mIMusicSearchView.onError("请求失败");
                    }

                    @Override
                    public void onNext(MusicHistoryBean musicHistoryBean) {
                        Log.e("htt","onNext");
                        // If the stream emits more than once, only the last value is kept.
                        mMusicHistoryBean = musicHistoryBean;
                    }
                });
    }


    //下载音乐文件
    public void downLoad ( final int position,String url,final String desname){
        // As in the download presenter, a client is built for each call so the interceptor can tag
        // progress with this download's position and desname.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://download.example:9000")
                .client(new OkHttpClient.Builder()
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Chain chain) throws IOException {
                                okhttp3.Response originalResponse = chain.proceed(chain.request());
                                return originalResponse.newBuilder()
                                        .body(new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                                            @Override
                                            public void onProgress(long progress, long total, boolean done) {
                                                // handler is an instance field, so it is already set
                                                // when the constructor finishes, before downLoad can
                                                // be called.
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
                if (response.isSuccessful()) {
                        mIMusicSearchView.onSuccess(position,response.body(),desname);
                } else {
                    LogUtil.e("TAGD","server contact failed");
                    // A non-success HTTP status reports a download-failed message, while transport
                    // failures below pass on the exception's own message.
                    mIMusicSearchView.onError("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure with a null or empty message reaches the view as nothing at all; no
                // toast or fallback text is shown here.
                try {
                    if (!TextUtils.isEmpty(t.getMessage()))
                    {
                        mIMusicSearchView.onError(t.getMessage().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        call.enqueue(callback);
    }
    /**
     * Same chunked copy as the download presenter; it first logs whether it is running on the main
     * thread.
     */
    public boolean writeResponseBodyToDisk(String name, ResponseBody body) {
        try {
            LogUtil.e("MusicSearchPreseter-writeResponseBodyToDisk",Looper.getMainLooper().getThread() == Thread.currentThread());
            File musicFile = new File(name);
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(musicFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // Only a fully flushed copy ends the composite's subscriptions; a failed copy
                // returns false before reaching this line.
                compositeSubscription.unsubscribe();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // close errors reach the outer catch, so a failure while closing turns an
                // already-returned true into false.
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

    /**
     * Tied to the Looper of the constructing thread. The keys read here must match the ones
     * written in downLoad's progress listener.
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
            mIMusicSearchView.updataProgress(current,total,done,position,desname);
        }
    };

}
