/*
 * Callbacks for loading a category's music list and downloading a track. Each download callback
 * carries position and fileName so the implementer can match it to a list row.
 */
package com.li.newhuangjinbo.micvedio.view;

import com.li.newhuangjinbo.micvedio.bean.MusicListBean;

import okhttp3.ResponseBody;

/**
 * 音乐列表与下载
 */
public interface IDownLoadView {
    void onGetListSuccess(MusicListBean musicListBean);

    void onSuccess(int position, ResponseBody body, String fileName);

    void onError(String error);

    /**
     * Receives bytes so far against the total, with done set on the final call.
     */
    void updataProgress(long progress, long total, boolean done, int position, String fileName);

    void dismissProgressBar();
}
