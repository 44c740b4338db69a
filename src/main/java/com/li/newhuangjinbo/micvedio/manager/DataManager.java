/*
 * Fetches the shared Retrofit service once, when it is built, and exposes the music-type,
 * music-list and history queries plus the file download as plain forwarding methods. Each method
 * passes its arguments through unchanged and returns the service's Observable or Call without
 * subscribing to it or executing it.
 */
package com.li.newhuangjinbo.micvedio.manager;

import android.content.Context;

import com.li.newhuangjinbo.micvedio.RetrofitHelper;
import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryBean;
import com.li.newhuangjinbo.micvedio.bean.MusicListBean;
import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;

import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;

public class DataManager {
    private ApiService mRetrofitService;

    public DataManager(Context context) {
        this.mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    //动态下载
    public Call<ResponseBody> download(String fileUrl) {
        // The caller must run this Call, and off the main thread if it runs it synchronously,
        // since Android rejects network access on the main thread.
        return mRetrofitService.downloadFileWithDynamicUrlSync(fileUrl);
    }

    //获取音乐类型
    public Observable<MusicTypeBean> getMusicType(String token) {
        return mRetrofitService.getMusicType(token);
    }

    //获取音乐列表
    public Observable<MusicListBean> getMusicList(String Token, long typeId, long pageNo, long pageSize) {
        return mRetrofitService.getMusicList(Token, typeId, pageNo, pageSize);
    }

    //获取音乐播放或使用的历史记录
    public Observable<MusicHistoryBean> getMusicHistory(String Token, String total, long pageNo, long pageSize) {
        return mRetrofitService.getMusicHistory(Token, total, pageNo, pageSize);
    }
}
