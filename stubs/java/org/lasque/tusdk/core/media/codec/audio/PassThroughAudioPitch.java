// Part of the TuSDK stand-in: the pitch processor behind TuSdkAudioPitchHardImpl and SoftImpl. It keeps the format,
// pitch and speed it is given and hands each input buffer to the sync unchanged (no DSP here).
package org.lasque.tusdk.core.media.codec.audio;

import android.media.MediaCodec;

import org.lasque.tusdk.core.media.codec.sync.TuSdkAudioPitchSync;

import java.nio.ByteBuffer;

abstract class PassThroughAudioPitch implements TuSdkAudioPitch {
    private TuSdkAudioInfo info;
    private TuSdkAudioPitchSync sync;
    private float pitch = 1f;
    private float speed = 1f;
    private boolean released;

    PassThroughAudioPitch(TuSdkAudioInfo info) {
        this.info = info;
    }

    @Override
    public void setMediaSync(TuSdkAudioPitchSync sync) {
        this.sync = sync;
    }

    @Override
    public void changeFormat(TuSdkAudioInfo info) {
        this.info = info;
    }

    @Override
    public void changePitch(float pitch) {
        this.pitch = pitch;
    }

    @Override
    public void changeSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void queueInputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (!released && sync != null) {
            sync.syncAudioPitchOutputBuffer(buffer, bufferInfo);
        }
    }

    @Override
    public void reset() {
        pitch = 1f;
        speed = 1f;
    }

    @Override
    public void release() {
        released = true;
        if (sync != null) {
            sync.release();
        }
    }
}
