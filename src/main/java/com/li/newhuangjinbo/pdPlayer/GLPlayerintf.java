package com.li.newhuangjinbo.pdPlayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 *
 * 播放器接口
 *
 */



public interface GLPlayerintf {
    /**
     * 初始化播放器
     * @param imageView 用来显示当前影片  默认的图片和当前视频的贞图
     * @param view 用来显示播放视屏
     * @param mIsLiveStreaming 用来区分直播和点播
     */
    void initPlayer(ImageView imageView, View view, int mIsLiveStreaming);

    /**
     * 播放媒体的方法
     * @param view 在此view上播放媒体
     * @param path 媒体播放路径
     */
    void playMedia(View view, String path);

    /**
     * 暂停资源
     */

    void pauseMedia(View view);

    /**
     * 重新播放资源
     */

    void rePlay(View view);

    /**
     * stop视频播放
     */
    void stopMedia(View view);

    /**
     * 设置音量
     */
    void setVolume(float left,float right);

    /**
     * 初始化上下文
     */
    void init(Context mContext);

    /**
     * 在直播或者点播的时候 用来控制控制器的显示与否
     * 直播不需要控制器
     */
    void setMediaControllerIsShow(int isLiveStreaming);
}
