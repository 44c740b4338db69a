/*
 * Callbacks that a video-publishing presenter uses to report to its screen: the entered
 * description, upload tokens for the video and its cover, location, the publish result, errors, a
 * gold-bean value, red-packet settings and their cancellation, and whether goods are attached.
 */
package com.li.newhuangjinbo.micvedio.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.micvedio.mvp.model.PublishVideoBean;

public interface ITCVideoPublishView extends BaseView {

    void getInputDes(String des);
    //获取视频的七牛token
    void getVideoStorageToken(QiniuTokenBean qiniuTokenBean);
    //获取视频封面的七牛token
    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    void getLocation(String cityName,String latitude,String longitude);

    void publishSucess(PublishVideoBean publishVideoBean);

    void onError(String msg);

    void getGoldBean(String goldBean);

    void getRedDes(int isRed,int price,int count,String content);//获取红包类型

    void CancleRed(boolean isCancle);

    void setHasGoods(boolean hasGoods);
}
