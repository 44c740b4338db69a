package com.li.newhuangjinbo.micvedio.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.micvedio.mvp.model.PublishVideoBean;

/**
 * Publishing uses two separate Qiniu tokens: one for the video file and one for its cover image.
 */
public interface ITCVideoPublishView extends BaseView {

    void getInputDes(String storeName);
    //获取视频的七牛token
    void getVideoStorageToken(QiniuTokenBean qiniuTokenBean);
    //获取视频封面的七牛token
    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    void getLocation(String latitide,String longitude,String Address);

    void publishSucess(PublishVideoBean publishVideoBean);

    void onError(String msg);

    void getGoldBean(String goldBean);

    void getRedDes(int num,int goldBean,int type,String title);//获取红包类型

    void CancleRed(boolean sta);

    void setHasGoods(boolean sta);
}
