/*
 * Callbacks for search results, split into first load, next page and refresh. It also reports each
 * track's download completion and progress, keyed by list position and file name.
 */
package com.li.newhuangjinbo.micvedio.view;

import com.li.newhuangjinbo.micvedio.bean.MusicHistoryBean;
import com.li.newhuangjinbo.mime.service.view.BaseView;

import okhttp3.ResponseBody;

/**
 * 音乐搜索结果与下载
 */
public interface IMusicSearchView extends BaseView {
    void onGetSuccess(MusicHistoryBean musicHistoryBean);

    void onLoadMore(MusicHistoryBean musicHistoryBean);

    void onRefreshComplete(MusicHistoryBean musicHistoryBean);

    void onError(String errorMessage);

    void onSuccess(int position, ResponseBody responseBody, String fileName);

    /**
     * Receives the progress and total counts, with done marking the last update for that position.
     */
    void updataProgress(long progress, long total, boolean done, int position, String fileName);
}
