/*
 * Presenter for the video play screen whose only member builds PLDroid player options for
 * on-demand playback. These set a 10 * 1000 timeout, turn live-streaming off, use a 2000 cache
 * buffer duration and cache into TCEditerUtil.VIDEO_CACHE_DIR.
 */
package com.li.newhuangjinbo.views.videoplay.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.views.videoplay.presenter.iview.IVideoPlayView;
import com.pili.pldroid.player.AVOptions;

public class VideosPlayPresenter extends BasePresenter<IVideoPlayView> {
    /**
     * Each call returns a new AVOptions object.
     */
    public static AVOptions createAVOptionstest() {
        AVOptions avOptions = new AVOptions();
        avOptions.setInteger("timeout", 10 * 1000);
        avOptions.setInteger("live-streaming", 0);
        avOptions.setInteger("mediacodec", 0);
        avOptions.setInteger("prefer-format", 2);
        avOptions.setInteger("log-level", 0);
        avOptions.setInteger("cache-buffer-duration", 2000);
        avOptions.setString("cache-dir", TCEditerUtil.VIDEO_CACHE_DIR);
        return avOptions;
    }
}
