/*
 * Speech-playback contract: setup, speaking text, checking or stopping playback, release, and a
 * callback hook.
 */
package com.li.newhuangjinbo.views.map.utils;

/**
 * @Description : TTS interface
 */

public interface TTS {
    public void init();
    public void playText(String playText);
    public boolean isPlaying();
    public void stopSpeak();
    public void destroy();
    public void setCallback(ICallBack mICallBack);
}
