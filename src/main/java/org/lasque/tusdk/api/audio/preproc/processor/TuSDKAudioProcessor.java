/*
 * Declares an audio processor that takes audio buffers through processInputBuffer and returns
 * processed buffers through a registered callback. Voice changes are chosen as sound-type presets,
 * and a listener is told when the type changes; changeAudioInfo alters the audio format.
 */
package org.lasque.tusdk.api.audio.preproc.processor;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import org.lasque.tusdk.core.media.codec.audio.TuSdkAudioInfo;

/**
 * Tusdk 音频处理器
 */
public interface TuSDKAudioProcessor {


    /**
     * tusdk 变声处理
     */
    public enum TuSDKSoundType{
        /**
         * Normal keeps both factors at 1, while the other presets keep speed at 1 and differ only
         * in pitch, below 1 for Monster and Uncle and above 1 for Girl and Lolita.
         */
        Normal(1f,1f),
        Monster(1f,0.6f),
        Uncle(1f,0.8f),
        Girl(1f,1.5f),
        Lolita(1f,2f);
        /**
         * Package-private, so the implementation in this package reads pitch and speed directly.
         */
        float pitch;
        float speed;
        /**
         * Arguments are ordered speed then pitch, so Monster(1f,0.6f) gets speed 1 and pitch 0.6;
         * a new constant with swapped values would change speed instead of pitch.
         */
        TuSDKSoundType(float speed,float pitch){
            this.speed = speed;
            this.pitch = pitch;
        }
    }

    /**
     * 音频变声处理Callback
     */
    public interface TuSDKAudioProcessCallback{
        /**
         * 音频处理
         *
         * @param buffer
         * @param info
         */
        void onProcess(ByteBuffer buffer, MediaCodec.BufferInfo info);
    }

    /**
     * 音频变声实体变更监听器
     */
    public interface TuSDKSoundTypeChangeListener{
        /**
         * 变声实体改变
         */
        void onSoundTypeChanged(TuSDKSoundType tuSDKSoundType);
    }

    /**
     * 改变音频特征
     * @param audioInfo
     */
    public void changeAudioInfo(TuSdkAudioInfo audioInfo);


    /**
     * 提供外部编码数据
     *
     * @param inBuffer
     * @param bufferInfo
     */
    public void processInputBuffer(ByteBuffer inBuffer, MediaCodec.BufferInfo bufferInfo);


    /**
     * 释放
     */
    public void release();

    /**
     * 重置处理器
     */
    public void reset();

    /**
     * 设置音频处理回调
     */
    public void setAudioProcessCallback(TuSDKAudioProcessCallback callback);

    /**
     * 设置变声方式
     *
     * @param type
     */
    public void setSoundType(TuSDKSoundType type);

    /**
     * 音频变声实体改变监听器
     *
     * @param listener
     */
    public void setSoundTypeChangeListener(TuSDKSoundTypeChangeListener listener);

}
