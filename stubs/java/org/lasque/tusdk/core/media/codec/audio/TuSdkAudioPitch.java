// Stand-in for TuSDK's TuSdkAudioPitch: a pitch and speed changer for PCM audio.
package org.lasque.tusdk.core.media.codec.audio;

import android.media.MediaCodec;

import org.lasque.tusdk.core.media.codec.sync.TuSdkAudioPitchSync;

import java.nio.ByteBuffer;

public interface TuSdkAudioPitch {
    void setMediaSync(TuSdkAudioPitchSync sync);

    void changeFormat(TuSdkAudioInfo info);

    void changePitch(float pitch);

    void changeSpeed(float speed);

    void queueInputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

    void reset();

    void release();
}
