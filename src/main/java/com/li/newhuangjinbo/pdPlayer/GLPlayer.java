/*
 * Front for a player implementation: each playback call is passed unchanged to the GLPlayerintf
 * given to the constructor, so changing the backend only means constructing this with a different
 * implementation. The one call it handles itself is init, which stores the context locally.
 */
package com.li.newhuangjinbo.pdPlayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 播放器
 */

public class GLPlayer implements GLPlayerintf {

    private GLPlayerintf glPlayerintf;
    private Context context;

    /**
     * The delegate is required; every forwarding method dereferences it, so a null here fails on
     * the first playback call.
     */
    public GLPlayer(GLPlayerintf glPlayerintf) {
        this.glPlayerintf = glPlayerintf;

    }
    /**
     * 初始化播放器
     *
     * @param imageView      用来显示当前影片  默认的图片和当前视频的贞图
     * @param view           用来显示播放视屏
     * @param mIsLiveStreaming 用来区分直播和vod点播
     */
    @Override
    public void initPlayer(ImageView imageView, View view, int mIsLiveStreaming) {
        glPlayerintf.initPlayer(imageView,view,mIsLiveStreaming);
    }
    /**
     * 播放媒体的方法
     *
     * @param view 在此view上播放媒体
     * @param path 媒体播放路径
     */
    @Override
    public void playMedia(View view, String path) {
        glPlayerintf.playMedia(view,path);
    }
    /**
     * 暂停资源
     */
    @Override
    public void pauseMedia(View view) {
        glPlayerintf.pauseMedia(view);
    }
    /**
     * 重新播放资源
     */
    @Override
    public void rePlay(View view) {
        glPlayerintf.rePlay(view);
    }
    /**
     * stop视频播放
     */
    @Override
    public void stopMedia(View view) {
        glPlayerintf.stopMedia(view);
    }
    /**
     * 设置音量
     */
    @Override
    public void setVolume(float left, float right) {
        glPlayerintf.setVolume(left,right);
    }
    /**
     * 保存上下文
     */
    @Override
    public void init(Context mContext) {
        // The context is kept in this wrapper only and is not passed on to the delegate.
        this.context=mContext;
    }
    /**
     * 在直播或者点播的时候 用来控制控制器的显示与否
     * 直播不需要控制器
     */
    @Override
    public void setMediaControllerIsShow(int isLiveStreaming) {
        glPlayerintf.setMediaControllerIsShow(isLiveStreaming);
    }
}
