// Stand-in for TuSDK's TuSdkAudioPitchSync: where a pitch processor hands its output buffers.
package org.lasque.tusdk.core.media.codec.sync;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface TuSdkAudioPitchSync {
    void syncAudioPitchOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

    void release();
}
