/*
 * Routes every input buffer into a pitch shifter, built once at construction from either the
 * hardware or the software implementation. Processed buffers come back through an internal sync
 * object, which forwards them to the registered callback. Choosing a sound type pushes its pitch
 * and speed factors into the shifter and then notifies the change listener. Callback and listener
 * are plain fields that may be null; while they are null, output or notifications are dropped.
 */
package org.lasque.tusdk.api.audio.preproc.processor;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import org.lasque.tusdk.core.media.codec.audio.TuSdkAudioInfo;
import org.lasque.tusdk.core.media.codec.audio.TuSdkAudioPitch;
import org.lasque.tusdk.core.media.codec.audio.TuSdkAudioPitchHardImpl;
import org.lasque.tusdk.core.media.codec.audio.TuSdkAudioPitchSoftImpl;
import org.lasque.tusdk.core.media.codec.sync.TuSdkAudioPitchSync;
import org.lasque.tusdk.core.utils.TLog;

/**
 * TuSDK 音频处理器实现
 * <p>
 * 音频处理入口类，主要是提供音频处理接口，目前仅提供变声相关的处理
 */
public final class TuSDKAudioProcessorImpl implements TuSDKAudioProcessor {

    /**
     * Assigned only in the constructor and never replaced, so every other method relies on it
     * being non-null.
     */
    private TuSdkAudioPitch audioPitch;
    private TuSDKAudioProcessCallback audioProcessCallback;
    private TuSDKSoundTypeChangeListener soundTypeChangeListener;
    private TuSDKSoundType soundType = TuSDKSoundType.Normal;

    public TuSDKAudioProcessorImpl() {
        this(null);
    }

    public TuSDKAudioProcessorImpl(TuSdkAudioInfo audioInfo) {
        this(audioInfo, false);
    }

    /**
     * A null audioInfo falls back to a default TuSdkAudioInfo, so the no-argument and one-argument
     * constructors give a software shifter with the default format.
     */
    public TuSDKAudioProcessorImpl(TuSdkAudioInfo audioInfo, boolean hardWare) {
        audioPitch = createAudioPitch(audioInfo == null ? new TuSdkAudioInfo() : audioInfo, hardWare);
        // audioPitchSync is a field initializer, which runs before this constructor body, so it is
        // already set when handed to the shifter.
        audioPitch.setMediaSync(audioPitchSync);
    }

    private TuSdkAudioPitch createAudioPitch(TuSdkAudioInfo info, boolean hardWare) {
        return hardWare ? new TuSdkAudioPitchHardImpl(info) : new TuSdkAudioPitchSoftImpl(info);
    }

    /**
     * 音频变声处理回调
     */
    private TuSdkAudioPitchSync audioPitchSync = new TuSdkAudioPitchSync() {
        @Override
        public void release() {

        }

        @Override
        public void syncAudioPitchOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
            // Output from the shifter arrives here, and the same buffer and info objects are
            // passed straight on to the callback.
            dispatchOutputBuffer(buffer, bufferInfo);
        }
    };


    /**
     * 通知变声目标类型已改变
     *
     * @param targetType to change type
     */
    private void notifySoundTypeChanged(TuSDKSoundType targetType) {
        if (soundTypeChangeListener == null) return;
        soundTypeChangeListener.onSoundTypeChanged(targetType);
    }

    /**
     * 分发处理后的数据
     *
     * @param buffer
     * @param bufferInfo
     */
    private void dispatchOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        // With no callback set, processed buffers are discarded.
        if (audioProcessCallback == null)
            return;
        audioProcessCallback.onProcess(buffer,bufferInfo);
    }

    @Override
    public void changeAudioInfo(TuSdkAudioInfo audioInfo) {
        // A null format is logged and ignored, leaving the shifter's current format in place.
        if (audioInfo == null) {
            TLog.e(" %s change the AudioInfo is null !!!", "TuSDKAudioProcessorImpl");
            return;
        }
        audioPitch.changeFormat(audioInfo);
    }

    @Override
    public void processInputBuffer(ByteBuffer inBuffer, MediaCodec.BufferInfo bufferInfo) {
        audioPitch.queueInputBuffer(inBuffer, bufferInfo);
    }

    @Override
    public void release() {
        audioPitch.release();
    }

    @Override
    public void reset() {
        audioPitch.reset();
        // Reapplying Normal after the shifter reset sets pitch and speed back to 1 and also
        // notifies the listener with Normal.
        setSoundType(TuSDKSoundType.Normal);
    }

    @Override
    public void setAudioProcessCallback(TuSDKAudioProcessCallback callback) {
        this.audioProcessCallback = callback;
    }

    @Override
    public void setSoundType(TuSDKSoundType targetType) {
        // Null is ignored, so the previous type stays in effect and no notification is sent.
        if (targetType == null) return;
        this.soundType = targetType;
        // Pitch is applied before speed, and the listener hears of the change only after both are
        // pushed to the shifter.
        audioPitch.changePitch(targetType.pitch);
        audioPitch.changeSpeed(targetType.speed);
        notifySoundTypeChanged(targetType);
    }

    @Override
    public void setSoundTypeChangeListener(TuSDKSoundTypeChangeListener listener) {
        this.soundTypeChangeListener = listener;
    }



}
