// Stand-in for TuSDK's hardware pitch processor (see PassThroughAudioPitch).
package org.lasque.tusdk.core.media.codec.audio;

public class TuSdkAudioPitchHardImpl extends PassThroughAudioPitch {
    public TuSdkAudioPitchHardImpl(TuSdkAudioInfo info) {
        super(info);
    }
}
