/*
 * Declares a callback that receives one int code when a speech playback finishes.
 */
package com.li.newhuangjinbo.views.map.utils;

/**
 * TTS 播报结束的回调
 */
public interface ICallBack {
    void onCompleted(int code);
}
