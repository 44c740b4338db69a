/*
 * Implements the player interface on a PLVideoTextureView. initPlayer must run first, because it
 * stores the view, sets buffering and decoding options and builds the media controller; every
 * other method then drives that view. The live flag decides whether the controller is attached (0)
 * or the live-streaming option is set (1).
 */
package com.li.newhuangjinbo.pdPlayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 七牛播放器
 */

public class PlPlayerintf implements GLPlayerintf {

    private PLVideoTextureView plVideoTextureView;
    private String pathUrl;
    private int mIsLiveStreaming;
    private MediaController mMediaController;
    private ImageView imageView;

    @Override
    public void initPlayer(ImageView imageView, View view, int mIsLiveStreaming) {
        plVideoTextureView = (PLVideoTextureView) view;
        // Assigned before setOptions because setOptions reads this field to decide on the
        // live-streaming option.
        this.mIsLiveStreaming=mIsLiveStreaming;
        this.imageView = imageView;
        // 2: 自动选择解码方式
        int mMediacodec = 2;
        setOptions(mMediacodec);
        plVideoTextureView.setDisplayAspectRatio(2);
        mMediaController = new MediaController(view.getContext(), true, false);

        // Values other than 0 and 1 get neither the controller nor the live option.
        if (this.mIsLiveStreaming == 0) {
            plVideoTextureView.setMediaController(mMediaController);
        }
        mMediaController.hide();
    }
    private void setOptions(int codec) {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 20 * 1000);
        if (this.mIsLiveStreaming == 1) {
            options.setInteger("live-streaming", 1);
        }

        // Buffer 2000 ms, allowing the cache to grow to at most 4000 ms.
        int cache = 2000;
        // unit：ms
        options.setInteger("cache-buffer-duration", cache);
        options.setInteger("max-cache-buffer-duration", cache * 2);

        options.setInteger("mediacodec", codec);

        options.setInteger("open-retry-times", 3 * 2);
        options.setInteger("fast-open", 1);

        plVideoTextureView.setAVOptions(options);
    }

    @Override
    public void playMedia(View view, String path) {
        // The path is kept in pathUrl; rePlay restarts the current source without setting it
        // again.
        this.pathUrl = path;
        plVideoTextureView.setVideoPath(pathUrl);
        plVideoTextureView.start();
    }

    @Override
    public void pauseMedia(View view) {
        plVideoTextureView.pause();
    }

    @Override
    public void rePlay(View view) {
        plVideoTextureView.start();
    }

    @Override
    public void stopMedia(View view) {
        plVideoTextureView.stopPlayback();
    }

    @Override
    public void setVolume(float left, float right) {
        plVideoTextureView.setVolume(left,right);
    }

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void setMediaControllerIsShow(int isLiveStreaming) {
        // Unlike initPlayer, any nonzero value removes the controller by passing null.
        this.mIsLiveStreaming = isLiveStreaming;
        if (this.mIsLiveStreaming == 0) {
            plVideoTextureView.setMediaController(mMediaController);
        }else{
            plVideoTextureView.setMediaController(null);
        }
    }
}
