/*
 * Receives a storage token, a stream URL and a now-living result as beans, plus argument-free
 * calls to confirm or cancel continuing, share and countEnd, a location as strings, and errors.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.NowLivingBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.mvp.model.StreamUrlBean;

public interface IPrepareLiveView extends BaseView {
    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    void getStreamUrl(StreamUrlBean streamUrlBean);

    void livingNow(NowLivingBean nowLivingBean);

    void cancelContinueLive();

    void confirmContinueLive();

    void shareLiving();

    void countEnd();

    void getLocation(String latitude, String longitude, String name);

    void onError(String msg);
}
